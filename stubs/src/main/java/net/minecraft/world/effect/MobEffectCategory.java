// Stand-in for Minecraft's MobEffectCategory (see README).
package net.minecraft.world.effect;

/**
 * No tooltip formatting, unlike the game's enum.
 */
public enum MobEffectCategory { BENEFICIAL, HARMFUL, NEUTRAL }
