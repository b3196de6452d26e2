/*
 * Builds a curio that rewards sustained m_20142_ with a growing f_22279_ bonus and lets the bonus
 * drain when m_20142_ stops holding. Each stack's capability owns its own speed value. curioTick
 * raises it by 0.01 or lowers it by 0.005 per tick and spends durability, and
 * getAttributeModifiers reads whatever value it holds at call time. No event listeners are
 * registered, so the bonus comes only from the curio capability.
 */
package com.torsavik.moonstonemod.items.R;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.generic.CurioItemCapability;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * Curio whose movement bonus lives in the field speed of each stack's curio. It rises while m_20142_ holds for
 * the wearer and drains otherwise.
 */
public class tempeststone extends Item {
    public static double speed =0D;
    public tempeststone(){
        super(new Properties().m_41487_(1).m_41499_(999999999).m_41497_(Rarity.EPIC));
    }


    /**
     * Every call creates a new ICurio whose speed starts at 0, so the bonus belongs to that
     * capability instance; the nbt argument is not read.
     */
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {

            // Fraction added to f_22279_, moving in steps between about 0 and about 1.5.
            private double speed = 0D;

            @Override
            public ItemStack getStack() {
                return stack;
            }

            // With m_20142_ unchanged between the two tests, at most one branch runs per tick.
            // When it holds, speed rises while below 1.5 and an f_123759_ particle appears at the
            // wearer's position with zero velocity. From 0, about 150 such ticks reach 1.5, and
            // about 300 ticks without it drain that again. No side check is made here.
            @Override
            public void curioTick(SlotContext slotContext) {
                LivingEntity livingEntity = slotContext.entity();
                // 疾跑时增加速度加成，否则逐渐衰减
                if(speed>0&& !livingEntity.m_20142_())speed -= 0.005D;
                if(speed<1.5&& livingEntity.m_20142_()){
                    speed += 0.01D;
                    livingEntity.m_9236_().m_7106_(ParticleTypes.f_123759_, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), 0D, 0D, 0D);
                }
                // Spends one durability per tick whether or not the bonus changed, with
                // onBrokenCurio for this slot as the break callback.
                stack.m_41622_(1, livingEntity, (damager) -> CuriosApi.getCuriosHelper().onBrokenCurio(slotContext));
            }

            // Returns a new modifier from the field's value at call time. A speed of 1.0 doubles
            // the final f_22279_, so 0.1 becomes 0.2, and 0 leaves it unchanged.
            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                LivingEntity livingEntity = slotContext.entity();
                final Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.<Attribute, AttributeModifier>create();
                //加速度
                atts.put(Attributes.f_22279_, new AttributeModifier(uuid, "moonstone:speed_bonus", speed, AttributeModifier.Operation.MULTIPLY_TOTAL));
                return atts;
            }

            // The stack is always kept on death.
            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                return DropRule.ALWAYS_KEEP;
            }

            // Equipping plays f_11676_ at volume and pitch 1.
            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext) {
                return new SoundInfo(SoundEvents.f_11676_, 1.0F, 1.0F);
            }

            // Allows equipping straight from use.
            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                return true;
            }

            // Adds no fortune to loot.
            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                return 0;
            }

        });
    }

    /**
     * Client-only fixed lines. At 20 ticks per second they match the tick: 0.01 × 20 is the 20%
     * gained per second, 0.005 × 20 is the 10% lost, and the cap is 1.5.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        tooltip.add(Component.m_237115_("当你连续奔跑时:").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("每秒增加20%移动速度").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("(最大增幅150%)").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("若停止奔跑,则每秒减少10%移动速度").m_130940_(ChatFormatting.RED));

    }
}
