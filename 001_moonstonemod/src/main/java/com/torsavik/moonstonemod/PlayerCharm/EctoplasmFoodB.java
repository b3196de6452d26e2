package com.torsavik.moonstonemod.PlayerCharm;

import com.torsavik.moonstonemod.Item.Ectoplasm;

/**
 * Starter gift, one of the six given at first login; inherits Ectoplasm unchanged.
 */
public class EctoplasmFoodB extends Ectoplasm {
}
