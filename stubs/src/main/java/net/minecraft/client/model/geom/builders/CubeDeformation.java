// Stand-in for Minecraft's CubeDeformation (see README).
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    public static final CubeDeformation NONE = new CubeDeformation(0);
    public final float grow;
    public CubeDeformation(float grow) { this.grow = grow; }
}
