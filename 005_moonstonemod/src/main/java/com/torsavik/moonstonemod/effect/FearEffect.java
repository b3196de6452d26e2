/*
 * Defines a harmful mob effect with colour value zero and no custom behaviour.
 */
package com.torsavik.moonstonemod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class FearEffect extends MobEffect {

    public FearEffect() {
        super(MobEffectCategory.HARMFUL, 0);
    }
}
