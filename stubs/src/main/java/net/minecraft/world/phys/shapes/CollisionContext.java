// Stand-in for Minecraft's CollisionContext (see README): who asks for a collision shape.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

public class CollisionContext {
    public CollisionContext() {}
    public static CollisionContext empty() { return new CollisionContext(); }
    public static CollisionContext of(Entity entity) { return new EntityCollisionContext(entity); }
    /** True when the shape's top (at pos) is at or below the asker's feet; an empty context is above nothing. */
    public boolean isAbove(VoxelShape shape, BlockPos pos, boolean canAscend) { return false; }
    public boolean m_6513_(VoxelShape shape, BlockPos pos, boolean canAscend) { return isAbove(shape, pos, canAscend); }
}
