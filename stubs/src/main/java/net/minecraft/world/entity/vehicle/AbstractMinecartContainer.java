// Stand-in for Minecraft's AbstractMinecartContainer (see README): its contents are not kept.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class AbstractMinecartContainer extends AbstractMinecart {
    public AbstractMinecartContainer(EntityType<?> type, Level level) { super(type, level); }
}
