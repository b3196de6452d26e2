/*
 * Mixin on the Warden entity that declares only a shadow of its m_219459_ method, which takes a
 * LivingEntity.
 */
package com.torsavik.moonstonemod.mixin;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.warden.Warden;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(Warden.class)
public abstract class WardenMixin  {

    @Shadow
    public abstract void m_219459_(LivingEntity entity);
}
