/*
 * Provides a food item whose only extra effect happens when eating finishes: it lowers the static
 * counter nightmareeye.swimTime by 5, but only while that counter is above 10. Because swimTime is
 * a static field on nightmareeye, the change is shared by every entity in the same game instance
 * rather than tied to whoever ate. The food values come from the FoodProperties builder in the
 * constructor, while the tooltip shows fixed text.
 */
package com.torsavik.moonstonemod.items.N;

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

/**
 * 食物：食用后减少 nightmareeye.swimTime
 */
public class soulblood extends Item {

    public soulblood() {
        super(new Item.Properties()
                .m_41487_(64)
                .m_41497_(Rarity.EPIC)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(1)
                        .m_38758_(0.1f)
                        .m_38765_()
                        .m_38767_()));
    }

    @Override
    public int m_8105_(ItemStack itemstack) {
        return 32;
    }

    @Override
    public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
        // The normal finish-eating logic runs first, and its returned stack is passed back
        // unchanged after the counter update.
        ItemStack itemStack = super.m_5922_(itemstack, world, entity);
        // The check comes before the subtraction, so the counter only drops from values above 10:
        // 12 becomes 7, 11 becomes 6, and 10 or less is left as it is.
        if (nightmareeye.swimTime > 10) {
            nightmareeye.swimTime -= 5;
        }
        return itemStack;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        // Both tooltip lines are fixed strings and are not read from the FoodProperties set in the
        // constructor.
        tooltip.add(Component.m_237115_("-治疗你所破碎的灵魂").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("-饱食度: 1, 饱和度: 1").m_130940_(ChatFormatting.DARK_GRAY));
    }
}
