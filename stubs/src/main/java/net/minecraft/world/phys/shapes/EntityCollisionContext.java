// Stand-in for Minecraft's EntityCollisionContext (see README).
package net.minecraft.world.phys.shapes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;

public class EntityCollisionContext extends CollisionContext {
    private final Entity entity;
    public EntityCollisionContext(Entity entity) { this.entity = entity; }
    public Entity getEntity() { return entity; }
    public Entity m_193113_() { return entity; }
    @Override public boolean isAbove(VoxelShape shape, BlockPos pos, boolean canAscend) {
        return entity != null && !shape.isEmpty() && entity.getY() > pos.getY() + shape.max(Direction.Axis.Y) - 1.0E-5F;
    }
}
