/*
 * An item type adding no members to the AAA class it extends.
 */
package com.torsavik.moonstonemod.items.P;

import com.torsavik.moonstonemod.generic.AAA;

public class illagersnoses extends AAA {
}
