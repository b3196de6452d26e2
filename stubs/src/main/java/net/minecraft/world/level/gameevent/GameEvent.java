// Stand-in for Minecraft's GameEvent (see README): a named game event; vibrations are not rebuilt.
package net.minecraft.world.level.gameevent;

public class GameEvent {
    public static final GameEvent ELYTRA_GLIDE = new GameEvent("elytra_glide", 16);
    public static final GameEvent f_223705_ = ELYTRA_GLIDE;
    private final String name;
    public GameEvent(String name, int range) { this.name = name; }
    public String getName() { return name; }
}
