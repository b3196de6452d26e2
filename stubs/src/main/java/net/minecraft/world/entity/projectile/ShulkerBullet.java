// Stand-in for Minecraft's ShulkerBullet (see README): owner kept; homing is not run.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ShulkerBullet extends Projectile {

    public ShulkerBullet(EntityType<? extends ShulkerBullet> type, Level level) { super(type, level); }
    /**
     * target and axis are ignored here, unlike Minecraft, which stores the target and picks a
     * first move from the axis.
     */
    public ShulkerBullet(Level level, LivingEntity owner, Entity target, Direction.Axis axis) {
        this(EntityType.SHULKER_BULLET, level);
        setOwner(owner);
        setPos(owner.getX(), owner.getY() + owner.getBbHeight() / 2.0, owner.getZ());
    }

}
