package com.torsavik.moonstonemod.Item.Moon.Head;

import com.torsavik.moonstonemod.Item.Mo;

/**
 * Loot-only Mo curio; it inherits Mo's rules unchanged.
 */
public class MoTongue extends Mo {
}
