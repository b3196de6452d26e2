// Stand-in for Minecraft's MinecartChest (see README).
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class MinecartChest extends AbstractMinecartContainer {
    public MinecartChest(EntityType<? extends MinecartChest> type, Level level) { super(type, level); }
    public MinecartChest(Level level, double x, double y, double z) { this(EntityType.CHEST_MINECART, level); setPos(x, y, z); }
}
