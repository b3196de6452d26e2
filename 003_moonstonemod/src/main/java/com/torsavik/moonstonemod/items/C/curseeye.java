/*
 * Implements a held item that is charged like a bow and, when released, pulls nearby mobs onto the
 * user. The use method only starts the charge; m_5551_ does the work by playing a sound, calling
 * m_41622_ on the stack, then searching an 18-block box around the user for Mob instances. Each
 * mob not already targeting the user gets the user as target and four effects for 200 ticks.
 */
package com.torsavik.moonstonemod.items.C;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class curseeye extends Item {
    public curseeye() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41499_(64));
    }

    public int m_8105_(ItemStack stack) {
        // A very long use duration, so using the item runs until the player releases it rather
        // than ending by itself.
        return 72000;
    }

    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemstack = player.m_21120_(interactionHand);
        // Starts using the item; the effect happens in m_5551_ when use ends, not here.
        player.m_6672_(interactionHand);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    /**
     * timeLeft is ignored, so a short tap triggers the same result as a long hold; the sound plays
     * at the user's position with volume and pitch both 0.5.
     */
    public void m_5551_(ItemStack itemStack, Level level, LivingEntity livingEntity, int timeLeft) {
        livingEntity.f_19853_.m_6263_((Player) null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_215777_, SoundSource.NEUTRAL, 0.5f, 0.5f);

        itemStack.m_41622_(1, livingEntity, (e) -> {
            // On break, the callback passes the hand currently returned by m_7655_, which is the
            // hand that held the item during use.
            e.m_21190_(livingEntity.m_7655_());
        });


        // The box is centered 0.75 above the user's position and extends 18 in each axis, a
        // 36-wide cube; e.g. at y 64 it spans y 46.75 to 82.75.
        final Vec3 playerPos = livingEntity.m_20182_().m_82520_(0.0D, 0.75D, 0.0D);
        final int range = 18;

        List<Mob> mobs = livingEntity.f_19853_.m_45976_(Mob.class, new AABB(playerPos.f_82479_ - range, playerPos.f_82480_ - range, playerPos.f_82481_ - range, playerPos.f_82479_ + range, playerPos.f_82480_ + range, playerPos.f_82481_ + range));

        for (Mob mob : mobs) {
            // Mobs whose m_5448_ is already the user are skipped entirely, so they neither get
            // retargeted nor receive the effects again.
            if (mob.m_5448_() == livingEntity) {
                continue;
            }
            mob.m_6710_(livingEntity);
            // 200 ticks at amplifier 0; at 20 ticks per second that is 10 seconds, matching the
            // tooltip.
            mob.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, 0));
            mob.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 0));
            mob.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 0));
            mob.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 200, 0));
        }
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);

        tooltip.add(Component.m_237115_("-右键激怒你附近18格内未被激怒的怪物").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("-被激怒的怪物将获得10秒的加强并发光").m_130940_(ChatFormatting.RED));
    }

}
