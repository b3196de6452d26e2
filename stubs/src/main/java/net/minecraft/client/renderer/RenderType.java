// Stand-in for Minecraft's RenderType (see README): a named render type and its texture.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/**
 * Only the name is kept; texture and energySwirl offsets are ignored, unlike the game's.
 */
public class RenderType {
    public final String name;
    public RenderType(String name, ResourceLocation texture) { this.name = name; }
    public static RenderType entityCutoutNoCull(ResourceLocation t) { return new RenderType("entity_cutout_no_cull", t); }
    public static RenderType energySwirl(ResourceLocation t, float u, float v) { return new RenderType("energy_swirl", t); }
    public static RenderType armorCutoutNoCull(ResourceLocation t) { return new RenderType("armor_cutout_no_cull", t); }
    public static RenderType m_110431_(ResourceLocation t) { return armorCutoutNoCull(t); }
    public static RenderType m_110458_(ResourceLocation t) { return entityCutoutNoCull(t); }
    public static RenderType m_110436_(ResourceLocation t, float u, float v) { return energySwirl(t, u, v); }
}
