/*
 * Declares key as a subclass of AAA with an empty constructor.
 */
package com.torsavik.moonstonemod.items.T;

import com.torsavik.moonstonemod.generic.AAA;

public class key extends AAA {
    public key() {
    }
}
