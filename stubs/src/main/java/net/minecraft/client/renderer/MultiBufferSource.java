// Stand-in for Minecraft's MultiBufferSource (see README): buffers take no vertices.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    default VertexConsumer getBuffer(RenderType type) { return new VertexConsumer() {}; }
    default VertexConsumer m_6299_(RenderType type) { return getBuffer(type); }
}
