/*
 * Defines a curio item that raises looting while worn. initCapabilities builds an anonymous ICurio
 * bound to the stack and hands it to CurioItemCapability.createProvider. Curios then queries that
 * ICurio for its drop rule, equip sound, equip-from-use flag, fortune and looting. The looting
 * hook returns 3, and the client tooltip states that bonus.
 */
package com.torsavik.moonstonemod.items.T;

import com.torsavik.moonstonemod.generic.CurioItemCapability;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class twistedbadge extends Item
{
    public twistedbadge()
    {
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC));
    }
    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt)
    {
        // The ICurio captures stack, so getStack returns the very stack whose capabilities are
        // being built.
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack()
            {
                return stack;
            }
            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit)
            {
                // ALWAYS_KEEP keeps the badge on death regardless of source or looting.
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

            // Returns 3 and ignores baseLooting, source and target, so every call gives the same
            // value.
            @Override
            public int getLootingLevel(SlotContext slotContext, DamageSource source, LivingEntity target, int baseLooting) {
                // 饰品抢夺等级，默认0
                return 3;
            }
        });
    }
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // The red line is appended after whatever super adds.
        super.m_7373_(stack, worldIn, tooltip, flagIn);
        tooltip.add(Component.m_237115_("-增加3级抢夺等级").m_130940_(ChatFormatting.RED));
    }


}
