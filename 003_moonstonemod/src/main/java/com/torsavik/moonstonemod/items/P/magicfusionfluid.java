/*
 * Plain item with m_41487_ set to 3 and EPIC rarity, and no behaviour of its own.
 */
package com.torsavik.moonstonemod.items.P;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class magicfusionfluid extends Item {
	public magicfusionfluid() {
		super(new Item.Properties().m_41487_(3).m_41497_(Rarity.EPIC));
	}
}
