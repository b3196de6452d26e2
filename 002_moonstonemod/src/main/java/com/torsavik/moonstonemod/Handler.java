/*
 * Tests whether a living entity has a given item in a Curios slot.
 */
package com.torsavik.moonstonemod;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;

import top.theillusivec4.curios.api.CuriosApi;

public class Handler {

    /**
     * Returns false for a null entity without querying Curios; otherwise true once any matching
     * curio is found.
     */
    public static boolean hasCurio(LivingEntity player, Item item) {
        return player != null && CuriosApi.getCuriosHelper().findFirstCurio(player, item).isPresent();
    }

}
