/*
 * Defines a model with one part keyed "mpoison". Static createHead gives a MeshDefinition root
 * that single entry from one CubeListBuilder chain and returns a LayerDefinition. The constructor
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

public class mpoisonML extends ExModel {
    public final ModelPart mpoison;

    public mpoisonML(ModelPart root) {
        // This key is the same one createHead uses, so keep both equal.
        this.mpoison = root.m_171324_("mpoison");
    }

    public static LayerDefinition createHead() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Unlike every other model here, the pose comes from m_171430_ rather than m_171419_.
        partdefinition.m_171599_("mpoison", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(-5.0F, 6.0F, -7.0F, 6.0F, 8.0F, 6.0F), PartPose.m_171430_(0.0F, 0.66F, 0.0F));
        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    @Override
    public void setRotations(float limbSwing, float limbSwingAmount, float pNetHeadYaw) {
        // The inputs are scaled by π/180, so 120 degrees gives about 2.0944.
        this.mpoison.f_104204_ = limbSwingAmount * ((float)Math.PI / 180F);
        this.mpoison.f_104203_ = pNetHeadYaw * ((float)Math.PI / 180F);
    }

    @Override
    public void m_7695_(PoseStack matrixStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.mpoison.m_104306_(matrixStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
