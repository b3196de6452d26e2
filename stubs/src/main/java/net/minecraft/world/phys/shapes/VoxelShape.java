// Stand-in for Minecraft's VoxelShape (see README): a union of boxes.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final List<AABB> boxes;
    public VoxelShape(List<AABB> boxes) { this.boxes = boxes; }
    public List<AABB> toAabbs() { return boxes; }
    public boolean isEmpty() { return boxes.isEmpty(); }
    public double max(net.minecraft.core.Direction.Axis axis) { double m = Double.NEGATIVE_INFINITY; for (AABB b : boxes) m = Math.max(m, axis == net.minecraft.core.Direction.Axis.X ? b.maxX : axis == net.minecraft.core.Direction.Axis.Y ? b.maxY : b.maxZ); return m; }
    public VoxelShape move(double dx, double dy, double dz) { List<AABB> l = new ArrayList<>(); for (AABB b : boxes) l.add(b.move(dx, dy, dz)); return new VoxelShape(l); }
    public VoxelShape m_83216_(double dx, double dy, double dz) { return move(dx, dy, dz); }
}
