/*
 * Defines and draws a model made of one inflated cube named "thestone": createLayer describes it,
 * the constructor fetches it from the root by that name, setRotations sets its angles from
 * degrees, and m_7695_ renders it.
 */
package com.torsavik.moonstonemod.client.Model;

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


public class thestoneML extends ExModel {
	public final ModelPart thestone;
	public thestoneML(ModelPart root) {
		this.thestone = root.m_171324_("thestone");
	}
	public static LayerDefinition createLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// A deformation of 1 makes the cube 1 unit larger on each side than its listed 8-unit
		// size, for 10 units overall.
		CubeDeformation deformation = new CubeDeformation(1f);

		// The cube starts at -17 on the second axis and all six pose values are zero, so the
		// placement comes from the cube itself.
		partdefinition.m_171599_("thestone", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -17.0F, -4.0F, 8.0F, 8.0F, 8.0F,deformation), PartPose.m_171423_(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f));

		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}
	@Override
	public void setRotations(float age, float yOffset, float pitch) {

		// Angles are given in degrees and converted here; a pitch of 30 becomes about 0.5236
		// radians.
		thestone.f_104204_ = yOffset * ((float)Math.PI / 180F);

		thestone.f_104203_ = pitch * ((float)Math.PI / 180F);

	}

	@Override
	public void m_7695_(PoseStack poseStack,VertexConsumer p_103113_, int p_103114_, int p_103115_, float p_103116_, float p_103117_, float p_103118_, float p_103119_) {
		// Rendering goes straight to the single part with the caller's pose stack and values.
		thestone.m_104306_(poseStack,p_103113_, p_103114_, p_103115_, p_103116_, p_103117_, p_103118_, p_103119_);

	}
}
