// Stand-in for Minecraft's LocalPlayer (see README): the client's own player (Minecraft.f_91074_).
package net.minecraft.client.player;

import net.minecraft.world.level.Level;

public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(Level level, String name) { super(level, name); }
}
