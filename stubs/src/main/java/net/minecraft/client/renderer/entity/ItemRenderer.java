// Stand-in for Minecraft's ItemRenderer (see README): nothing is rendered.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

/**
 * getFoilBuffer ignores foil and never adds the game's glint layer.
 */
public class ItemRenderer {
    public ItemRenderer() {}
    public static VertexConsumer getFoilBuffer(MultiBufferSource source, RenderType type, boolean isItem, boolean foil) { return source.getBuffer(type); }
    public static VertexConsumer m_115184_(MultiBufferSource source, RenderType type, boolean isItem, boolean foil) { return getFoilBuffer(source, type, isItem, foil); }
}
