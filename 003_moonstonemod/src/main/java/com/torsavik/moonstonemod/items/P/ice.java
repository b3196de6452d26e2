/*
 * Defines a single-stack curio item. On every tick while it is worn, it scatters one particle near
 * the wearer and applies FrostWalkerEnchantment's block effect at level 4 around their position.
 * Wearing it also adds a -15% multiplier on Attributes.f_22279_, keyed by the slot's UUID. The
 * item is kept on death and can be equipped by use.
 */
package com.torsavik.moonstonemod.items.P;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.generic.CurioItemCapability;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.FrostWalkerEnchantment;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class ice extends Item {
    public ice() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41499_(999999999));
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Override
            public void curioTick(SlotContext slotContext) {
                // Assumes the slot's entity is a Player, because the cast has no check.
                Player player = (Player) slotContext.entity();
                //生成粒子
                double offsetX = Mth.m_216263_(RandomSource.m_216327_(), -3.00, 3.00);
                double offsetY = Mth.m_216263_(RandomSource.m_216327_(), -3.10, 3.10);
                double offsetZ = Mth.m_216263_(RandomSource.m_216327_(), -3.20, 3.20);
                player.m_9236_().m_7106_(ParticleTypes.f_175821_, player.m_20185_()+offsetX, player.m_20186_()+offsetY, player.m_20189_()+offsetZ, 0, 0, 0);
                //冰封
                FrostWalkerEnchantment.m_45018_(player, player.f_19853_, new BlockPos(((int) player.m_20185_()), ((int) player.m_20186_()), ((int) player.m_20189_())), 4);
            }

            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                slotContext.entity();
                // Builds a fresh map on each call, holding one modifier under the slot's UUID.
                // MULTIPLY_TOTAL with -0.15 scales the final f_22279_ value by 0.85, so 0.1
                // becomes 0.085.
                Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();
                atts.put(Attributes.f_22279_, new AttributeModifier(uuid, "moonstone:speed_bonus", -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL));
                return atts;
            }

            @Nonnull
            @Override
            public ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootLevel, boolean recentlyHit) {
                // The item stays in its slot when the wearer dies.
                return ICurio.DropRule.ALWAYS_KEEP;
            }

            @Nonnull
            @Override
            public ICurio.SoundInfo getEquipSound(SlotContext slotContext) {
                return new ICurio.SoundInfo(SoundEvents.f_11676_, 1.0F, 1.0F);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                return true;
            }
        });
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(stack, world, list, flag);
        list.add(Component.m_237115_("-提供冰霜行者的效果").m_130940_(ChatFormatting.GOLD));
    }
}
