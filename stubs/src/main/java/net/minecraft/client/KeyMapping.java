// Stand-in for Minecraft's KeyMapping (see README): a named key; the host presses it.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private final int defaultKey;
    private final String category;
    public boolean isDown;
    public int clickCount;

    public KeyMapping(String name, int defaultKey, String category) { this.name = name; this.defaultKey = defaultKey; this.category = category; }

    public String getName() { return name; }
    public String getCategory() { return category; }
    public int getDefaultKey() { return defaultKey; }
    /** Host action: press (counts a click) or release the key. */
    public void setDown(boolean down) { if (down && !isDown) clickCount++; isDown = down; }
    public boolean isDown() { return isDown; }
    public boolean consumeClick() { if (clickCount == 0) return false; clickCount--; return true; }
}
