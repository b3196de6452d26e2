/*
 * Defines a beneficial mob effect with the given RGB colour and no behaviour of its own.
 */
package com.torsavik.moonstonemod.Effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class Rage extends MobEffect {
    public Rage() {
        super(MobEffectCategory.BENEFICIAL, 0xA9656A);
    }
}
