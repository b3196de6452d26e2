/*
 * Defines a drinkable item whose effects depend on whether the drinker wears the ring item looked
 * up by resource location. Wearers get one set of effects and non-wearers a different set. The
 * constructor registers a tick listener that caches a ticking player in player1. The tooltip then
 * picks its text from that cached player rather than from the level it is given.
 */
package com.torsavik.moonstonemod.EnigmaticLegacy.thisItem;

import com.torsavik.moonstonemod.Handler;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class abysswater extends Item {
    /**
     * Read only by the tooltip; it stays null until a player ticks after the listener is
     * registered, and each later ticking player replaces it.
     */
    Player player1;
    public abysswater() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41489_(new FoodProperties.Builder()
                .m_38765_().m_38760_(1).m_38758_(0.1F).m_38767_()));
        // The listener is registered once per instance, right after the item properties are passed
        // to the superclass.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingTick);

    }
    @Override
    public int m_8105_(ItemStack stack) {
        return 32;
    }
    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }
    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity living) {
            if(living instanceof Player player){
                Item item =ForgeRegistries.ITEMS.getValue(new ResourceLocation("enigmaticlegacy:cursed_ring"));
                if (item!=null){
                    if(Handler.hasCurio(player,item)){
                        // Durations are in ticks, so 1200 is 60 seconds at 20 ticks per second,
                        // 600 is 30 and 1800 is 90. Amplifier 2 gives the third level.
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 1200,2));
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 1200,2));
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 600,1));
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1800,0));
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 1800,0));
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 1800,1));
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 68,4));

                    }
                    else {
                        // Non-wearers get a different set with the same duration pattern, also
                        // ending with a 68-tick effect at amplifier 4.
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 1200,2));
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 600,1));
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 1800, 0));
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 1800, 0));
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 1800, 1));
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 68,4));
                    }
                }
            }
        return stack;
    }

    private void onLivingTick(LivingEvent.LivingTickEvent t) {
        if (t.getEntity() instanceof Player player) {
            player1=player;
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        Item item =ForgeRegistries.ITEMS.getValue(new ResourceLocation("enigmaticlegacy:cursed_ring"));
                // With player1 null, only the superclass lines are added. Unlike abysscrown, there
                // is no Screen.m_96638_() check and no closing pair added outside the player test.
                if (player1!=null) {
                    if (Handler.hasCurio(player1, item)) {
                        tooltip.add(Component.m_237115_("§5里面的液体散发着恶臭..."));
                        tooltip.add(Component.m_237115_("§5但或许这是一件好事?"));
                        tooltip.add(Component.m_237115_("只有承受七咒的人").m_130940_(ChatFormatting.GOLD));
                        tooltip.add(Component.m_237115_("才能使用此物品").m_130940_(ChatFormatting.GOLD));
                    } else {
                        // When player1 lacks the ring, §k-formatted lines replace the description
                        // and the closing pair turns from gold to dark red.
                        tooltip.add(Component.m_237115_("§5§kaaaaaaaaaaaaa"));
                        tooltip.add(Component.m_237115_("§5§kaaaaaaaaa"));
                        tooltip.add(Component.m_237115_("只有承受七咒的人").m_130940_(ChatFormatting.DARK_RED));
                        tooltip.add(Component.m_237115_("才能使用此物品").m_130940_(ChatFormatting.DARK_RED));
                    }
                }

            }
}
