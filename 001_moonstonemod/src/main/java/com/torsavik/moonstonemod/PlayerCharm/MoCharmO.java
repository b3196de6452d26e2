/*
 * Charm curio that rolls a random fraction once per stack and shows it in its tooltip as a
 * regeneration percentage. curioTick writes the value and the rolled flag to the stack tag, and
 * appendHoverText reads that value back.
 */
package com.torsavik.moonstonemod.PlayerCharm;

import com.torsavik.moonstonemod.Item.Mo;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.SlotContext;

public class MoCharmO extends Mo{
    public static final String size_name = "size_name_o";
    public static final String size = "size_o";

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        if (slotContext.entity() instanceof Player player) {
        // The value is uniform from -0.12 up to, but not including, 0.25; a new one is drawn on
        // each tick while a player wears the charm.
        float s = Mth.nextFloat(RandomSource.create(),-0.12f, 0.25f);
        // Stored only once, while the flag is still unset.
        if (!stack.getOrCreateTag().getBoolean(size_name)){
            stack.getOrCreateTag().putFloat(size,s);
            stack.getOrCreateTag().putBoolean(size_name,true);
        }
        }
    }

    @Override
    public void appendHoverText(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.appendHoverText(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        // The value is scaled by 100 and cast to int, which cuts toward zero: 0.1234 shows 12%,
        // -0.057 shows -5%, and a stack that was never rolled shows 0%.
        pTooltipComponents.add(Component.translatable("Regeneration:" +(int)(pStack.getOrCreateTag().getFloat(size)*100)+"%").withStyle(ChatFormatting.DARK_GREEN).withStyle(ChatFormatting.ITALIC));
    }
}
