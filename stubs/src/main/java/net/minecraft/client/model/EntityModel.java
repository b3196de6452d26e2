// Stand-in for Minecraft's EntityModel (see README).
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public class EntityModel<T extends Entity> extends Model {
    public EntityModel() {}
}
