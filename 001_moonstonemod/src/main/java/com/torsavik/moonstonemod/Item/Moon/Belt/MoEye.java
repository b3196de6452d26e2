package com.torsavik.moonstonemod.Item.Moon.Belt;

import com.torsavik.moonstonemod.Item.Mo;

/**
 * Loot-only Mo curio; it inherits Mo's rules unchanged.
 */
public class MoEye extends Mo {
}
