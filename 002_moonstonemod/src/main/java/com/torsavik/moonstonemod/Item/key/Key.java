/*
 * Holds two key bindings, created with their default key codes, that the client can register for
 * use.
 */
package com.torsavik.moonstonemod.Item.key;

import net.minecraft.client.KeyMapping;

public class Key {

    public static KeyMapping keyMapping_g = new KeyMapping("key.moonstone.g", 71, "key.categories.movement");
    public static KeyMapping keyMapping_r = new KeyMapping("key.moonstone.r", 82, "key.categories.movement");


}
