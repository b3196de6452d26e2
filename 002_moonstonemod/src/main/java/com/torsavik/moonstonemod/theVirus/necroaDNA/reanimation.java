/*
 * Curio item whose constructor adds a hurt listener to the Forge event bus. For each
 * LivingHurtEvent on a player wearing it (checked via Handler.hasCurio) while
 * m_36335_().m_41519_(this) is false, a hit at least as large as m_21223_() is zeroed, three
 * sounds play, an effect is applied and m_41524_ starts a timer of 2000 on the item. The provider
 * from initCapabilities keeps the item on death, refuses a second copy and lets only players
 * passing m_7500_() remove it.
 */
package com.torsavik.moonstonemod.theVirus.necroaDNA;

import com.torsavik.moonstonemod.CCC;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.Handler;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class reanimation extends CCC
{
    public reanimation()
    {
        // The listener is added per instance and its checks compare against this, so it acts only
        // for the item object that registered it.
        MinecraftForge.EVENT_BUS.addListener(this::onHurt);
    }

    private void onHurt(LivingHurtEvent event){
        if(event.getEntity() instanceof Player player){
            if(Handler.hasCurio(player,this)) {
                // While the timer set at the end of this block is running, later hits, lethal or
                // not, pass through unchanged.
                if (!player.m_36335_().m_41519_(this)) {
                    // Lethal hit: cancel the damage, then start a long cooldown
                    if(event.getAmount()>=player.m_21223_()){
                        // The amount becomes 0 rather than the event being cancelled. A 30 hit
                        // against 20 of m_21223_() ends as 0, while a 19 hit fails the check and
                        // is left as is.
                        event.setAmount(event.getAmount()*0);

                        player.f_19853_.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12603_, SoundSource.NEUTRAL, 1.0F, 1.0F);
                        player.f_19853_.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12608_, SoundSource.NEUTRAL, 1.0F, 1.0F);
                        player.f_19853_.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12646_, SoundSource.NEUTRAL, 1.0F, 1.0F);
                        // MobEffectInstance takes duration then amplifier, so this lasts 200 at
                        // amplifier 2, which is level three.
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19605_,200,2));
                        // The timer starts only after a saved hit, so ordinary damage never uses
                        // the item up.
                        player.m_36335_().m_41524_(this, 2000);
                    }
                }
            }
        }
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt)
    {
        return CurioItemCapability.createProvider(new ICurio()
        {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @NotNull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                return DropRule.ALWAYS_KEEP;
            }

            @Override
            public boolean canEquip(SlotContext slotContext) {
                if (slotContext.entity() instanceof Player player){
                    // Equip is refused when Handler.hasCurio already finds this stack's item on
                    // the player, so only one copy is worn; non-players are always allowed.
                    return ! Handler.hasCurio(player,getStack().m_41720_());
                }
                return true;
            }

            @Override
            public boolean canUnequip(SlotContext slotContext) {
                if (slotContext.entity() instanceof Player player){
                    // Only players passing m_7500_() get true. Combined with ALWAYS_KEEP, every
                    // other wearer keeps the item for good.
                    if (player.m_7500_()){
                        return true;
                    }
                }
                return false;
            }


        });
    }
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, level, tooltip, flagIn);
        // Screen.m_96638_() chooses between the detail lines and the prompt line; the last two
        // lines are added either way.
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("·在受到致命伤害后").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("·使感染者的复杂神经系统开始重构，进而使坏死细胞复活").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("·同时恢复重要器官的低等功能").m_130940_(ChatFormatting.RED));
        } else {
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("·按下[SHIFT]查看").m_130940_(ChatFormatting.DARK_RED));
        }

        tooltip.add(Component.m_237115_(""));
        tooltip.add(Component.m_237115_("·进化不可逆！").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
        tooltip.add(Component.m_237115_("·它将与你融为一体！").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
    }
}
