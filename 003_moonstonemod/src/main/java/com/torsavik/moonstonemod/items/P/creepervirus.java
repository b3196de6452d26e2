package com.torsavik.moonstonemod.items.P;

import com.torsavik.moonstonemod.generic.AAA;

/**
 * Creeper loot with no behaviour of its own here.
 */
public class creepervirus extends AAA {
}
