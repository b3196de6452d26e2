// Stand-in for Minecraft's AbstractMinecart (see README): no movement on rails.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class AbstractMinecart extends Entity {
    public AbstractMinecart(EntityType<?> type, Level level) { super(type, level); }
}
