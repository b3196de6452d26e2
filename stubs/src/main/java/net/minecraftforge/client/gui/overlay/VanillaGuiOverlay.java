// Stand-in for Forge's ids of the vanilla HUD parts (see README).
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    PLAYER_HEALTH("player_health"), ARMOR_LEVEL("armor_level"), FOOD_LEVEL("food_level"), AIR_LEVEL("air_level"), EXPERIENCE_BAR("experience_bar");
    private final ResourceLocation id;
    VanillaGuiOverlay(String id) { this.id = new ResourceLocation("minecraft", id); }
    public ResourceLocation id() { return id; }
}
