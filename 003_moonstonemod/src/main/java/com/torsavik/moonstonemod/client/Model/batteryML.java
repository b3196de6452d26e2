/*
 * Defines a model with one part keyed "battery". Static createHead gives a MeshDefinition root
 * that single entry, built from one CubeListBuilder chain, and returns it as a LayerDefinition.
 * The constructor fetches that part from a root ModelPart. setRotations then sets two of the
 * part's fields from degree inputs, and m_7695_ forwards its drawing arguments to the part.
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

public class batteryML extends ExModel {
    public final ModelPart battery;

    public batteryML(ModelPart root) {
        // This key is the same one createHead uses, so rename both together.
        this.battery = root.m_171324_("battery");
    }

    public static LayerDefinition createHead() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The box and pose numbers are identical to those in ragereactorML and soulcontainerML.
        partdefinition.m_171599_("battery", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(-2.5F, 8.0F, -2.0F, 5.0F, 6.0F, 4.0F), PartPose.m_171419_(2.5F, 0.0F, -4.0F));
        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    @Override
    public void setRotations(float limbSwing, float limbSwingAmount, float pNetHeadYaw) {
        // The inputs are read as degrees and turned into radians, so 90 gives about 1.5708.
        this.battery.f_104204_ = limbSwingAmount * ((float)Math.PI / 180F);
        this.battery.f_104203_ = pNetHeadYaw * ((float)Math.PI / 180F);
    }

    @Override
    public void m_7695_(PoseStack matrixStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Every argument passes through unchanged.
        this.battery.m_104306_(matrixStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
