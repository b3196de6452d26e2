package com.torsavik.moonstonemod.Item.Material;

import com.torsavik.moonstonemod.Item.Ectoplasm;

/**
 * Mob drop; inherits Ectoplasm's rarity, fire resistance and stack size of one unchanged.
 */
public class EctoplasmCube extends Ectoplasm {
}
