// Stand-in for Mojang's Window (see README): a fixed-size window (no display).
package com.mojang.blaze3d.platform;

public class Window {
    /**
     * Fixed size, unlike Minecraft's, which follows the display.
     */
    public int guiScaledWidth = 427, guiScaledHeight = 240;
    public Window() {}
    public int getGuiScaledWidth() { return guiScaledWidth; }
    public int getGuiScaledHeight() { return guiScaledHeight; }
    public int m_85445_() { return guiScaledWidth; }
    public int m_85446_() { return guiScaledHeight; }
}
