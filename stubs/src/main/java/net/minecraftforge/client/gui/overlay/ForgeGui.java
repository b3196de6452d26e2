// Stand-in for Forge's HUD (see README): keeps the stacking heights; blits draw nothing but are counted.
package net.minecraftforge.client.gui.overlay;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;

public class ForgeGui {
    public int leftHeight = 39, rightHeight = 39;
    /** False for a creative or spectator player, whose HUD hides survival bars; the host sets it. */
    public boolean survival = true;
    public ForgeGui() {}
    public boolean shouldDrawSurvivalElements() { return survival; }
    public void setupOverlayRenderState(boolean blend, boolean depthTest, ResourceLocation texture) { }
    /** Icons blitted so far, {x, y, u, v}, kept so a HUD row of icons can be counted (tests clear it). */
    public static final java.util.List<int[]> BLITS = new java.util.ArrayList<>();
    public static void m_93143_(PoseStack poseStack, int x, int y, int blitOffset, float u, float v, int width, int height, int textureWidth, int textureHeight) { BLITS.add(new int[] {x, y, (int) u, (int) v}); }
}
