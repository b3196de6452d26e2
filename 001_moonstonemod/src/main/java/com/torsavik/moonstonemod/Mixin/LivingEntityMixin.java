/*
 * Mixin into LivingEntity that, each time travel returns, gives a player wearing the Speed curio
 * an extra push along the same input vector.
 */
package com.torsavik.moonstonemod.Mixin;

import com.torsavik.moonstonemod.Curio;
import com.torsavik.moonstonemod.INIT.init;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public class LivingEntityMixin {
    @Inject(at = @At("RETURN"), method = "travel(Lnet/minecraft/world/phys/Vec3;)V", cancellable = true)
    public void moonstone$travel(Vec3 pTravelVector, CallbackInfo ci) {
        // The cast through Object lets the mixin class refer to the entity it is applied to.
        LivingEntity living = ((LivingEntity) (Object) this);
        if (living instanceof Player player && Curio.has(player, (Item) init.Speed.get())) {
            // moveRelative adds to delta movement at a quarter of the current speed; for example,
            // speed 0.1 adds 0.025 along the travel vector.
            player.moveRelative(player.getSpeed() * 0.25f, pTravelVector);
        }
    }
}
