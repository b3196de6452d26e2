// Stand-in for Forge's HUD overlay registration (see README): posted on the mod bus; overlays kept in draw order.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
    /** Overlay id to overlay, in draw order; starts with the vanilla overlays (which draw nothing here). */
    public static final Map<ResourceLocation, IGuiOverlay> OVERLAYS = new LinkedHashMap<>();
    static { for (VanillaGuiOverlay v : VanillaGuiOverlay.values()) OVERLAYS.put(v.id(), (gui, pose, partialTick, w, h) -> {}); }
    private final String modid;
    public RegisterGuiOverlaysEvent(String modid) { this.modid = modid; }

    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) { insert(new ArrayList<>(OVERLAYS.keySet()).indexOf(other) + 1, id, overlay); }

    private void insert(int at, String id, IGuiOverlay overlay) {
        List<Map.Entry<ResourceLocation, IGuiOverlay>> all = new ArrayList<>(OVERLAYS.entrySet());
        all.add(Math.min(at, all.size()), Map.entry(new ResourceLocation(modid, id), overlay));
        OVERLAYS.clear();
        all.forEach(e -> OVERLAYS.put(e.getKey(), e.getValue()));
    }
}
