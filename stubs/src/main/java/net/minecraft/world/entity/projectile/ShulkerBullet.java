// Stand-in for Minecraft's ShulkerBullet (see README): owner, target and axis kept; homing is not run.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ShulkerBullet extends Projectile {
    private Entity finalTarget;
    private Direction.Axis axis;

    public ShulkerBullet(EntityType<? extends ShulkerBullet> type, Level level) { super(type, level); }
    public ShulkerBullet(Level level, LivingEntity owner, Entity target, Direction.Axis axis) {
        this(EntityType.SHULKER_BULLET, level);
        setOwner(owner);
        setPos(owner.getX(), owner.getY() + owner.getBbHeight() / 2.0, owner.getZ());
        this.finalTarget = target;
        this.axis = axis;
    }

}
