// Stand-in for Minecraft's DamageSource (see README): a damage type with the entity that caused it and
// the entity that dealt it; the older static sources (1.19.2 names) are kept beside the typed ones.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Keeps only the damage type key and the causing entity: the direct entity given to the
 * three-argument constructor is dropped, unlike Minecraft, where getDirectEntity returns it.
 */
public class DamageSource {
    private static final Set<ResourceKey<DamageType>> FIRE = Set.of(DamageTypes.IN_FIRE, DamageTypes.ON_FIRE, DamageTypes.LAVA);
    private static final Set<ResourceKey<DamageType>> BYPASS_ARMOR = Set.of(DamageTypes.MAGIC, DamageTypes.INDIRECT_MAGIC, DamageTypes.WITHER, DamageTypes.ON_FIRE,
            DamageTypes.FALL, DamageTypes.FELL_OUT_OF_WORLD, DamageTypes.GENERIC_KILL);

    public static final DamageSource f_19305_ = new DamageSource(DamageTypes.IN_FIRE);
    public static final DamageSource f_19315_ = new DamageSource(DamageTypes.FALL);
    public static final DamageSource f_19319_ = new DamageSource(DamageTypes.MAGIC);
    public static final DamageSource f_19320_ = new DamageSource(DamageTypes.WITHER);

    private final ResourceKey<DamageType> key;
    private final Entity causingEntity;

    public DamageSource(ResourceKey<DamageType> key, Entity directEntity, Entity causingEntity) {
        this.key = key; this.causingEntity = causingEntity;
    }
    public DamageSource(ResourceKey<DamageType> key, Entity entity) { this(key, entity, entity); }
    public DamageSource(ResourceKey<DamageType> key) { this(key, null, null); }

    /** Older (1.19.2) factory: melee damage by a player. */
    public static DamageSource m_19344_(Player player) { return new DamageSource(DamageTypes.PLAYER_ATTACK, player); }

    public ResourceKey<DamageType> typeKey() { return key; }
    public DamageType type() { return DamageTypes.TYPES.get(key); }
    public boolean is(ResourceKey<DamageType> k) { return m_276093_(k); }
    public boolean m_276093_(ResourceKey<DamageType> k) { return key.equals(k); }
    public String getMsgId() { return m_19385_(); }
    public String m_19385_() { return type().msgId(); }
    /** The entity responsible (the shooter of an arrow, the attacker). */
    public Entity getEntity() { return m_7639_(); }
    public Entity m_7639_() { return causingEntity; }

    public boolean isFire() { return m_19384_(); }
    public boolean m_19384_() { return FIRE.contains(key); }
    public boolean isBypassArmor() { return m_19376_(); }
    public boolean m_19376_() { return BYPASS_ARMOR.contains(key); }
    public boolean isBypassInvul() { return m_19378_(); }
    public boolean m_19378_() { return key.equals(DamageTypes.FELL_OUT_OF_WORLD) || key.equals(DamageTypes.GENERIC_KILL); }

    @Override public String toString() { return "DamageSource (" + getMsgId() + ")"; }
}
