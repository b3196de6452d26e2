/*
 * Defines a curio item whose bonuses grow with the gap between two health values of the wearer.
 * initCapabilities wraps an anonymous ICurio in CurioItemCapability.createProvider. That ICurio
 * closes over the stack, so the tick, attribute, drop and sound hooks all act on that one stack.
 * The tick hook applies an effect and costs durability every 19 counts of f_19797_. The attribute
 * hook rebuilds its modifiers from the current health gap on every call, and the client-only
 * tooltip adds red lines after the defaults.
 */
package com.torsavik.moonstonemod.items.T;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.generic.CurioItemCapability;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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

public class TwistedSkullItem extends Item
{
    public TwistedSkullItem()
    {
        // The builder chain sets EPIC rarity and passes 1 to m_41487_ and 999999999 to m_41499_.
        // These are item-wide settings shared by every stack of this item.
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41499_(999999999));
    }
    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt)
    {
        // Each stack gets its own anonymous ICurio that captures the stack argument, so getStack
        // and the durability cost in curioTick refer to that exact stack. The nbt argument is not
        // read.
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public void curioTick(SlotContext slotContext)
            {
                LivingEntity livingEntity = slotContext.entity();
                // The whole tick body runs only when m_5776_() on the entity's f_19853_ returns
                // false; when it returns true the hook does nothing.
                if (!livingEntity.f_19853_.m_5776_()) {
                    // The body runs when f_19797_ reads 0, 19, 38 and so on. The effect lasts 100
                    // ticks, longer than 19, so if the counter grows by one per tick the effect is
                    // renewed before it lapses.
                    if (livingEntity.f_19797_ % 19 == 0) {
                        // MobEffectInstance arguments are the effect, a duration of 100 ticks,
                        // amplifier 100, and true for both the ambient and visible flags.
                        livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19590_, 100, 100, true, true));
                        // m_41622_ gets a cost of 1 and the wearer, plus a callback that calls the
                        // Curios helper's onBrokenCurio with this same slotContext.
                        stack.m_41622_(1, livingEntity, e -> CuriosApi.getCuriosHelper().onBrokenCurio(slotContext));
                    }
                }
            }
            @Override
            public ItemStack getStack()
            {
                return stack;
            }
            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid)
            {
                // A new LinkedHashMultimap is built per call. The five entries below use five
                // different attribute keys, so all of them are kept even though they share one
                // uuid and the name moonstone:speed_bonus.
                Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();
                LivingEntity livingEntity = slotContext.entity();
                // With a null entity the empty map is returned and no modifiers apply.
                if (livingEntity != null){
                    // 加成按已损失的生命值计算
                    double speedBonus = (livingEntity.m_21233_() - livingEntity.m_21223_()) * 0.025;
                    // Worked example: if m_21233_() exceeds m_21223_() by 10, speedBonus is 0.25,
                    // armorBonus is 5.0 and resistanceBonus is 0.5. A gap of 0 makes all three
                    // zero, so the modifiers then change nothing.
                    double armorBonus = (livingEntity.m_21233_() - livingEntity.m_21223_()) * 0.5;
                    double resistanceBonus = (livingEntity.m_21233_() - livingEntity.m_21223_()) * 0.05;
                    // The first three entries reuse speedBonus with MULTIPLY_TOTAL, which scales
                    // the attribute's final value by 1 plus the amount; 0.25 therefore means
                    // ×1.25.
                    atts.put(Attributes.f_22279_, new AttributeModifier(uuid, "moonstone:speed_bonus", speedBonus, AttributeModifier.Operation.MULTIPLY_TOTAL));
                    atts.put(Attributes.f_22283_, new AttributeModifier(uuid, "moonstone:speed_bonus", speedBonus, AttributeModifier.Operation.MULTIPLY_TOTAL));
                    atts.put(Attributes.f_22281_, new AttributeModifier(uuid, "moonstone:speed_bonus", speedBonus, AttributeModifier.Operation.MULTIPLY_TOTAL));
                    // armorBonus and resistanceBonus use ADDITION, which adds the raw amount, so a
                    // bonus of 5.0 adds five points.
                    atts.put(Attributes.f_22284_, new AttributeModifier(uuid, "moonstone:speed_bonus", armorBonus, AttributeModifier.Operation.ADDITION));
                    atts.put(Attributes.f_22278_, new AttributeModifier(uuid, "moonstone:speed_bonus", resistanceBonus, AttributeModifier.Operation.ADDITION));
                }
                return atts;
            }
            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit)
            {
                // ALWAYS_KEEP keeps the item with the wearer on death, whatever the damage source,
                // looting level or recent-hit flag.
                return DropRule.ALWAYS_KEEP;
            }
            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext)
            {
                // The equip sound is SoundEvents.f_11676_ at volume 1.0 and pitch 1.0.
                return new SoundInfo(SoundEvents.f_11676_, 1.0F, 1.0F);
            }
            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                // 允许使用物品直接穿戴到饰品槽的方式，默认false
                    return true;
            }
            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                // 饰品幸运等级，对矿物等材料掉落效果产生影响，默认0
                    return 0;
            }


        });
    }
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // Super runs first, so any default lines come before the five red lines, which appear in
        // the order written.
        super.m_7373_(stack, worldIn, tooltip, flagIn);
        tooltip.add(Component.m_237115_("-你每损失一点生命值都会获得以下增强：").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_(" + 2.5%攻击速度,攻击伤害，移动速度").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_(" + 0.5护甲值和5%的击退抗性").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_(" + 5%击退抗性").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("-获得霉运效果").m_130940_(ChatFormatting.RED));

    }
}
