// Stand-in for Minecraft's AbstractHurtingProjectile (see README): a fireball-like projectile that moves
// by its motion plus its power each tick; no collision search (the host or a test delivers hits).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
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

    @Override public void m_8119_() {
        super.m_8119_();
        Vec3 d = getDeltaMovement();
        setPos(getX() + d.x, getY() + d.y, getZ() + d.z);
        float inertia = m_6884_();
        setDeltaMovement(d.add(xPower, yPower, zPower).scale(inertia));
    }
    protected float m_6884_() { return 0.95F; }
    protected boolean m_5931_() { return true; }
}
