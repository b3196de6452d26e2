/*
 * Defines the client model for the floating cube. createLayer builds a mesh with one part named
 * astralcube, the constructor fetches that part from the baked root, and rendering draws just that
 * part with the caller's pose, buffer, light and color.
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

public class astralcubeML extends ExModel {
    public final ModelPart astralcube;

    public astralcubeML(ModelPart root) {
        // The name must match the part name given in createLayer below.
        this.astralcube = root.m_171324_("astralcube");
    }

    public static LayerDefinition createLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // A deformation of 1.0 grows the 8-unit cube by 1 on every side, so it renders 10 units
        // across while keeping its 8-unit texture mapping.
        CubeDeformation cubeDeformation = new CubeDeformation(1.0F);

        // astralcube立方体（使用自定义尺寸和形状）
        partdefinition.m_171599_("astralcube",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0)  // 纹理坐标
                        .m_171488_(
                                -4.0F, 5.0F, -4.0F,  // 位置(x, y, z)
                                8.0F, 8.0F, 8.0F,  // 尺寸(width, height, depth)
                                cubeDeformation
                        ),
                PartPose.m_171423_(
                        0.0F, 0.0F, 0.0F,  // 初始位置
                        0.0F, 0.0F, 0.0F  // 旋转角度
                ));

        // The 32 by 32 texture fits the box layout of an 8x8x8 cube at UV 0,0, which spans
        // 2*(8+8)=32 pixels wide and 8+8=16 tall.
        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    @Override
    public void setRotations(float time, float y, float z) {

    }

    @Override
    public void m_7695_(PoseStack matrix, VertexConsumer buffer, int packedLight,
                        int packedOverlay, float red, float green, float blue, float alpha) {

            // The part's own pose, which astralcubeRanderer sets before calling this, is applied
            // on top of the given matrix.
            astralcube.m_104306_(
                    matrix,
                    buffer,
                    packedLight,
                    packedOverlay,
                    red, green, blue, alpha

            );
    }
}
