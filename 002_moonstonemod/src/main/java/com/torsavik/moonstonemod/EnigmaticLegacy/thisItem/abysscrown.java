/*
 * Defines a wearable curio item whose effects run through Forge listeners that the constructor
 * adds to the global event bus, bound to this instance. Each damage and heal handler checks
 * Handler.hasCurio against this same instance and reads m_46803_ at an entity's block position,
 * where 0 counts as dark. That reading scales damage dealt, damage taken and healing. A hit larger
 * than player.m_21223_() may also be cut to zero. The curio capability keeps the item on death and
 * only lets players who already wear the ring item equip it, while a tick listener caches a player
 * in player1 for the tooltip.
 */
package com.torsavik.moonstonemod.EnigmaticLegacy.thisItem;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.Handler;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class abysscrown extends AAA {
    /**
     * Null until some player ticks after the listener is registered, then overwritten by every
     * ticking player, so with several players it holds whichever ticked last.
     */
    Player player1;
    public abysscrown() {
        super();
        // The listeners are bound to this, so every hasCurio check inside them tests for the
        // instance that registered them.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHeal);
        MinecraftForge.EVENT_BUS.addListener(this::onWearerHits);
        MinecraftForge.EVENT_BUS.addListener(this::onWearerHurt);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingTick);
    }
    // Remembers the last ticking player for the tooltip checks
    private void onLivingTick(LivingEvent.LivingTickEvent t) {
        if (t.getEntity() instanceof Player player) {
            player1=player;
        }
    }
    /**
     * For a wearer whose incoming amount exceeds player.m_21223_(): when the Mth.m_216271_ draw
     * between 1 and 2 returns 1, the amount becomes itself minus itself (40 becomes 0); otherwise
     * it is left unchanged.
     */
    private void onWearerHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (Handler.hasCurio(player, this)&& event.getAmount() > player.m_21223_()) {
                if (Mth.m_216271_(RandomSource.m_216327_(), 1, 2) == 1) {
                    event.setAmount(event.getAmount() - event.getAmount());
                }
            }
        }

    }
    /**
     * Three checks run in order on the same LivingHurtEvent, each scaling whatever amount the one
     * before left: the wearer attacking a victim whose block reads 0, the wearer attacking while
     * its own block reads 0, and the wearer being hit.
     */
    private void onWearerHits(LivingHurtEvent event){
        if (event.getSource().m_7639_() instanceof Player player) {
        LivingEntity living = event.getEntity();
            // This block probes the victim's position, while the next block probes the attacker's.
            if (Handler.hasCurio(player, this)&&living.f_19853_.m_46803_(new BlockPos(living.m_146903_(), living.m_146904_(), living.m_146907_()))==0) {
            event.setAmount(event.getAmount()*1.3f);

                // Each of the five effects lasts 300 ticks (15 seconds at 20 ticks per second);
                // amplifier 0 is the first level and 1 the second.
                living.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 300, 0));
                living.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 300, 0));
                living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 300, 1));
                living.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 300, 0));
                living.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 300, 1));

            }
        }

     // This pattern variable shadows the player1 field inside the block. If the previous block
     // also matched, the factors stack: 10 becomes 13, then 16.9.
     if (event.getSource().m_7639_() instanceof Player player1) {
            if (Handler.hasCurio(player1, this)&&player1.f_19853_.m_46803_(new BlockPos(player1.m_146903_(), player1.m_146904_(), player1.m_146907_()))==0) {
                event.setAmount(event.getAmount()*1.3f);
            }

        }
     // A wearer who is hit is scaled by its own position: 10 becomes 7 where m_46803_ reads 0 and
     // 25 anywhere else. Because this check runs last, it also scales any amount the attacker
     // checks already raised.
     if (event.getEntity() instanceof Player player2) {
            if (Handler.hasCurio(player2, this)) {
                if (player2.f_19853_.m_46803_(new BlockPos(player2.m_146903_(), player2.m_146904_(), player2.m_146907_()))==0) {
                    event.setAmount(event.getAmount()*0.7f);
                }else {
                    event.setAmount(event.getAmount()*2.5f);

                }
            }
        }
    }
    private void onLivingHeal(LivingHealEvent event) {
        if (event.getEntity() instanceof Player player) {
            // Healing rises by half only when the wearer's block reads 0, so 4 becomes 6; in any
            // other spot the amount is unchanged.
            if (Handler.hasCurio(player, this)&&player.f_19853_.m_46803_(new BlockPos(player.m_146903_(), player.m_146904_(), player.m_146907_()))==0) {
                event.setAmount(event.getAmount() * 1.5f);
            }
        }
    }
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        // The anonymous ICurio captures stack, so getStack returns the stack this capability was
        // created for.
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @NotNull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // ALWAYS_KEEP is returned whatever the damage source, looting level or recent-hit
                // flag.
                return DropRule.ALWAYS_KEEP;
            }
            // Only a player who already wears the ring item, looked up by its resource location,
            // may equip this; any other entity is refused.
            public boolean canEquip(SlotContext slotContext) {
                if (slotContext.entity() instanceof Player player) {
                    return Handler.hasCurio(player, ForgeRegistries.ITEMS.getValue(new ResourceLocation("enigmaticlegacy:cursed_ring")));
                } else {
                    return false;
                }
            }
        });
    }
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // The ring is looked up on every tooltip build, and both player1 tests below check against
        // it.
        Item item =ForgeRegistries.ITEMS.getValue(new ResourceLocation("enigmaticlegacy:cursed_ring"));
        // The detailed lines need both Screen.m_96638_() and a known player1. Without
        // Screen.m_96638_() the prompt line is added instead.
        if(Screen.m_96638_()) {
            // If player1 is still null, this branch adds nothing, and only the closing pair of
            // lines below appears.
            if (player1!=null) {
                if (Handler.hasCurio(player1, item)) {
                    tooltip.add(Component.m_237115_("§5-当你处在黑暗中时："));
                    tooltip.add(Component.m_237115_("§6- " + "+50% §d生命恢复速度"));
                    tooltip.add(Component.m_237115_("§6- " + "+30% §d攻击伤害"));
                    tooltip.add(Component.m_237115_("§6- " + "+30% §d伤害抗性"));
                    tooltip.add(Component.m_237115_(" "));
                    tooltip.add(Component.m_237115_("§5-你对处在黑暗中的生物伤害提高§630%"));
                    tooltip.add(Component.m_237115_("§5-并对他们造成严重的负面Buff"));
                    tooltip.add(Component.m_237115_(" "));
                    tooltip.add(Component.m_237115_("§5-如果你脚下存在光亮或在露天环境下，受到的伤害将提高§6150%"));
                    tooltip.add(Component.m_237115_(" "));
                    tooltip.add(Component.m_237115_("§5-当你受到必死的伤害时,有§650%§5的概率免疫"));
                } else {
                    // These §k-formatted lines replace the detailed text when player1 does not
                    // wear the ring.
                    tooltip.add(Component.m_237115_("§5§kaaaaaaaaaaaaa"));
                    tooltip.add(Component.m_237115_("§5§kaaaaaaaaa"));
                    tooltip.add(Component.m_237115_("§5§kaaaaaaaaaa"));
                    tooltip.add(Component.m_237115_("§5§kaaaaaaaaaa"));
                    tooltip.add(Component.m_237115_(" "));
                    tooltip.add(Component.m_237115_("§5§kaaaaaaaaaaaaaaaa"));
                    tooltip.add(Component.m_237115_("§5§kaaaaaaaaaa"));
                    tooltip.add(Component.m_237115_(" "));
                    tooltip.add(Component.m_237115_("§5§kaaaaaaa"));
                    tooltip.add(Component.m_237115_(" "));
                    tooltip.add(Component.m_237115_("§5§kaaaaaaaaaa"));
                }
            }
        }else{
            tooltip.add(Component.m_237115_("§5按下§6SHIFT§5查看详情"));
        }
        // This line is reached whether or not Screen.m_96638_() is true. Gold is used with the ring and
        // dark red without it.
        if(player1!=null&&Handler.hasCurio(player1, item)){
            tooltip.add(Component.m_237115_(" "));
            tooltip.add(Component.m_237115_("只有承受七咒的人").m_130940_(ChatFormatting.GOLD));
            tooltip.add(Component.m_237115_("才能使用此物品").m_130940_(ChatFormatting.GOLD));
        }
        else {
            tooltip.add(Component.m_237115_(" "));
            tooltip.add(Component.m_237115_("只有承受七咒的人").m_130940_(ChatFormatting.DARK_RED));
            tooltip.add(Component.m_237115_("才能使用此物品").m_130940_(ChatFormatting.DARK_RED));
        }
    }
}
