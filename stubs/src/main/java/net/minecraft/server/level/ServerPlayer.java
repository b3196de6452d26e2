// Stand-in for Minecraft's ServerPlayer (see README): the server's player; its level is a ServerLevel.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public ServerPlayer(Level level, String name) { super(level, name); }

    @Override public ServerLevel m_9236_() { return (ServerLevel) f_19853_; }
}
