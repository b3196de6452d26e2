/*
 * Plain Item with m_41487_(1) and no added behavior.
 */
package com.torsavik.moonstonemod.handler;

import net.minecraft.world.item.Item;

public class event2 extends Item {
    public event2() {
        super(new Properties().m_41487_(1));
    }
}
