// Stand-in for Minecraft's AbstractHurtingProjectile (see README): a fireball-like projectile that moves
// by its motion plus its power each tick; it hits the first entity met on the tick's path (not its
// owner until it has left the owner's box, as in the game); blocks are not hit.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class AbstractHurtingProjectile extends Projectile {
    public double xPower, yPower, zPower;

    public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) { super(type, level); }
    public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, double x, double y, double z, double dx, double dy, double dz, Level level) {
        this(type, level);
        moveTo(x, y, z, getYRot(), getXRot());
        double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (d != 0.0) { xPower = dx / d * 0.1; yPower = dy / d * 0.1; zPower = dz / d * 0.1; }
    }
    public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity shooter, double dx, double dy, double dz, Level level) {
        this(type, shooter.getX(), shooter.getY(), shooter.getZ(), dx, dy, dz, level);
        setOwner(shooter);
        setYRot(shooter.getYRot());
        setXRot(shooter.getXRot());
    }

    private boolean leftOwner;

    /**
     * Unlike the game, water does not lower the inertia here, and the projectile is not discarded
     * once its owner is removed.
     */
    @Override public void m_8119_() {
        super.m_8119_();
        Vec3 d = getDeltaMovement();
        if (!f_19853_.isClientSide()) { // ProjectileUtil's entity search: the nearest box (inflated 0.3) the path meets
            AABB path = getBoundingBox().expandTowards(d).inflate(1.0);
            Entity owner = getOwner(), hit = null;
            if (!leftOwner) leftOwner = owner == null || !owner.getBoundingBox().intersects(path);
            Vec3 from = position(), to = from.add(d);
            double best = Double.MAX_VALUE;
            for (Entity e : f_19853_.getEntities(this, path, e -> e.isAlive() && e.isPickable() && (leftOwner || e != owner))) {
                Vec3 at = e.getBoundingBox().inflate(0.3).clip(from, to).orElse(null);
                if (at != null && from.distanceToSqr(at) < best) { best = from.distanceToSqr(at); hit = e; }
            }
            if (hit != null) onHit(new EntityHitResult(hit));
        }
        setPos(getX() + d.x, getY() + d.y, getZ() + d.z);
        float inertia = m_6884_();
        setDeltaMovement(d.add(xPower, yPower, zPower).scale(inertia));
    }
    protected float m_6884_() { return 0.95F; }
    protected boolean m_5931_() { return true; }
}
