/*
 * Epic item stacking to 16 with no behaviour of its own. Its only custom code adds one dark gray
 * flavour line to the tooltip.
 */
package com.torsavik.moonstonemod.items.S;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class soulball extends Item {
    public soulball() {
        super(new Item.Properties()
                .m_41487_(16)
                .m_41497_(Rarity.EPIC));
    }
    /**
     * super runs first, so the base item's lines stay above the flavour line. Nothing here depends
     * on the stack, level or advanced flag.
     */
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> components, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, components, pIsAdvanced);
        components.add(Component.m_237115_("-...孤独的...").m_130940_(ChatFormatting.DARK_GRAY));
    }
}
