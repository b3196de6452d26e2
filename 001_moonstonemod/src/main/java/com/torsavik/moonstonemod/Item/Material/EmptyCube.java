/*
 * Ectoplasm subclass with no changes: same aqua rarity and no equip rule.
 */
package com.torsavik.moonstonemod.Item.Material;

import com.torsavik.moonstonemod.Item.Ectoplasm;

public class EmptyCube extends Ectoplasm{
}
