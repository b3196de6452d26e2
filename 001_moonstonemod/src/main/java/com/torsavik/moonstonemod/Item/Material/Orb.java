package com.torsavik.moonstonemod.Item.Material;

import com.torsavik.moonstonemod.Item.REDNot;

/**
 * Material dropped on kills with DNABook and NightmareOrb worn; used at the anvil for NightmareTreasure.
 */
public class Orb extends REDNot {
}
