// Stand-in for Forge's HUD overlay render event (see README): posted by standin.ForgeHost.renderHud.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class RenderGuiOverlayEvent extends Event {
    private final Window window; private final PoseStack poseStack;
    /**
     * Drops partialTick and overlay, which Forge's event returns through getPartialTick and
     * getOverlay.
     */
    public RenderGuiOverlayEvent(Window window, PoseStack poseStack, float partialTick, ResourceLocation overlay) { this.window = window; this.poseStack = poseStack; }
    public Window getWindow() { return window; }
    public PoseStack getPoseStack() { return poseStack; }

    public static class Pre extends RenderGuiOverlayEvent {
        public Pre(Window w, PoseStack p, float t, ResourceLocation o) { super(w, p, t, o); }
    }
    public static class Post extends RenderGuiOverlayEvent {
        public Post(Window w, PoseStack p, float t, ResourceLocation o) { super(w, p, t, o); }
    }
}
