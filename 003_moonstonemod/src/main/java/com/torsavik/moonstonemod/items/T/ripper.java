/*
 * Defines a sword item built on an anonymous Tier whose methods return fixed constants, and adds a
 * two-line red tooltip on the client. Each ripper instance creates its own Tier and passes it
 * straight to SwordItem along with the attack modifiers.
 */
package com.torsavik.moonstonemod.items.T;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ripper extends SwordItem 
{
    /**
     * SwordItem receives 3 as the attack damage modifier and -2.0f as the attack speed modifier,
     * with default Properties.
     */
    public ripper()
    {
        // Every Tier method returns a constant that does not depend on stack or world, so changing
        // one number here changes every ripper.
        super(new Tier() {
            @Override
            public int m_6609_() {
                return 2048;
            }

            @Override
            public float m_6624_() {
                return 4.0f;
            }

            @Override
            public float m_6631_() {
                return 1.0f;
            }

            @Override
            public int m_6604_() {
                return 1;
            }

            @Override
            public int m_6601_() {
                return 2;
            }

            @Override
            public Ingredient m_6282_() {
                return Ingredient.f_43901_;
            }

        }, 3, -2.0f, new Properties());
    }

    @OnlyIn(Dist.CLIENT)

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, worldIn, tooltip, flagIn);
        tooltip.add(Component.m_237115_("-自带强力附魔").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("-伤害较低").m_130940_(ChatFormatting.RED));
    }
}
