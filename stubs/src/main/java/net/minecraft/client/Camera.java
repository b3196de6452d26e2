// Stand-in for Minecraft's Camera (see README): nothing is rendered.
package net.minecraft.client;

/**
 * No position or rotation, unlike Minecraft's.
 */
public class Camera {
    public Camera() {}
}
