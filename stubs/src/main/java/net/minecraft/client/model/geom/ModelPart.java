// Stand-in for Minecraft's ModelPart (see README): pose values and named children; drawing does nothing.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.HashMap;
import java.util.Map;

public class ModelPart {
    public float f_104200_, f_104201_, f_104202_; // x, y, z
    public float f_104203_, f_104204_, f_104205_; // xRot, yRot, zRot
    public float f_233553_ = 1, f_233554_ = 1, f_233555_ = 1; // xScale, yScale, zScale
    private final Map<String, ModelPart> children;

    public ModelPart(Map<String, ModelPart> children) { this.children = new HashMap<>(children); }

    /** The named child (a part the layer did not define is made empty, so nothing fails to bake). */
    public ModelPart getChild(String name) { return children.computeIfAbsent(name, n -> new ModelPart(Map.of())); }
    public ModelPart m_171324_(String name) { return getChild(name); }
    public void setPos(float x, float y, float z) { f_104200_ = x; f_104201_ = y; f_104202_ = z; }
    /** Moves the part by the given offset (adds to its position). */
    public void m_171327_(float dx, float dy, float dz) { f_104200_ += dx; f_104201_ += dy; f_104202_ += dz; }
    public void loadPose(PartPose p) { setPos(p.x, p.y, p.z); f_104203_ = p.xRot; f_104204_ = p.yRot; f_104205_ = p.zRot; }
    public void m_104306_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {}
}
