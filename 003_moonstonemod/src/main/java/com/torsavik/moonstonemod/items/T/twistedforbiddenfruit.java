/*
 * Defines an edible item that hands the eater a fresh copy of itself. The constructor sets food
 * values through a FoodProperties builder, and m_8105_ returns a fixed 48. m_5922_ runs super,
 * then either returns the copy or gives it to the player.
 */
package com.torsavik.moonstonemod.items.T;

import com.torsavik.moonstonemod.init.InIt;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class twistedforbiddenfruit extends Item
{
    public twistedforbiddenfruit()
    {
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41489_(new FoodProperties.Builder().m_38760_(8).m_38758_(1.4F).m_38757_().m_38767_()));
    }
    @Override
    public int m_8105_(ItemStack stack) {
        return 48;
    }
    @Override
    public ItemStack m_5922_(ItemStack stack, Level worldIn, LivingEntity livingEntityIn) {
        // The copy is built from the registry entry before super runs. It is therefore a new stack
        // of count 1, independent of whatever super does to stack.
        ItemStack retval = new ItemStack(InIt.TWISTEDFORBIDDENFRUIT.get());
        super.m_5922_(stack, worldIn, livingEntityIn);
        // When m_41619_() is true, the copy replaces the used stack. Otherwise the copy goes to
        // the player unless f_35937_ of their m_150110_() is true, and the original stack is
        // returned.
        if (stack.m_41619_()) {
            return retval;
        } else {
            if (livingEntityIn instanceof Player entity && !entity.m_150110_().f_35937_) {
                // If m_36054_ returns false, the copy is passed to m_36176_ with false instead.
                if (!entity.m_150109_().m_36054_(retval))
                    entity.m_36176_(retval, false);
            }
            return stack;
        }
    }
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, worldIn, tooltip, flagIn);

        tooltip.add(Component.m_237115_("-类似于无限食物").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("-食用速度比一般食物稍慢").m_130940_(ChatFormatting.RED));

    }


}
