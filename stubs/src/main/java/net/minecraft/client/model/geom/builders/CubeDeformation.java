// Stand-in for Minecraft's CubeDeformation (see README).
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    public CubeDeformation(float grow) { }
}
