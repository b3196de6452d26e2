/*
 * Builds and draws a single-cube model: createHead defines one cube under the part name
 * "supermagicslatecube", the constructor picks that part out of the root it is given, setRotations
 * turns it by angles given in degrees, and m_7695_ draws it.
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


public class supermagicslatecubeML extends ExModel {
	public final ModelPart supermagicslatecube;
	public supermagicslatecubeML(ModelPart root) {
		// This string has to equal the name passed to m_171599_ in createHead, because the lookup
		// finds the part by that name.
		this.supermagicslatecube = root.m_171324_("supermagicslatecube");
	}
	public static LayerDefinition createHead() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		partdefinition.m_171599_("supermagicslatecube", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, 4.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.m_171419_(0.0F, -4.0F, 6.0F));

		return LayerDefinition.m_171565_(meshdefinition, 32, 16);
	}
	@Override
	public void setRotations(float age, float yOffset, float pitch) {

		// Both angles arrive in degrees and are scaled by π/180 to radians; for example a yOffset
		// of 90 stores about 1.5708.
		supermagicslatecube.f_104204_ = yOffset * ((float)Math.PI / 180F);

		supermagicslatecube.f_104203_ = pitch * ((float)Math.PI / 180F);

	}

	@Override
	public void m_7695_(PoseStack poseStack,VertexConsumer p_103113_, int p_103114_, int p_103115_, float p_103116_, float p_103117_, float p_103118_, float p_103119_) {
		// Every argument is forwarded unchanged to the one part, which is the whole model.
		supermagicslatecube.m_104306_(poseStack,p_103113_, p_103114_, p_103115_, p_103116_, p_103117_, p_103118_, p_103119_);

	}
}
