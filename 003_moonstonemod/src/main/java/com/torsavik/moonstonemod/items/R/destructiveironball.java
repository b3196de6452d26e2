/*
 * Plain item with no behaviour of its own; only its Properties differ, built with 1 and
 * Rarity.EPIC.
 */
package com.torsavik.moonstonemod.items.R;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class destructiveironball extends Item {
	public destructiveironball() {
		super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC));
	}

}
