// Stand-in for Minecraft's Screen (see README): modifier keys are public flags the host or a test sets.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class Screen {
    public static boolean shiftDown, controlDown, altDown;
    protected final Component title;

    public Screen(Component title) { this.title = title; }

    public static boolean hasShiftDown() { return shiftDown; }
    public static boolean hasControlDown() { return controlDown; }
    public static boolean hasAltDown() { return altDown; }
    public static boolean m_96638_() { return hasShiftDown(); }
    public static boolean m_96637_() { return hasControlDown(); }
    public static boolean m_96639_() { return hasAltDown(); }
}
