/*
 * Defines a model with one part keyed "mask". Static createHead gives a MeshDefinition root that
 * single entry from one CubeListBuilder chain and returns a LayerDefinition. The constructor
 * fetches that part from a root ModelPart. setRotations sets two of the part's fields from degree
 * inputs, and m_7695_ forwards its drawing arguments to the part.
 */
package com.torsavik.moonstonemod.client.Model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.torsavik.moonstonemod.client.ExModel;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class maskML extends ExModel {
    public final ModelPart mask;

    public maskML(ModelPart root) {
        // This key is the same one createHead uses, so rename both together.
        this.mask = root.m_171324_("mask");
    }

    public static LayerDefinition createHead() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The pose offsets match bigheadML, but the box numbers and the final two numbers differ.
        partdefinition.m_171599_("mask", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-5.0F, -8.0F, -5.0F, 10.0F, 9.0F, 10.0F), PartPose.m_171419_(0.0F, -4.0F, 0.0F));
        return LayerDefinition.m_171565_(meshdefinition, 40, 40);
    }

    @Override
    public void setRotations(float limbSwing, float limbSwingAmount, float pNetHeadYaw) {
        // The inputs are treated as degrees, so 10 gives about 0.1745 radians.
        this.mask.f_104204_ = limbSwingAmount * ((float)Math.PI / 180F);
        this.mask.f_104203_ = pNetHeadYaw * ((float)Math.PI / 180F);
    }

    @Override
    public void m_7695_(PoseStack matrixStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Every argument passes through unchanged.
        this.mask.m_104306_(matrixStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
