/*
 * Provides an item that is held in use and acts when it is released. Right-click starts using it
 * with a bow pose, and the release callback does the work. On release it plays a sound, costs one
 * point of durability and checks every Mob inside a box reaching 8 blocks each way from a point
 * 0.75 above the user. Each mob whose current target is the user has its target cleared and gets
 * two 200-tick effects at amplifier 0. How long the use was held does not change the result.
 */
package com.torsavik.moonstonemod.items.P;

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

/**
 * 天使之眼 - 怪物敌意清除
 * 松开右键时平息8格内以使用者为目标的怪物并削弱它们
 */
public class angeleye extends Item {

    public angeleye() {
        super(new Item.Properties()
                .m_41487_(1)
                .m_41497_(Rarity.EPIC)
                .m_41499_(64));
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // 72000 ticks is one hour at 20 ticks per second, so in practice the use lasts until the
        // player lets go.
        return 72000;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemstack = player.m_21120_(interactionHand);
        // Starting the use here is what leads to the release callback below; the stack itself is
        // returned unchanged.
        player.m_6672_(interactionHand);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    @Override
    public void m_5551_(ItemStack itemStack, Level level, LivingEntity livingEntity, int count) {
        // The null player argument means no entity is excluded from hearing the sound.
        livingEntity.f_19853_.m_6263_(null,
                livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(),
                SoundEvents.f_215779_, SoundSource.NEUTRAL, 0.5F, 0.5F);
        // One durability point is spent on every release, even when no mob is affected.
        itemStack.m_41622_(1, livingEntity, e -> e.m_21190_(livingEntity.m_7655_()));
        // The box centre is 0.75 above the user's position, so a user at (10, 64, 10) gives
        // corners (2, 56.75, 2) and (18, 72.75, 18).
        Vec3 playerPos = livingEntity.m_20182_().m_82520_(0, 0.75, 0);
        int range = 8;
        List<Mob> mobs = livingEntity.f_19853_.m_45976_(Mob.class, new AABB(playerPos.f_82479_ - range, playerPos.f_82480_ - range, playerPos.f_82481_ - range, playerPos.f_82479_ + range, playerPos.f_82480_ + range, playerPos.f_82481_ + range));
        for (Mob mob : mobs) {
            LivingEntity target = mob.m_5448_();
            // This is an identity comparison; mobs that target someone else or nothing are left
            // alone.
            if (target == livingEntity) {
                double x = livingEntity.m_20185_();
                double y = livingEntity.m_20186_();
                double z = livingEntity.m_20189_();
                // Setting the target to null only drops the current aggression; nothing here stops
                // the mob from picking the user again later.
                mob.m_6710_(null);
                // Amplifier 0 means level I, and both effects last 200 ticks.
                mob.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 0));
                mob.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200, 0));
            }
        }
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        tooltip.add(Component.m_237115_("-右键平息你附近8格内怪物的怒火").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("-被平息的怪物将被削弱").m_130940_(ChatFormatting.RED));
    }
}
