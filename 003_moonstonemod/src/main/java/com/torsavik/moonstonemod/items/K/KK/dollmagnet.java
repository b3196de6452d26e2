/*
 * Empty subclass of AAA; all its behaviour is inherited from AAA.
 */
package com.torsavik.moonstonemod.items.K.KK;

import com.torsavik.moonstonemod.generic.AAA;

public class dollmagnet extends AAA {
}
