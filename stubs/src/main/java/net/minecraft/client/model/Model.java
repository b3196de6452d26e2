// Stand-in for Minecraft's Model (see README): drawing does nothing.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.function.Function;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class Model {
    protected final Function<ResourceLocation, RenderType> renderType;
    public Model() { this(RenderType::entityCutoutNoCull); }
    public Model(Function<ResourceLocation, RenderType> renderType) { this.renderType = renderType; }
    public RenderType renderType(ResourceLocation texture) { return renderType.apply(texture); }
    public void renderToBuffer(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) { m_7695_(pose, buffer, light, overlay, r, g, b, a); }
    public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {}
}
