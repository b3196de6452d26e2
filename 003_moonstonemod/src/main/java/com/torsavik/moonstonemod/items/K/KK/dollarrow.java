/*
 * Declares an AAA subclass whose only member is a no-argument constructor calling super.
 */
package com.torsavik.moonstonemod.items.K.KK;

import com.torsavik.moonstonemod.generic.AAA;

public class dollarrow extends AAA {
    public dollarrow(){
        super();
    }
}
