/*
 * Defines a model with one part keyed "goldhorseshoe". Static createHead gives a MeshDefinition
 * root that single entry, built from one CubeListBuilder chain, and returns a LayerDefinition. The
 * constructor fetches that part from a root ModelPart. setRotations sets two of the part's fields
 * from degree inputs, and m_7695_ hands its drawing arguments to the part.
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

public class goldhorseshoeML extends ExModel {
    public final ModelPart goldhorseshoe;

    public goldhorseshoeML(ModelPart root) {
        // The key must stay equal to the string createHead passes, so rename both together.
        this.goldhorseshoe = root.m_171324_("goldhorseshoe");
    }

    public static LayerDefinition createHead() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The numbers are the same as in diamondhorseshoeML, ironhorseshoeML and superhorseshoeML.
        partdefinition.m_171599_("goldhorseshoe", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, 10.0F, -4.0F, 8.0F, 6.0F, 8.0F), PartPose.m_171419_(0.0F, -2.0F, 2.0F));
        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    @Override
    public void setRotations(float limbSwing, float limbSwingAmount, float pNetHeadYaw) {
        // limbSwingAmount and pNetHeadYaw are read as degrees, so 60 gives about 1.0472.
        this.goldhorseshoe.f_104204_ = limbSwingAmount * ((float)Math.PI / 180F);
        this.goldhorseshoe.f_104203_ = pNetHeadYaw * ((float)Math.PI / 180F);
    }

    @Override
    public void m_7695_(PoseStack matrixStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.goldhorseshoe.m_104306_(matrixStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
