/*
 * A food item whose override of m_5922_ runs the base behaviour, then lowers the shared static
 * nightmareeye.swimTime by 20 when it is above 10. Its tooltip adds two fixed lines below the
 * inherited ones.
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

public class bloodbread extends Item {

    public bloodbread() {
        super(new Item.Properties()
                .m_41487_(64)
                .m_41497_(Rarity.EPIC)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(8)
                        .m_38758_(0.8f)
                        .m_38765_()
                        .m_38767_()));
    }

    public int m_8105_(ItemStack stack) {
        return 32;
    }
    public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
        // super runs first, so the stack returned is the base result, and the counter change below
        // never alters it.
        ItemStack retval = super.m_5922_(itemstack, world, entity);
        // The test is "above 10" but the step is 20, so 30 becomes 10 and 15 becomes -5. Because
        // swimTime is static, one meal changes the value that every user of that class reads.
        if(nightmareeye.swimTime>10){
            nightmareeye.swimTime-=20;}

        return retval;
    }
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        tooltip.add(Component.m_237115_("-治疗你所破碎的灵魂").m_130940_(ChatFormatting.RED));

        tooltip.add(Component.m_237115_("-饱食度: 8, 饱和度: 8").m_130940_(ChatFormatting.DARK_GRAY));

    }
}
