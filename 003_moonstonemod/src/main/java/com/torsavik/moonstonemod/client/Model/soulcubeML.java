/*
 * Defines a model with one part keyed "soulcube". Static createHead gives a MeshDefinition root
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

public class soulcubeML extends ExModel {
    public final ModelPart soulcube;

    public soulcubeML(ModelPart root) {
        // This is the same key createHead uses, so rename both together.
        this.soulcube = root.m_171324_("soulcube");
    }

    public static LayerDefinition createHead() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The numbers are identical in fearcubeML and superartificialmagicslatecubeML; only the
        // key differs.
        partdefinition.m_171599_("soulcube", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, 4.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.m_171419_(0.0F, -4.0F, 6.0F));
        return LayerDefinition.m_171565_(meshdefinition, 32, 16);
    }

    @Override
    public void setRotations(float limbSwing, float limbSwingAmount, float pNetHeadYaw) {
        // The value is not wrapped, so 360 degrees gives about 6.2832 rather than 0.
        this.soulcube.f_104204_ = limbSwingAmount * ((float)Math.PI / 180F);
        this.soulcube.f_104203_ = pNetHeadYaw * ((float)Math.PI / 180F);
    }

    @Override
    public void m_7695_(PoseStack matrixStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.soulcube.m_104306_(matrixStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
