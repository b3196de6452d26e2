// Stand-in for Minecraft's DamageTypes (see README): keys of the game's damage types.
package net.minecraft.world.damagesource;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
    public static final ResourceKey<Registry<DamageType>> REGISTRY = ResourceKey.createRegistryKey(new ResourceLocation("minecraft", "damage_type"));
    /** The damage type each key names. */
    public static final Map<ResourceKey<DamageType>, DamageType> TYPES = new LinkedHashMap<>();

    public static final ResourceKey<DamageType> GENERIC = register("generic", 0F);
    public static final ResourceKey<DamageType> GENERIC_KILL = register("generic_kill", 0F);
    public static final ResourceKey<DamageType> MAGIC = register("magic", 0F);
    public static final ResourceKey<DamageType> INDIRECT_MAGIC = register("indirect_magic", 0F);
    public static final ResourceKey<DamageType> WITHER = register("wither", 0F);
    public static final ResourceKey<DamageType> IN_FIRE = register("in_fire", 0.1F);
    public static final ResourceKey<DamageType> ON_FIRE = register("on_fire", 0F);
    public static final ResourceKey<DamageType> LAVA = register("lava", 0.1F);
    public static final ResourceKey<DamageType> HOT_FLOOR = register("hot_floor", 0.1F);
    public static final ResourceKey<DamageType> FALL = register("fall", 0F);
    public static final ResourceKey<DamageType> STARVE = register("starve", 0F);
    public static final ResourceKey<DamageType> DROWN = register("drown", 0F);
    public static final ResourceKey<DamageType> FELL_OUT_OF_WORLD = register("out_of_world", 0F);
    public static final ResourceKey<DamageType> LIGHTNING_BOLT = register("lightning_bolt", 0.1F);
    public static final ResourceKey<DamageType> EXPLOSION = register("explosion", 0.1F);
    public static final ResourceKey<DamageType> PLAYER_EXPLOSION = register("player_explosion", 0.1F);
    public static final ResourceKey<DamageType> MOB_ATTACK = register("mob_attack", 0.1F);
    public static final ResourceKey<DamageType> PLAYER_ATTACK = register("player_attack", 0.1F);
    public static final ResourceKey<DamageType> ARROW = register("arrow", 0.1F);
    public static final ResourceKey<DamageType> MOB_PROJECTILE = register("mob_projectile", 0.1F);
    public static final ResourceKey<DamageType> THORNS = register("thorns", 0.1F);
    public static final ResourceKey<DamageType> WITHER_SKULL = register("wither_skull", 0.1F);
    public static final ResourceKey<DamageType> FALLING_BLOCK = register("falling_block", 0.1F);
    public static final ResourceKey<DamageType> DRAGON_BREATH = register("dragon_breath", 0F);

    public static final ResourceKey<DamageType> f_268515_ = MAGIC;
    public static final ResourceKey<DamageType> f_268631_ = IN_FIRE;
    public static final ResourceKey<DamageType> f_268468_ = ON_FIRE;
    public static final ResourceKey<DamageType> f_268546_ = LAVA;
    public static final ResourceKey<DamageType> f_268565_ = EXPLOSION;
    public static final ResourceKey<DamageType> f_268739_ = PLAYER_ATTACK;

    private static ResourceKey<DamageType> register(String name, float exhaustion) {
        ResourceKey<DamageType> key = ResourceKey.create(REGISTRY, new ResourceLocation("minecraft", name));
        TYPES.put(key, new DamageType(name, exhaustion));
        return key;
    }
}
