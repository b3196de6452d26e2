// Stand-in for Minecraft's GuiComponent (see README): blits draw nothing but are counted.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public class GuiComponent {
    public GuiComponent() {}
    /** Icons blitted so far, {x, y, u, v}, kept so a HUD row of icons can be counted (tests clear it). */
    public static final java.util.List<int[]> BLITS = new java.util.ArrayList<>();
    public static void m_93133_(PoseStack pose, int x, int y, float u, float v, int w, int h, int texW, int texH) { m_93143_(pose, x, y, 0, u, v, w, h, texW, texH); }
    public static void m_93143_(PoseStack poseStack, int x, int y, int blitOffset, float u, float v, int width, int height, int textureWidth, int textureHeight) { BLITS.add(new int[] {x, y, (int) u, (int) v}); }
}
