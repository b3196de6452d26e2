/*
 * Gives the wearer five effects on a repeating timer. Curios calls curioTick every tick, and only
 * server-side ticks that fall on the 200-tick boundary act.
 */
package com.torsavik.moonstonemod.Item.Moon.Mysteriou.Charm;

import com.torsavik.moonstonemod.Item.Moon.Mysteriou.Mysterious;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

public class GodApple extends Mysterious {
    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        if (slotContext.entity() instanceof Player player){
            // At 20 ticks per second, 200 ticks is every 10 seconds. Each effect lasts 15 * 20 =
            // 300 ticks (15 seconds), so each refresh arrives 5 seconds before the previous one
            // runs out and the buffs never lapse while the item is worn.
            if (!player.level().isClientSide && player.tickCount % 200 == 0){
                // Amplifier 0 is level I, and the two true flags mark the effect as ambient and
                // showing particles.
                player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 15 * 20, 0, true, true));
                player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 15 * 20, 0, true, true));
                player.addEffect(new MobEffectInstance(MobEffects.REGENERATION,  15 * 20, 0, true, true));
                player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE,  15 * 20, 0, true, true));
                player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE,  15 * 20, 0, true, true));

            }
        }
    }
}
