/*
 * A projectile skull that leaves one particle behind it on every server tick. When it hits an
 * entity it deals magic damage and adds a wither effect whose length depends on difficulty. On any
 * impact it then summons lightning and a fire-starting explosion, and removes itself. The
 * dangerous flag lives in synced entity data: it is registered in the static block and set to
 * false in m_8097_, and it only changes how fast the skull slows in flight. The skull can't be
 * picked, damaged or made to burn, and never reports itself as on fire.
 */
package com.torsavik.moonstonemod.Entity;

import com.torsavik.moonstonemod.Particle.TYPES;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class WitherSkull2 extends AbstractHurtingProjectile {
    private static final EntityDataAccessor<Boolean> DATA_DANGEROUS;

    public WitherSkull2(EntityType<? extends net.minecraft.world.entity.projectile.WitherSkull> p_37475_, Level p_37476_) {
        super(p_37475_, p_37476_);
    }

    public WitherSkull2(Level p_37480_, LivingEntity p_37481_, double p_37482_, double p_37483_, double p_37484_) {
        super(EntityType.f_20498_, p_37481_, p_37482_, p_37483_, p_37484_, p_37480_);
    }

    /**
     * Dangerous skulls return 1.0 and so keep full speed; the rest use the parent's slowdown
     * factor.
     */
    protected float m_6884_() {
        return this.isDangerous() ? 1.0F : super.m_6884_();
    }

    public boolean m_6060_() {
        return false;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_() instanceof ServerLevel) {
            ServerLevel serverLevel = (ServerLevel) this.m_9236_();
            // Runs only on the server. sendParticles with count 1, zero spread and speed 0.1 sends
            // one particle to nearby clients each tick.
            serverLevel.m_8767_(TYPES.NightmareNightmare.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 1, 0.0, 0.0, 0.0, 0.1);
        }

    }

    protected void m_5790_(EntityHitResult p_37489_) {
        super.m_5790_(p_37489_);
        if (!this.f_19853_.f_46443_) {
            Entity entity = p_37489_.m_82443_();
            Entity entity1 = this.m_19749_();
            boolean flag;
            if (entity1 instanceof LivingEntity) {
                LivingEntity livingentity = (LivingEntity)entity1;
                // With a living owner the hit deals 8 magic damage. If the target survives,
                // enchantment effects apply; if it died, the owner heals 5.
                flag = entity.m_6469_(this.m_269291_().m_269425_(), 8.0F);
                if (flag) {
                    if (entity.m_6084_()) {
                        this.m_19970_(livingentity, entity);
                    } else {
                        livingentity.m_5634_(5.0F);
                    }
                }
            } else {
                // A skull with no living owner deals only 5.
                flag = entity.m_6469_(this.m_269291_().m_269425_(), 5.0F);
            }

            if (flag && entity instanceof LivingEntity) {
                byte i = 0;
                // Wither time in seconds by difficulty: Normal gives 10 (200 ticks) and Hard gives
                // 40 (800 ticks). Easy and Peaceful leave i at 0, so no effect is applied.
                // Amplifier 1 means level II.
                if (this.f_19853_.m_46791_() == Difficulty.NORMAL) {
                    i = 10;
                } else if (this.f_19853_.m_46791_() == Difficulty.HARD) {
                    i = 40;
                }

                if (i > 0) {
                    ((LivingEntity)entity).m_147207_(new MobEffectInstance(MobEffects.f_19615_, 20 * i, 1), this.m_150173_());
                }
            }
        }

    }

    protected void m_6532_(HitResult p_37486_) {
        // super dispatches entity hits to m_5790_ first, so the damage and wither land before the
        // lightning and the blast.
        super.m_6532_(p_37486_);
        if (!this.f_19853_.f_46443_) {
			LightningBolt lightningbolt = new LightningBolt(EntityType.f_20465_, this.f_19853_);
            lightningbolt.m_6027_(this.m_20185_(), this.m_20186_(), this.m_20189_());
            this.f_19853_.m_7967_(lightningbolt);
            // Explosion of power 6.6 with fire and TNT block interaction, with the skull passed as
            // its source. Discarding straight afterwards keeps it to a single detonation.
            this.f_19853_.m_255391_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 6.6f, true, Level.ExplosionInteraction.TNT);
            this.m_146870_();
        }

    }

    public boolean m_6087_() {
        return false;
    }

    /**
     * Because it ignores all damage, the skull can't be hit back or destroyed in flight.
     */
    public boolean m_6469_(DamageSource p_37492_, float p_37493_) {
        return false;
    }

    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_DANGEROUS, false);
    }

    public boolean isDangerous() {
        return this.f_19804_.m_135370_(DATA_DANGEROUS);
    }

    public void setDangerous(boolean p_37488_) {
        this.f_19804_.m_135381_(DATA_DANGEROUS, p_37488_);
    }

    protected boolean m_5931_() {
        return false;
    }

    static {
        DATA_DANGEROUS = SynchedEntityData.m_135353_(net.minecraft.world.entity.projectile.WitherSkull.class, EntityDataSerializers.f_135035_);
    }
}
