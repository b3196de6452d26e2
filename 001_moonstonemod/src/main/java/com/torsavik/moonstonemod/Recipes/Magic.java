package com.torsavik.moonstonemod.Recipes;

import com.torsavik.moonstonemod.Item.REDMagic;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The ritual item. Finishing its use starts the DevilCrystal ritual, and held in the off hand it
 * starts the chest rituals (RecipesHandler).
 */
public class Magic extends REDMagic {
    public int getUseDuration(ItemStack pStack) {
        // 32 ticks of use, the same length as eating; the ritual starts only when the use runs to
        // the end.
        return 32;
    }

    public InteractionResultHolder<ItemStack> use(Level pLevel, Player pPlayer, InteractionHand pHand) {
        pPlayer.startUsingItem(pHand);
        // Starts the hold and reports the use as consumed; the stack stays in hand and is not
        // shrunk.
        return InteractionResultHolder.consume(pPlayer.getItemInHand(pHand));
    }

    /**
     * The stack is returned unshrunk, so the result stack RecipesHandler checks is still Magic.
     */
    public ItemStack finishUsingItem(ItemStack pStack, Level pLevel, LivingEntity livingEntity) {
        return pStack;
    }
}
