package com.torsavik.moonstonemod.Item.Moon.Mysteriou;

/**
 * Inherits Mysterious as is, including the MysteriousBook requirement for equipping.
 */
public class GodCup extends Mysterious {
}
