// Stand-in for Minecraft's ServerPlayer (see README): the server's player; its level is a ServerLevel.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public ServerPlayer(Level level, String name) { super(level, name); }
    public ServerPlayer(Level level) { super(level); }

    /** The player's level as a ServerLevel (a ServerPlayer lives in one). */
    public ServerLevel serverLevel() { return m_9236_(); }
    @Override public ServerLevel m_9236_() { return (ServerLevel) f_19853_; }
    public ServerLevel getLevel() { return m_9236_(); }
}
