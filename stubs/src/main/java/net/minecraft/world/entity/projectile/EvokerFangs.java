// Stand-in for Minecraft's EvokerFangs (see README): after the warm-up the fangs bite once, 6 magic
// damage to each living entity in their box except the owner, then vanish.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EvokerFangs extends Entity {
    private int warmupDelayTicks, lifeTicks = 22;
    private LivingEntity owner;

    public EvokerFangs(EntityType<? extends EvokerFangs> type, Level level) { super(type, level); }
    public EvokerFangs(Level level, double x, double y, double z, float yRot, int warmupDelay, LivingEntity owner) {
        this(EntityType.EVOKER_FANGS, level);
        this.warmupDelayTicks = warmupDelay;
        setOwner(owner);
        setYRot(yRot * (180.0F / (float) Math.PI));
        setPos(x, y, z);
    }

    public void setOwner(LivingEntity o) { m_36938_(o); }
    public void m_36938_(LivingEntity o) { owner = o; }

    @Override public void m_8119_() {
        super.m_8119_();
        // The client does nothing here, unlike Minecraft, whose client counts down its own bite
        // animation.
        if (level() == null || level().isClientSide()) return;
        // No entity event 4 is broadcast here, unlike Minecraft, which sends it once so clients
        // show the bite.
        if (--warmupDelayTicks < 0) {
            if (warmupDelayTicks == -8) for (LivingEntity e : level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(0.2, 0.0, 0.2))) dealDamageTo(e);
            if (--lifeTicks < 0) discard();
        }
    }
    private void dealDamageTo(LivingEntity target) {
        if (target.isAlive() && !target.isInvulnerable() && target != owner) {
            if (owner == null) target.hurt(damageSources().magic(), 6.0F);
            else if (!owner.isAlliedTo(target)) target.hurt(damageSources().indirectMagic(this, owner), 6.0F);
        }
    }
}
