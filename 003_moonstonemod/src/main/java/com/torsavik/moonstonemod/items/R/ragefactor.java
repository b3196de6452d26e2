/*
 * Plain item with no behaviour of its own, built with 64 and Rarity.EPIC.
 */
package com.torsavik.moonstonemod.items.R;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class ragefactor extends Item {
	public ragefactor() {
		super(new Properties().m_41487_(64).m_41497_(Rarity.EPIC));
	}

}
