/*
 * Holds a static check that the effect handlers use to test whether an entity has a given item
 * equipped in a Curios slot.
 */
package com.torsavik.moonstonemod.handler;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;

@Mod.EventBusSubscriber(modid = "moonstone")
public class Handler {
    public static boolean hasCurio(final LivingEntity entity, final Item item) {
        // A null entity returns false at once, without calling into Curios.
        return entity != null && CuriosApi.getCuriosHelper().findEquippedCurio(item, entity).isPresent();
    }
}
