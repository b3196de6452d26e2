/*
 * Draws the cube for an entity wearing it. render first moves and spins the model part through
 * followHeadRotations, then fetches a vertex buffer for the cube texture, with glint when the
 * stack has it, and draws the model. The orbit comes from two public static counters that
 * astralcube advances on every wearing player's tick, so all wearers share one position and spin.
 */
package com.torsavik.moonstonemod.EnigmaticLegacy.thisItem;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.torsavik.moonstonemod.client.CuriosLayerDefinitions;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

public class astralcubeRanderer implements ICurioRenderer {
    private static final ResourceLocation CROWN_TEXTURE = new ResourceLocation("moonstone", "textures/entity/astralcube.png");
    /**
     * aFloat is read as the part's rotation about y in radians and location as the orbit angle in
     * degrees; nothing here resets either one.
     */
    public static float aFloat = 0f;
    public static int location = 0;
    private final astralcubeML astralcube;

    public astralcubeRanderer() {
        // The layer baked here must already be registered under CuriosLayerDefinitions.astralcube
        // when this renderer is built.
        this.astralcube = new astralcubeML(Minecraft.m_91087_().m_167973_().m_171103_(CuriosLayerDefinitions.astralcube));

    }

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext, PoseStack matrixStack, RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer, int light, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // The pose is set on the shared model part just before drawing, so the values from this
        // call are the ones drawn.
        followHeadRotations(slotContext.entity(), astralcube.astralcube);
        VertexConsumer vertexconsumer = ItemRenderer.m_115184_(
                renderTypeBuffer,
                RenderType.m_110431_(CROWN_TEXTURE),
                false,
                stack.m_41790_()
        );
        astralcube.m_7695_(matrixStack, vertexconsumer, light, OverlayTexture.f_118083_,1,1,1,1);
    }

    // Orbits the given parts around the wearer, driven by the shared aFloat and location counters
    static void followHeadRotations(LivingEntity livingEntity, ModelPart... renderers) {
        EntityRenderer<? super LivingEntity> render = Minecraft.m_91087_().m_91290_().m_114382_(livingEntity);
        if (render instanceof LivingEntityRenderer<?, ?> livingRenderer) {
            EntityModel<?> model = livingRenderer.m_7200_();
            // Non-humanoid models skip this step, so the part keeps whatever pose it last had.
            if (model instanceof HumanoidModel<?>) {
                for (ModelPart renderer : renderers) {
                    // Spins the part by -aFloat about y; at 0.1 per tick it turns one radian every
                    // 10 ticks.
                    renderer.m_171327_(0, -aFloat, 0);
                    // Scale 0.5 on all three axes halves the drawn size, so the 10-unit inflated
                    // cube shows as 5.
                    renderer.f_233553_ = 0.5F;
                    renderer.f_233554_ = 0.5F;
                    renderer.f_233555_ = 0.5F;
                    // Converts degrees to radians. location 90 gives pi/2, placing the part at x
                    // 0, z -12, and location 0 places it at x 12, z 0, tracing a circle of radius
                    // 12 around the wearer's origin.
                    double angle = 2 * Math.PI * location / 360;
                    renderer.f_104200_ = (float) (0 + 12 * Math.cos(angle));
                    renderer.f_104202_ = (float) (0 - 12 * Math.sin(angle));
                }
            }
        }
    }
}
