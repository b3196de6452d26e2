/*
 * Defines a single-stack, epic-rarity food item that also works as a Curios accessory. While worn,
 * its curio tick runs only on the logical server. If the player's cooldown for this item is not
 * active, it replaces an active hunger effect with absorption, regeneration and resistance. Eating
 * it goes through the inherited food logic and then hands back a fresh copy, so the item can be
 * eaten again and again. The tooltip describes both behaviours when Shift is held.
 */
package com.torsavik.moonstonemod.Gui;

import com.torsavik.moonstonemod.generic.CurioItemCapability;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class zombietribe extends Item {
    public zombietribe() {
        // Stack size is capped at 1, which the eating logic below relies on: one bite empties the
        // stack and triggers the replacement. The food gives 4 nutrition with a 0.4 saturation
        // modifier.
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41489_((new FoodProperties.Builder()).m_38760_(4).m_38758_(0.4F).m_38757_().m_38767_()));
    }

    /**
     * A provider is built for each stack. The anonymous curio captures that stack, and getStack
     * returns it so the cooldown check looks up this item.
     */
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            public void curioTick(SlotContext slotContext) {
                Player player = (Player)slotContext.entity();
                LivingEntity entity = slotContext.entity();
                // The conversion is skipped while this item is on the wearer's cooldown.
                if (!player.m_36335_().m_41519_(this.getStack().m_41720_())) {
                    // Effects are changed only on the server side, so the client does not apply
                    // its own copy.
                    if (!entity.f_19853_.m_5776_()) {
                        // Hunger is removed first, so this branch runs once for each hunger
                        // application. Each conversion grants 200 ticks (10 seconds) of absorption
                        // at amplifier 2 (level III), regeneration at amplifier 1 (level II) and
                        // resistance at amplifier 0 (level I), matching the tooltip.
                        if (entity.m_21023_(MobEffects.f_19612_)) {
                            entity.m_21195_(MobEffects.f_19612_);
                            entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, 2));
                            entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 1));
                            entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 0));
                        }

                    }
                }
            }

            public ItemStack getStack() {
                return stack;
            }

            @Nonnull
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // The item stays with the wearer on death instead of dropping.
                return DropRule.ALWAYS_KEEP;
            }
        });
    }

    /**
     * Tooltip lines are client-only. Holding Shift shows the effect list; otherwise a single hint
     * line asks for Shift. The strings are passed as translatable keys, so they appear as written
     * unless a language file maps them.
     */
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        if (Screen.m_96638_()) {
            list.add(Component.m_237115_("-将受到的饥饿效果转换成以下状态:").m_130940_(ChatFormatting.GOLD));
            list.add(Component.m_237115_(" -伤害吸收三级").m_130940_(ChatFormatting.YELLOW));
            list.add(Component.m_237115_(" -生命恢复二级").m_130940_(ChatFormatting.YELLOW));
            list.add(Component.m_237115_(" -抗性提升一级").m_130940_(ChatFormatting.YELLOW));
            list.add(Component.m_237115_("-僵尸凝胶球本身也可以无限次食用").m_130940_(ChatFormatting.GOLD));
        } else {
            list.add(Component.m_237115_("按住SHIFT查看详情").m_130940_(ChatFormatting.GOLD));
        }

    }

    /**
     * Eating takes 32 ticks.
     */
    public int m_8105_(ItemStack itemstack) {
        return 32;
    }

    /**
     * A one-item replacement is built before the inherited eating logic shrinks the stack. For
     * example, a survival player eats the single item, the stack drops to empty, and the fresh
     * copy is returned into the hand.
     */
    public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entityLiving) {
        ItemStack retval = new ItemStack(this);
        super.m_5922_(itemstack, world, entityLiving);
        if (itemstack.m_41619_()) {
            return retval;
        } else {
            if (entityLiving instanceof Player) {
                Player entity = (Player)entityLiving;
                // Creative players skip the extra copy. When the inventory has no room, the copy
                // is dropped into the world instead.
                if (!entity.m_150110_().f_35937_ && !entity.m_150109_().m_36054_(retval)) {
                    entity.m_36176_(retval, false);
                }
            }

            return itemstack;
        }
    }
}
