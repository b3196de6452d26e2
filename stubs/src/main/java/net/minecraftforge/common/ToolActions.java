// Stand-in for Forge's ToolActions constants (see README).
package net.minecraftforge.common;

import java.util.Set;

/**
 * Forge defines more actions than these.
 */
public class ToolActions {
    public static final ToolAction SHIELD_BLOCK = ToolAction.get("shield_block");
    public static final ToolAction SWORD_DIG = ToolAction.get("sword_dig");
    public static final Set<ToolAction> DEFAULT_SHIELD_ACTIONS = Set.of(SHIELD_BLOCK);
}
