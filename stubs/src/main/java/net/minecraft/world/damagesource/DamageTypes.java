// Stand-in for Minecraft's DamageTypes (see README): keys of the game's damage types.
package net.minecraft.world.damagesource;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Builds each key with a DamageType whose message id is the key path, unlike Minecraft, where
 * damage types come from data and several ids differ (in_fire has inFire, player_attack has
 * player).
 */
public class DamageTypes {
    public static final ResourceKey<Registry<DamageType>> REGISTRY = ResourceKey.createRegistryKey(new ResourceLocation("minecraft", "damage_type"));
    /** The damage type each key names. */
    public static final Map<ResourceKey<DamageType>, DamageType> TYPES = new LinkedHashMap<>();

    public static final ResourceKey<DamageType> GENERIC = register("generic");
    public static final ResourceKey<DamageType> GENERIC_KILL = register("generic_kill");
    public static final ResourceKey<DamageType> MAGIC = register("magic");
    public static final ResourceKey<DamageType> INDIRECT_MAGIC = register("indirect_magic");
    public static final ResourceKey<DamageType> WITHER = register("wither");
    public static final ResourceKey<DamageType> IN_FIRE = register("in_fire");
    public static final ResourceKey<DamageType> ON_FIRE = register("on_fire");
    public static final ResourceKey<DamageType> LAVA = register("lava");
    public static final ResourceKey<DamageType> FALL = register("fall");
    public static final ResourceKey<DamageType> FELL_OUT_OF_WORLD = register("out_of_world");
    public static final ResourceKey<DamageType> EXPLOSION = register("explosion");
    public static final ResourceKey<DamageType> PLAYER_EXPLOSION = register("player_explosion");
    public static final ResourceKey<DamageType> PLAYER_ATTACK = register("player_attack");
    public static final ResourceKey<DamageType> MOB_PROJECTILE = register("mob_projectile");
    public static final ResourceKey<DamageType> MOB_ATTACK = register("mob_attack");
    public static final ResourceKey<DamageType> FALLING_BLOCK = register("falling_block");

    public static final ResourceKey<DamageType> f_268515_ = MAGIC;
    public static final ResourceKey<DamageType> f_268631_ = IN_FIRE;
    public static final ResourceKey<DamageType> f_268468_ = ON_FIRE;
    public static final ResourceKey<DamageType> f_268546_ = LAVA;
    public static final ResourceKey<DamageType> f_268565_ = EXPLOSION;
    public static final ResourceKey<DamageType> f_268739_ = PLAYER_ATTACK;

    private static ResourceKey<DamageType> register(String name) {
        ResourceKey<DamageType> key = ResourceKey.create(REGISTRY, new ResourceLocation("minecraft", name));
        TYPES.put(key, new DamageType(name));
        return key;
    }
}
