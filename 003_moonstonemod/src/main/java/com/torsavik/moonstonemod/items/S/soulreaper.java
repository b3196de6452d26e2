/*
 * An item type with no members beyond those of AAA, which it extends.
 */
package com.torsavik.moonstonemod.items.S;

import com.torsavik.moonstonemod.generic.AAA;

public class soulreaper extends AAA {
}
