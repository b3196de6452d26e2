// Stand-in for Minecraft's KeyMapping (see README): a named key; the host presses it.
package net.minecraft.client;

public class KeyMapping {
    private final String name;

    /**
     * Default key and category are dropped; Minecraft's keeps both.
     */
    public KeyMapping(String name, int defaultKey, String category) { this.name = name; }

    public String getName() { return name; }
}
