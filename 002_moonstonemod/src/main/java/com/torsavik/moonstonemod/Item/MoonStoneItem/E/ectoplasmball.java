/*
 * Defines a plain food item with no behaviour of its own: it sets rarity RARE, the shared creative
 * tab, and food values 4 and 0.6F built through FoodProperties.Builder.
 */
package com.torsavik.moonstonemod.Item.MoonStoneItem.E;

import com.torsavik.moonstonemod.tab;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class ectoplasmball extends Item {
    public ectoplasmball() {
        super(new Properties()
                .m_41487_(64)
                .m_41497_(Rarity.RARE)
                .m_41491_(tab.CREATIVE_TAB)
                .m_41489_(new FoodProperties.Builder()
                    .m_38765_()
                    .m_38760_(4)
                    .m_38758_(0.6F)
            .m_38767_())
        );
    }

}
