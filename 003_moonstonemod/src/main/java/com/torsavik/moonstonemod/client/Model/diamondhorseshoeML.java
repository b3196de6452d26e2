/*
 * Defines a model with one part keyed "diamondhorseshoe". Static createHead gives a MeshDefinition
 * root that single entry from one CubeListBuilder chain and returns a LayerDefinition. The
 * constructor pulls the part out of a root ModelPart. setRotations sets two of the part's fields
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

public class diamondhorseshoeML extends ExModel {
    public final ModelPart diamondhorses;

    public diamondhorseshoeML(ModelPart root) {
        // The field is named diamondhorses, but the key is "diamondhorseshoe", matching
        // createHead, so change both together.
        this.diamondhorses = root.m_171324_("diamondhorseshoe");
    }

    public static LayerDefinition createHead() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The box, pose and final numbers are identical in goldhorseshoeML, ironhorseshoeML and
        // superhorseshoeML.
        partdefinition.m_171599_("diamondhorseshoe", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, 10.0F, -4.0F, 8.0F, 6.0F, 8.0F), PartPose.m_171419_(0.0F, -2.0F, 2.0F));
        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    @Override
    public void setRotations(float limbSwing, float limbSwingAmount, float pNetHeadYaw) {
        // The degree inputs are scaled by π/180, so 30 gives about 0.5236.
        this.diamondhorses.f_104204_ = limbSwingAmount * ((float)Math.PI / 180F);
        this.diamondhorses.f_104203_ = pNetHeadYaw * ((float)Math.PI / 180F);
    }

    @Override
    public void m_7695_(PoseStack matrixStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.diamondhorses.m_104306_(matrixStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
