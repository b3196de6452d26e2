/*
 * Defines the client model for this item as a single cube part and its layer definition, which
 * createLayer builds and the constructor reads back by the part name "aetherball". The cube needs
 * no animation, so rendering draws that one part with the pose and colour it is given.
 */
package com.torsavik.moonstonemod.EnigmaticLegacy.thisItem;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.torsavik.moonstonemod.client.ExModel;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class aetherballML extends ExModel {
    public final ModelPart aetherball;

    public aetherballML(ModelPart root) {
        // The name must match the one given in createLayer, or the lookup fails when the model is
        // baked.
        this.aetherball = root.m_171324_("aetherball");
    }

    public static LayerDefinition createLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition root = meshdefinition.m_171576_();

        // The cube is inflated by 1 on each face, so the 8-unit box spans -5..5 on x and z and
        // -3..7 on y, drawing 10 units wide.
        CubeDeformation deformation = new CubeDeformation(1F);

        root.m_171599_("aetherball", CubeListBuilder.m_171558_()
                .m_171514_(0, 0)
                .m_171488_(-4F, -2F, -4F, 8F, 8F, 8F, deformation), PartPose.m_171423_(0F, 0F, 0F, 0F, 0F, 0F));

        // The 32x32 texture size is the UV space that the texture offset (0, 0) on the cube refers
        // to.
        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    /**
     * Left empty, so the cube keeps the zero pose set in createLayer plus whatever the renderer
     * changes on the part.
     */
    @Override
    public void setRotations(float partialRenderTicks, float smootherAnimationTick, float normalAnimationTick) {

    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        aetherball.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
