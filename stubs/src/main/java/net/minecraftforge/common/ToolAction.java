// Stand-in for Forge's ToolAction (see README): one interned object per action name.
package net.minecraftforge.common;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public class ToolAction {
    private static final Map<String, ToolAction> ACTIONS = new ConcurrentHashMap<>();
    private final String name;
    /**
     * Public unlike in Forge, so new skips the interned map.
     */
    public ToolAction(String name) { this.name = name; }
    public static ToolAction get(String name) { return ACTIONS.computeIfAbsent(name, ToolAction::new); }
    public String name() { return name; }
    public String toString() { return "ToolAction[" + name + "]"; }
}
