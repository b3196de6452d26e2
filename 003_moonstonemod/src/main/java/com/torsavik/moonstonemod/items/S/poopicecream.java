/*
 * Uncommon food stacking to 64 with 10 nutrition, a saturation modifier of 1 and one more builder
 * flag. Finishing it first runs the base food handling, then heals the eater directly on top of
 * the food.
 */
package com.torsavik.moonstonemod.items.S;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class poopicecream extends Item {
    public poopicecream() {
        super(new Item.Properties()
                .m_41487_(64)
                .m_41497_(Rarity.UNCOMMON)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(10)
                        .m_38758_(1)
                        .m_38757_()
                        .m_38767_()));
    }

    /**
     * Eating takes 32 ticks, the same as the other foods here.
     */
    public int m_8105_(ItemStack itemstack) {
        return 32;
    }

    public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
        ItemStack itemStack = super.m_5922_(itemstack, world, entity);
        // Runs after super, so the food has already been eaten. It heals 10 health, five hearts,
        // for any living entity that finishes it, not only players.
        entity.m_5634_(10);
        return itemStack;
    }

    /**
     * Lists the heal, a flavour line and the food stats, after the base lines.
     */
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> components, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, components, pIsAdvanced);
        components.add(Component.m_237115_("-食用后立即恢复10点生命值").m_130940_(ChatFormatting.GOLD));
        components.add(Component.m_237115_("-治疗你所破碎的灵魂").m_130940_(ChatFormatting.GOLD));
        components.add(Component.m_237115_("-饱食度: 10, 饱和度: 10").m_130940_(ChatFormatting.DARK_GRAY));
    }
}
