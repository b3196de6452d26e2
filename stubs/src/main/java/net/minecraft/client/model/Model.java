// Stand-in for Minecraft's Model (see README): drawing does nothing.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.function.Function;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/**
 * Drawing does nothing and the render-type function is ignored.
 */
public class Model {
    public Model() { this(RenderType::entityCutoutNoCull); }
    public Model(Function<ResourceLocation, RenderType> renderType) { }
    public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {}
}
