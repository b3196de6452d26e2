// Stand-in for Mojang's PoseStack (see README): nothing is drawn.
package com.mojang.blaze3d.vertex;

/**
 * No pose entries, unlike Minecraft's.
 */
public class PoseStack {
    public PoseStack() {}
}
