package com.torsavik.moonstonemod.client;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.RenderType;

/**
 * Base of the curio model layers in client/Model: a model drawn with the entity cutout render type
 * whose parts follow the given rotations.
 */
public abstract class ExModel extends Model {
    public ExModel() {
        super(RenderType::m_110458_);
    }

    /**
     * Subclasses set their parts' angles from the wearer's limb swing, its amount and head yaw.
     */
    public abstract void setRotations(float limbSwing, float limbSwingAmount, float pNetHeadYaw);
}
