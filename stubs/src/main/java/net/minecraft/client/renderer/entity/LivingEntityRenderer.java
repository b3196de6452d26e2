// Stand-in for Minecraft's LivingEntityRenderer (see README): holds its model; nothing is rendered.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.LivingEntity;

public class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M model;
    public LivingEntityRenderer(M model) { this.model = model; }
    @Override public M m_7200_() { return model; }
}
