/*
 * Draws the item on an entity wearing it as a curio, using the aetherballML cube and the
 * super_armor texture. Each frame it sets three fields on the cube part when the entity has a
 * humanoid model. It then takes a vertex buffer whose texture offsets move with the entity's tick
 * count and draws the cube in full white at the given light.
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
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

public class aetherballRanderer implements ICurioRenderer {
    /**
     * Despite the name, it points at the armor texture the cube is drawn with; getTextureLocation
     * returns it.
     */
    private static final ResourceLocation CROWN_TEXTURE = new ResourceLocation("moonstone", "textures/models/armor/super_armor.png");


    /**
     * Baked when the renderer is constructed, so the client model set and
     * CuriosLayerDefinitions.aetherball layer must be registered by then.
     */
    private final aetherballML aetherball = new aetherballML(Minecraft.m_91087_().m_167973_().m_171103_(CuriosLayerDefinitions.aetherball));

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack itemStack, SlotContext slotContext, PoseStack poseStack,
                                                                          RenderLayerParent<T, M> renderLayerParent,
                                                                          MultiBufferSource buffSource,
                                                                          int light,
                                                                          float limbSwing,
                                                                          float limbSwingAmount,
                                                                          float partialTicks,
                                                                          float ageInTicks,
                                                                          float netHeadYaw,
                                                                          float headPitch) {

        // Changes the shared model part itself, not a copy, so the values persist into later
        // frames and other renders of the same model.
        followHeadRotations(slotContext.entity(), aetherball.aetherball);

        // Adding partialTicks makes the offsets change smoothly between ticks, for example 100
        // ticks plus 0.5 gives 100.5.
        float ticks = slotContext.entity().f_19797_ + partialTicks;

        // The v offset grows without bound (ticks 100 gives 1.0), while xOffset stays within twice
        // the range of Mth.m_14089_.
        VertexConsumer vertexconsumer = buffSource.m_6299_(RenderType.m_110436_(getTextureLocation(), xOffset(ticks), ticks * 0.01F));
        aetherball.m_7695_(poseStack, vertexconsumer, light,
                OverlayTexture.f_118083_, 1F, 1F, 1F, 1F);
    }


    /**
     * At a tick count of 100 the argument is 2.0, and that result of Mth.m_14089_ is doubled.
     */
    public static float xOffset(float pTickCount) {
        return Mth.m_14089_(pTickCount * 0.02F) * 2.0F;
    }



    public static ResourceLocation getTextureLocation() {
        return CROWN_TEXTURE;
    }

    /**
     * Only entities drawn by a LivingEntityRenderer with a HumanoidModel are touched. Others leave
     * the parts with whatever values they already had.
     */
    static void followHeadRotations(LivingEntity livingEntity, ModelPart... renderers) {
        EntityRenderer<? super LivingEntity> render = Minecraft.m_91087_().m_91290_().m_114382_(livingEntity);
        if (render instanceof LivingEntityRenderer<?, ?> livingRenderer) {
            EntityModel<?> model = livingRenderer.m_7200_();
            if (model instanceof HumanoidModel<?>) {
                for (ModelPart renderer : renderers) {
                    // The same fixed values are written to every part passed in, each frame.
                    renderer.f_233554_ = 3.5F;
                    renderer.f_233553_ = 1.5f;
                    renderer.f_233555_ = 1.5f;
                }
            }
        }
    }
}
