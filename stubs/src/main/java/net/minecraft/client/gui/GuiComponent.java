// Stand-in for Minecraft's GuiComponent (see README): blits draw nothing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public class GuiComponent {
    public GuiComponent() {}
    public static void blit(PoseStack pose, int x, int y, float u, float v, int w, int h, int texW, int texH) {}
    public static void m_93133_(PoseStack pose, int x, int y, float u, float v, int w, int h, int texW, int texH) { blit(pose, x, y, u, v, w, h, texW, texH); }
}
