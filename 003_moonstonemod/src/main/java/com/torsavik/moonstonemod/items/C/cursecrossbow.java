/*
 * An item type that adds no members to the AAA class it extends.
 */
package com.torsavik.moonstonemod.items.C;

import com.torsavik.moonstonemod.generic.AAA;

public class cursecrossbow extends AAA {
}
