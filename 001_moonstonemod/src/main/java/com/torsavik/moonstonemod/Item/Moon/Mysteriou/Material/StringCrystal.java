/*
 * Declares a material item type that takes all of its behavior from Mysterious.
 */
package com.torsavik.moonstonemod.Item.Moon.Mysteriou.Material;

import com.torsavik.moonstonemod.Item.Moon.Mysteriou.Mysterious;

public class StringCrystal extends Mysterious {
}
