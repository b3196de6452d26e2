// Stand-in for Minecraft's PartPose (see README).
package net.minecraft.client.model.geom;

public class PartPose {
    public static final PartPose ZERO = new PartPose(0, 0, 0, 0, 0, 0);
    public final float x, y, z, xRot, yRot, zRot;
    public PartPose(float x, float y, float z, float xRot, float yRot, float zRot) { this.x = x; this.y = y; this.z = z; this.xRot = xRot; this.yRot = yRot; this.zRot = zRot; }
    public static PartPose offset(float x, float y, float z) { return new PartPose(x, y, z, 0, 0, 0); }
    public static PartPose rotation(float xr, float yr, float zr) { return new PartPose(0, 0, 0, xr, yr, zr); }
    public static PartPose offsetAndRotation(float x, float y, float z, float xr, float yr, float zr) { return new PartPose(x, y, z, xr, yr, zr); }
    public static PartPose m_171419_(float x, float y, float z) { return offset(x, y, z); }
    public static PartPose m_171430_(float xr, float yr, float zr) { return rotation(xr, yr, zr); }
    public static PartPose m_171423_(float x, float y, float z, float xr, float yr, float zr) { return offsetAndRotation(x, y, z, xr, yr, zr); }
}
