// Stand-in for Minecraft's SpriteSet (see README): textures are not loaded.
package net.minecraft.client.particle;

public interface SpriteSet {}
