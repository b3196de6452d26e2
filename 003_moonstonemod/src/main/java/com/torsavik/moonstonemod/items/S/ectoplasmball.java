/*
 * Epic food item stacking to 64 that gives 2 nutrition with a 0.4 saturation modifier. When eaten,
 * the base item applies the food first. Then the swim-time counter kept on nightmareeye is
 * lowered.
 */
package com.torsavik.moonstonemod.items.S;

import com.torsavik.moonstonemod.items.N.nightmareeye;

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

public class ectoplasmball extends Item {
    public ectoplasmball() {
        super(new Item.Properties()
                .m_41487_(64)
                .m_41497_(Rarity.EPIC)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(2)
                        .m_38758_(0.4F)
                        .m_38765_()
                        .m_38767_()));
    }

    /**
     * Eating takes 32 ticks, 1.6 seconds at 20 ticks per second.
     */
    public int m_8105_(ItemStack itemstack) {
        return 32;
    }

    public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
        ItemStack itemStack = super.m_5922_(itemstack, world, entity);
        // The counter is reached through the class, so one static value drops no matter who eats.
        // It only drops when above 10, e.g. 25 becomes 15 while 10 stays 10.
        if (nightmareeye.swimTime > 10){
            nightmareeye.swimTime = nightmareeye.swimTime - 10;
        }
        return itemStack;
    }

    /**
     * Base tooltip lines come first, then the effect line and the food stats line.
     */
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> components, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, components, pIsAdvanced);
        components.add(Component.m_237115_("-治疗你所破碎的灵魂").m_130940_(ChatFormatting.GOLD));
        components.add(Component.m_237115_("-饱食度: 2, 饱和度: 4").m_130940_(ChatFormatting.DARK_GRAY));
    }
}
