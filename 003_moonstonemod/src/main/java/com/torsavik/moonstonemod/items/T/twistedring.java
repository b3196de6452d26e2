/*
 * Defines a curio item whose attribute modifiers are drawn at random and whose tick hook acts on
 * one enchantment of its own stack. initCapabilities wraps an anonymous ICurio, bound to the
 * stack, in CurioItemCapability.createProvider. getAttributeModifiers builds five MULTIPLY_TOTAL
 * modifiers from values drawn with a new RandomSource.m_216327_() on every call. curioTick reads
 * the stack's enchantment map each time it runs. The drop rule, equip sound and equip settings
 * match the other curio items in this package.
 */
package com.torsavik.moonstonemod.items.T;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.generic.CurioItemCapability;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class twistedring extends Item
{
    public twistedring()
    {
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC));
    }
    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt)
    {
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack()
            {
                // Returns the captured stack, the same one curioTick reads and writes.
                return stack;
            }
            @Override
            public void curioTick(SlotContext slotContext)
            {
                slotContext.entity();
                Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(stack);
                if (enchantments.containsKey(Enchantments.f_44975_)) {
                    enchantments.remove(Enchantments.f_44975_);
                } else {
                    // When f_44975_ is absent from the map, m_41663_ is called on the stack with
                    // f_44975_ at level 1.
                    stack.m_41663_(Enchantments.f_44975_, 1);
                }
            }
            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid)
            {
                slotContext.entity();
                // Each value comes from Mth.m_216263_ with its own new RandomSource.m_216327_()
                // and a pair of bounds. Lower bounds step from -1.0 down to -1.4 and upper bounds
                // from 1.5 up to 1.9, one step of 0.1 per attribute.
                float moveSpeedBonus = (float) Mth.m_216263_(RandomSource.m_216327_(), -1.0, 1.5);
                float attackSpeedBonus = (float) Mth.m_216263_(RandomSource.m_216327_(), -1.1, 1.6);
                float attackDamageBonus = (float) Mth.m_216263_(RandomSource.m_216327_(), -1.2, 1.7);
                float healthBonus = (float) Mth.m_216263_(RandomSource.m_216327_(), -1.3, 1.8);
                float armorBonus = (float) Mth.m_216263_(RandomSource.m_216327_(), -1.4, 1.9);
                // The five entries use five different attribute keys, so all stay in the multimap
                // even though they share uuid and the name moonstone:speed_bonus.
                Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();
                // Under MULTIPLY_TOTAL the final value is scaled by 1 plus the amount. For
                // example, 0.5 gives ×1.5, -1.0 gives ×0, and an amount below -1.0 such as -1.2
                // gives a factor of -0.2.
                atts.put(Attributes.f_22279_, new AttributeModifier(uuid, "moonstone:speed_bonus", moveSpeedBonus, AttributeModifier.Operation.MULTIPLY_TOTAL));
                atts.put(Attributes.f_22283_, new AttributeModifier(uuid, "moonstone:speed_bonus", attackSpeedBonus, AttributeModifier.Operation.MULTIPLY_TOTAL));
                atts.put(Attributes.f_22281_, new AttributeModifier(uuid, "moonstone:speed_bonus", attackDamageBonus, AttributeModifier.Operation.MULTIPLY_TOTAL));
                // The f_22276_ and f_22284_ entries also use MULTIPLY_TOTAL, with bounds -1.3 to
                // 1.8 and -1.4 to 1.9.
                atts.put(Attributes.f_22276_, new AttributeModifier(uuid, "moonstone:speed_bonus", healthBonus, AttributeModifier.Operation.MULTIPLY_TOTAL));
                atts.put(Attributes.f_22284_, new AttributeModifier(uuid, "moonstone:speed_bonus", armorBonus, AttributeModifier.Operation.MULTIPLY_TOTAL));
                return atts;
            }
            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit)
            {
                // ALWAYS_KEEP keeps the ring on death for any damage source.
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
        // Super runs first, then the two red lines are added in order.
        super.m_7373_(stack, worldIn, tooltip, flagIn);
        tooltip.add(Component.m_237115_("-每次复活都会给予你不同的属性状态").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("-一但戴上你将无法取下!").m_130940_(ChatFormatting.RED));

    }


}
