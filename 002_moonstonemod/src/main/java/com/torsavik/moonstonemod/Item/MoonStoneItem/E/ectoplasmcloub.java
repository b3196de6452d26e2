/*
 * Defines a plain food item built the same way as ectoplasmball, with rarity RARE and the shared
 * creative tab, but with the larger food values 8 and 0.8F.
 */
package com.torsavik.moonstonemod.Item.MoonStoneItem.E;

import com.torsavik.moonstonemod.tab;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class ectoplasmcloub extends Item {
    public ectoplasmcloub() {
        super(new Properties()
                .m_41487_(64)
                .m_41497_(Rarity.RARE)
                .m_41491_(tab.CREATIVE_TAB)
                .m_41489_(new FoodProperties.Builder()
                        .m_38765_()
                        .m_38760_(8)
                        .m_38758_(0.8F)
                        .m_38767_())
        );
    }

}
