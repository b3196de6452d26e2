// Stand-in for Minecraft's EntityRenderer (see README): nothing is rendered.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public class EntityRenderer<T extends Entity> {
    public EntityRenderer() {}
}
