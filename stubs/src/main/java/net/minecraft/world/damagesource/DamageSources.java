// Stand-in for Minecraft's DamageSources (see README): makes damage sources of the game's damage types.
package net.minecraft.world.damagesource;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /** Sources without an entity are made once, so the older static sources (DamageSource.f_19319_ ...) are the same objects. */
    private static final Map<ResourceKey<DamageType>, DamageSource> PLAIN = new HashMap<>();
    static {
        for (DamageSource s : new DamageSource[] {DamageSource.f_19305_, DamageSource.f_19315_, DamageSource.f_19319_, DamageSource.f_19320_}) PLAIN.put(s.typeKey(), s);
    }

    public DamageSources() {}

    public DamageSource source(ResourceKey<DamageType> key) { return PLAIN.computeIfAbsent(key, DamageSource::new); }
    public DamageSource source(ResourceKey<DamageType> key, Entity entity) { return new DamageSource(key, entity); }
    public DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) { return new DamageSource(key, direct, causing); }

    public DamageSource genericKill() { return source(DamageTypes.GENERIC_KILL); }
    public DamageSource magic() { return m_269425_(); }
    public DamageSource m_269425_() { return source(DamageTypes.MAGIC); }
    public DamageSource indirectMagic(Entity direct, Entity causing) { return source(DamageTypes.INDIRECT_MAGIC, direct, causing); }
    public DamageSource wither() { return source(DamageTypes.WITHER); }
    /** With both entities set it is a player-style explosion, as in the game. */
    public DamageSource explosion(Entity direct, Entity causing) { return source(direct != null && causing != null ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, direct, causing); }
    public DamageSource fall() { return source(DamageTypes.FALL); }
    public DamageSource fallingBlock(Entity block) { return source(DamageTypes.FALLING_BLOCK, block); }
    public DamageSource mobAttack(net.minecraft.world.entity.LivingEntity mob) { return source(DamageTypes.MOB_ATTACK, mob); }
    public DamageSource playerAttack(Player player) { return m_269075_(player); }
    public DamageSource m_269075_(Player player) { return source(DamageTypes.PLAYER_ATTACK, player); }
}
