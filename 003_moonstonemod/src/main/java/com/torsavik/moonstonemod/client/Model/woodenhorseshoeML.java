/*
 * Describes and renders a one-part model named "woodenhorseshoe": createHead sets up a cube 8 by 6
 * by 8, the constructor looks the part up by that same name, setRotations applies degree angles,
 * and m_7695_ draws it.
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


public class woodenhorseshoeML extends ExModel {
	public final ModelPart woodenhorseshoe;
	public woodenhorseshoeML(ModelPart root) {
		this.woodenhorseshoe = root.m_171324_("woodenhorseshoe");
	}
	public static LayerDefinition createHead() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The cube spans 6 units on its second axis instead of 8, and the part sits at offset 0,
		// -2, 2.
		partdefinition.m_171599_("woodenhorseshoe", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, 10.0F, -4.0F, 8.0F, 6.0F, 8.0F), PartPose.m_171419_(0.0F, -2.0F, 2.0F));

		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}
	@Override
	public void setRotations(float age, float yOffset, float pitch) {

		// Degrees become radians by multiplying by π/180, so 180 becomes about 3.1416.
		woodenhorseshoe.f_104204_ = yOffset * ((float)Math.PI / 180F);

		woodenhorseshoe.f_104203_ = pitch * ((float)Math.PI / 180F);

	}

	@Override
	public void m_7695_(PoseStack poseStack,VertexConsumer p_103113_, int p_103114_, int p_103115_, float p_103116_, float p_103117_, float p_103118_, float p_103119_) {
		// Drawing is passed unchanged to the only part.
		woodenhorseshoe.m_104306_(poseStack,p_103113_, p_103114_, p_103115_, p_103116_, p_103117_, p_103118_, p_103119_);

	}
}
