// Stand-in for Forge's HUD (see README): keeps the stacking heights; blits are GuiComponent's.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.resources.ResourceLocation;

public class ForgeGui extends GuiComponent {
    public int leftHeight = 39, rightHeight = 39;
    /** False for a creative or spectator player, whose HUD hides survival bars; the host sets it. */
    public boolean survival = true;
    public ForgeGui() {}
    public boolean shouldDrawSurvivalElements() { return survival; }
    /**
     * Does nothing here; Forge sets the render state.
     */
    public void setupOverlayRenderState(boolean blend, boolean depthTest, ResourceLocation texture) { }
}
