/*
 * Base Item with m_41487_(1), extended by deadeffect, feareffect and twistedeffectgreedy.
 */
package com.torsavik.moonstonemod.itemeffect;

import net.minecraft.world.item.Item;

public class effectAAA extends Item {
    public effectAAA() {
        super(new Properties().m_41487_(1));
    }
}
