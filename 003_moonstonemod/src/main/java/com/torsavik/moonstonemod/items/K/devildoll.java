/*
 * An item with no code of its own beyond extending AAA.
 */
package com.torsavik.moonstonemod.items.K;

import com.torsavik.moonstonemod.generic.AAA;

public class devildoll extends AAA {

    public devildoll() {
        super();
    }
}
