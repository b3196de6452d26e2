package com.torsavik.moonstonemod.Item.Moon.Head;

import com.torsavik.moonstonemod.Item.REDNot;

/**
 * Inherits REDNot as is, including the DNABook requirement for equipping.
 */
public class DoomStone extends REDNot {
}
