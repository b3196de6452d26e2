package com.torsavik.moonstonemod.items.K.G;

import com.torsavik.moonstonemod.generic.AAA;

/**
 * Piglin barter loot with no behaviour of its own; kill_book turns it into gold.
 */
public class stone extends AAA {
}
