// Stand-in for Minecraft's Enemy marker (see README): hostile mobs carry it.
package net.minecraft.world.entity.monster;

public interface Enemy {}
