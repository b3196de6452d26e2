/*
 * Reports whether an entity has a given item in a Curios slot; a null entity or one lacking a
 * Curios inventory gives false.
 */
package com.torsavik.moonstonemod;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

public class Curio {

    public static boolean has(LivingEntity entity, Item stack) {
        if (entity != null && CuriosApi.getCuriosInventory(entity).isPresent()) {
            List<SlotResult> results = CuriosApi.getCuriosInventory(entity).get().findCurios(stack);
            for (SlotResult result : results) {
                // The first returned slot whose stack is that item ends the loop with true; an
                // empty result list falls through to false.
                if (result.stack().is(stack)) {
                    return true;
                }
            }

        }
        return false;
    }

}
