/*
 * Defines a curio item that raises enchanting-table levels, grants fortune and looting by
 * experience level, and draws particles around its wearer. The constructor subscribes
 * onEnchantmentLevelSet to the Forge bus at normal priority with canceled events included. That
 * listener scans for players in a box around the table and applies the raise once per wearer it
 * finds. The ICurio from initCapabilities spawns three particles per curioTick and derives both
 * fortune and looting from player.f_36078_ divided by 20.
 */
package com.torsavik.moonstonemod.items.K.TA;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.enchanting.EnchantmentLevelSetEvent;
import net.minecraftforge.eventbus.api.EventPriority;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class taboobooksecret extends AAA {



    public taboobooksecret() {
        // The true argument makes the listener run even for events that another listener has
        // canceled.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL,true,this::onEnchantmentLevelSet);
    }

    // Raises enchanting table levels by half for every wearer nearby
    private void onEnchantmentLevelSet(EnchantmentLevelSetEvent enchantmentLevelSetEvent) {
        final BlockPos where = enchantmentLevelSetEvent.getPos();
        // The box runs from pos-16 to pos+16 on each axis, 32 blocks wide, with its two corners
        // built by m_7918_.
        int radius = 16;
        List<Player> players = enchantmentLevelSetEvent.getLevel().m_45976_(Player.class, new AABB(
                where.m_7918_( - radius, - radius, - radius),
                where.m_7918_( radius, radius, radius)));

        // Each matching player applies the raise again to the already raised value.
        for (Player player : players) {
            if (Handler.hasCurio(player, this)) {

                // Half the level is added, using integer division: 30 becomes 45, and a second
                // wearer takes 45 to 67. A level of 1 stays 1, since 1/2 is 0.
                enchantmentLevelSetEvent.setEnchantLevel(enchantmentLevelSetEvent.getEnchantLevel()+enchantmentLevelSetEvent.getEnchantLevel()/2);

            }
        }



    }

    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        // With Screen.m_96638_() true, three detail lines are added: 50% more enchanting
        // experience, a chance of level-5 enchantments, and one looting and fortune level per 20
        // experience levels. Otherwise a prompt to hold SHIFT is added. The texture line is added
        // in both cases.
        super.m_7373_(stack, level, tooltip, flags);

        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("-附魔所需经验增加50%").m_130940_(ChatFormatting.GOLD));
            tooltip.add(Component.m_237115_("-有几率产出5级附魔").m_130940_(ChatFormatting.GOLD));
            tooltip.add(Component.m_237115_("-每提升20级经验等级,都会增加1级抢夺和时运等级").m_130940_(ChatFormatting.GOLD));
        } else {
            tooltip.add(Component.m_237115_("按住SHIFT查看详情").m_130940_(ChatFormatting.YELLOW));
        }
        tooltip.add(Component.m_237115_("这个物品纹理参考了 神秘遗物").m_130940_(ChatFormatting.WHITE));
    }




    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt)
    {

        // The provider is built per stack; getStack returns the captured stack.
        return CurioItemCapability.createProvider(new  ICurio() {

            public ItemStack getStack() {
                return stack;
            }

            // Curios calls this on each tick while the book is worn. Each call spawns three
            // ParticleTypes.f_123809_ particles with zero velocity. Their offsets on each axis
            // come from Mth.m_216263_ over ±5.0, ±5.1 and ±5.2 around the wearer, and each call
            // takes a new RandomSource.m_216327_().
            public void curioTick(SlotContext slotContext)
            {
                LivingEntity livingEntity = slotContext.entity();

                livingEntity.m_9236_().m_7106_(ParticleTypes.f_123809_, livingEntity.m_20185_() + Mth.m_216263_(RandomSource.m_216327_(), -5.0D, 5.0D), livingEntity.m_20186_() + Mth.m_216263_(RandomSource.m_216327_(), -5D, 5.0D), livingEntity.m_20189_() + Mth.m_216263_(RandomSource.m_216327_(), -5.0D, 5.0D), 0.0D, 0.0D, 0.0D);
                livingEntity.m_9236_().m_7106_(ParticleTypes.f_123809_, livingEntity.m_20185_() + Mth.m_216263_(RandomSource.m_216327_(), -5.1D, 5.1D), livingEntity.m_20186_() + Mth.m_216263_(RandomSource.m_216327_(), -5.1D, 5.1D), livingEntity.m_20189_() + Mth.m_216263_(RandomSource.m_216327_(), -5.1D, 5.1D), 0.0D, 0.0D, 0.0D);
                livingEntity.m_9236_().m_7106_(ParticleTypes.f_123809_, livingEntity.m_20185_() + Mth.m_216263_(RandomSource.m_216327_(), -5.2D, 5.2D), livingEntity.m_20186_() + Mth.m_216263_(RandomSource.m_216327_(), -5.2D, 5.2D), livingEntity.m_20189_() + Mth.m_216263_(RandomSource.m_216327_(), -5.2D, 5.2D), 0.0D, 0.0D, 0.0D);





            }

            @Nonnull
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit)
            {

                // The book stays in its slot on death.
                return DropRule.ALWAYS_KEEP;
            }

            @Override
            @Nonnull
            public SoundInfo getEquipSound(SlotContext slotContext) {
                return new  ICurio.SoundInfo(SoundEvents.f_11676_,1.0f,1.0f);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot)
            {
                // The book can be equipped by using it from the hand.
                return true;
            }

            // One fortune level per 20 experience levels
            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext)
            {
                // At 45 levels this returns 2, and at 19 it returns 0; the result goes up by one
                // at 20, 40 and 60.
                Player player = ((Player) slotContext.entity());
                return ((player.f_36078_)/20);
            }

            // One looting level per 20 experience levels
            @Override
            public int getLootingLevel(SlotContext slotContext, DamageSource source, LivingEntity target, int baseLooting)
            {
                // baseLooting is not used. The returned count matches the fortune figure, so 45
                // levels give 45/20 = 2.
                Player player = ((Player) slotContext.entity());
                return ((player.f_36078_)/20);
            }

        });
    }
}
