/*
 * Item on the AAA base that, while used, strikes whatever entity the player points at. m_7203_
 * asks getPlayerLookTarget for the nearest pickable entity on a segment 8.0 long from the player's
 * m_146892_ position. When there is a target and the player's f_36078_ is above 1, it damages the
 * target, sometimes lowers f_36078_, and plays particles and sounds at the target. m_8105_ and
 * m_6164_ return fixed values.
 */
package com.torsavik.moonstonemod.items.K.KK;

import com.torsavik.moonstonemod.Particle.TYPES;
import com.torsavik.moonstonemod.generic.AAA;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.checkerframework.checker.nullness.qual.Nullable;

public class dolleye extends AAA {
    @Override
    public int m_8105_(ItemStack itemStack) {
        return 72000;
    }

    @Override
    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.BOW;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand)
    {
        // The stack in the used hand is fetched first, so every path, hit or miss, can return it
        // at the end.
        ItemStack itemstack = player.m_21120_(interactionHand);

        Entity entity = getPlayerLookTarget(level, player);

        if (entity != null) {
            // Needs f_36078_ of at least 2. Both the damage and the drain step scale with f_36078_
            // divided by 15, so at 45 the target takes 3.0 and m_6756_ gets -3.
            if (player.f_36078_ > 1) {
                // The drain runs only when f_19797_ is a multiple of 5 (100 or 105, but not 101).
                // Damage, particles and sounds still happen on every call that gets this far.
                if(player.f_19797_ % 5 == 0){
                    player.m_6756_(-player.f_36078_ / 15);
                }
                entity.m_20185_();
                entity.m_20186_();
                entity.m_20189_();
                // The damage source is built by m_269075_ with the player passed in.
                entity.m_6469_(player.m_269291_().m_269075_(player), (float) (player.f_36078_ / 15));
                // Particles appear 1.6 above the target's m_20186_, with all three motion values
                // at zero.
                entity.m_9236_().m_7106_((ParticleOptions) TYPES.EYE.get(), entity.m_20185_(), entity.m_20186_() + 1.6, entity.m_20189_(), 0.0D, 0.0D, 0.0D);
                entity.m_9236_().m_7106_((ParticleOptions) TYPES.PURPLE.get(), entity.m_20185_(), entity.m_20186_() + 1.6, entity.m_20189_(), 0.0D, 0.0D, 0.0D);
                // Both sounds are placed at the target, with a null first argument and the same
                // 2.3F pair.
                entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11871_, SoundSource.NEUTRAL, 2.3F, 2.3F);
                entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11675_, SoundSource.NEUTRAL, 2.3F, 2.3F);
            }
        }
        // Returned for every outcome, including no target or f_36078_ of 1 or less.
        return InteractionResultHolder.m_19096_(itemstack);
    }

    @Nullable
    private static Entity getPlayerLookTarget(Level level, LivingEntity livingEntity) {
        Entity pointedEntity = null;
        // destVec is srcVec plus lookVec scaled by this value, so a lookVec of (0,0,1) from
        // (0,64,0) gives destVec (0,64,8).
        double range = 8.0D;

        {
            Vec3 srcVec = livingEntity.m_146892_();
            Vec3 lookVec = livingEntity.m_20252_(1.0f);
            Vec3 destVec = srcVec.m_82520_(lookVec.m_7096_() * range, lookVec.m_7098_() * range, lookVec.m_7094_() * range);
            // 0 here means no distance has been recorded yet, which is why the test below also
            // accepts hitDist == 0.
            double hitDist = 0.0D;

            float inflate = 1.0f;

            // The search box is the entity's own m_20191_ box stretched by the scaled look vector,
            // then grown by inflate (1.0) on every side, so entities just off the line still
            // become candidates.
            List<Entity> possibleList = level.m_45933_(livingEntity, livingEntity.m_20191_().m_82363_(lookVec.m_7096_() * range, lookVec.m_7098_() * range, lookVec.m_7094_() * range).m_82377_(inflate, inflate, inflate));
            for (Entity possibleEntity : possibleList) {
                if (possibleEntity.m_6087_()) {
                    float borderSize = possibleEntity.m_6143_();
                    // Each candidate's box is grown by its own m_6143_ before the segment test.
                    AABB collisionBB = possibleEntity.m_20191_().m_82377_(borderSize, borderSize, borderSize);
                    Optional<Vec3> interceptPos = collisionBB.m_82371_(srcVec, destVec);

                    // An entity whose box contains the eye position counts as distance 0
                    if (collisionBB.m_82390_(srcVec)
                            ? (0.0D < hitDist || hitDist == 0.0D)
                            : interceptPos.isPresent() && (srcVec.m_82554_(interceptPos.get()) < hitDist || hitDist == 0.0D)
                    ) {
                        // Candidates met at 5.0 and then 3.0: the first sets hitDist to 5.0, and
                        // the second replaces it because 3.0 < 5.0. A later one at 4.0 would not
                        // replace it.
                        pointedEntity = possibleEntity;
                        hitDist = collisionBB.m_82390_(srcVec)
                                ? 0.0D
                                : srcVec.m_82554_(interceptPos.get());
                    }
                }
            }
        }

        return pointedEntity;
    }
}
