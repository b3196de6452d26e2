// Stand-in for Minecraft's Entity (see README): plain state (level, position, motion, rotation, box,
// tags, persistent data, fire), no physics, rendering or networking.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps an entity's state in plain fields, with no custom name: getName gives the type's
 * translated name, unlike Minecraft, which shows a custom name when one is set.
 */
public class Entity {
    private static final DamageSources DAMAGE_SOURCES = new DamageSources();

    /** The level the entity is in (Level.addFreshEntity sets it). 001 reads it through level(). */
    public Level f_19853_;
    /** Ticks lived; both names count up in tick(). */
    public int tickCount, f_19797_;
    /** Invulnerability ticks under both names; standin.Game reads the one written since it last set them. */
    public int invulnerableTime, f_19802_;
    public float f_19789_;
    protected final SynchedEntityData f_19804_;
    protected final RandomSource random = RandomSource.create();
    private final EntityType<?> type;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    protected boolean onGround;
    private boolean shiftKeyDown, sprinting, noGravity, glowingTag, invulnerable, removed;
    private int remainingFireTicks;
    private final Set<String> tags = new HashSet<>();
    private CompoundTag persistentData;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        this.f_19804_ = new SynchedEntityData(this);
        m_8097_();
    }

    protected void m_8097_() {}

    // level
    public Level level() { return f_19853_; }
    public Level m_9236_() { return f_19853_; }
    public Level m_20193_() { return f_19853_; }
    public void setLevel(Level level) { f_19853_ = level; }
    public DamageSources damageSources() { return m_269291_(); }
    public DamageSources m_269291_() { return DAMAGE_SOURCES; }
    /** The level's seeded random while in a level, else the entity's own. */
    public RandomSource getRandom() { return m_217043_(); }
    /**
     * While in a level this gives the level's random, unlike Minecraft, where getRandom returns
     * the entity's own random.
     */
    public RandomSource m_217043_() { return f_19853_ != null ? f_19853_.random : random; }
    public EntityType<?> m_6095_() { return type; }

    // tick and removal
    public void tick() { m_8119_(); }
    public void m_8119_() { baseTick(); }
    /**
     * Only counts ticks and burns down fire ticks, unlike Minecraft, whose base tick also deals
     * fire damage each second and handles water, lava and portals.
     */
    public void baseTick() {
        tickCount++; f_19797_++;
        if (remainingFireTicks > 0) remainingFireTicks--;
    }
    public boolean isAlive() { return m_6084_(); }
    public boolean m_6084_() { return !removed; }
    public boolean isRemoved() { return m_213877_(); }
    public boolean m_213877_() { return removed; }
    public void discard() { m_146870_(); }
    public void m_146870_() { remove(RemovalReason.DISCARDED); }
    public void remove(RemovalReason reason) { m_142687_(reason); }
    public void m_142687_(RemovalReason reason) { removed = true; if (f_19853_ != null) f_19853_.removeEntity(this); }
    public void kill() { m_6074_(); }
    public void m_6074_() { remove(RemovalReason.KILLED); }

    /** Plain entities take no damage. */
    public boolean hurt(DamageSource source, float amount) { return m_6469_(source, amount); }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public boolean isInvulnerable() { return m_20147_(); }
    public boolean m_20147_() { return invulnerable; }
    public boolean m_7306_(Entity other) { return this == other; }
    public boolean isAlliedTo(Entity other) { return m_7307_(other); }
    /**
     * Never allied here, unlike Minecraft, which compares the two entities' scoreboard teams.
     */
    public boolean m_7307_(Entity other) { return false; }
    public boolean isPickable() { return m_6087_(); }
    public boolean m_6087_() { return false; }
    public float m_6143_() { return 0.0F; }
    /**
     * Game events are dropped, unlike Minecraft, which passes them to the level at the entity's
     * position.
     */
    public void m_146850_(GameEvent event) {}
    /**
     * Does nothing here, unlike Minecraft, which runs the attacker's and target's enchantment
     * effects such as thorns after damage.
     */
    public void m_19970_(LivingEntity attacker, Entity target) {}

    // position
    public double getX() { return m_20185_(); }
    public double m_20185_() { return x; }
    public double getY() { return m_20186_(); }
    public double m_20186_() { return y; }
    public double getZ() { return m_20189_(); }
    public double m_20189_() { return z; }
    public double getEyeY() { return m_20188_(); }
    public double m_20188_() { return y + getEyeHeight(); }
    public float getEyeHeight() { return m_20192_(); }
    public float m_20192_() { return getBbHeight() * 0.85F; }
    public int m_146903_() { return (int) Math.floor(x); }
    public int m_146904_() { return (int) Math.floor(y); }
    public int m_146907_() { return (int) Math.floor(z); }
    public BlockPos blockPosition() { return m_20183_(); }
    public BlockPos m_20183_() { return new BlockPos(m_146903_(), m_146904_(), m_146907_()); }
    public Vec3 position() { return m_20182_(); }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public Vec3 m_146892_() { return new Vec3(x, getEyeY(), z); }
    public void setPos(double x, double y, double z) { m_6034_(x, y, z); }
    public void m_6034_(double x, double y, double z) { setPosRaw(x, y, z); }
    public void setPos(Vec3 v) { m_146884_(v); }
    public void m_146884_(Vec3 v) { setPos(v.x, v.y, v.z); }
    public void setPosRaw(double x, double y, double z) { m_20343_(x, y, z); }
    public void m_20343_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_6027_(double x, double y, double z) { setPos(x, y, z); }
    public void moveTo(double x, double y, double z, float yRot, float xRot) { m_7678_(x, y, z, yRot, xRot); }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); setYRot(yRot); setXRot(xRot); }
    public double distanceToSqr(double x, double y, double z) { return m_20275_(x, y, z); }
    public double m_20275_(double x, double y, double z) { double a = this.x - x, b = this.y - y, c = this.z - z; return a * a + b * b + c * c; }
    public double distanceToSqr(Vec3 v) { return distanceToSqr(v.x, v.y, v.z); }

    // size
    public float getBbWidth() { return m_20205_(); }
    public float m_20205_() { return type == null ? 0.6F : type.getWidth(); }
    public float getBbHeight() { return m_20206_(); }
    public float m_20206_() { return type == null ? 1.8F : type.getHeight(); }
    public AABB getBoundingBox() { return m_20191_(); }
    public AABB m_20191_() { double w = getBbWidth() / 2.0; return new AABB(x - w, y, z - w, x + w, y + getBbHeight(), z + w); }

    // motion and rotation
    public Vec3 getDeltaMovement() { return m_20184_(); }
    public Vec3 m_20184_() { return deltaMovement; }
    public void setDeltaMovement(Vec3 v) { m_20256_(v); }
    public void m_20256_(Vec3 v) { deltaMovement = v; }
    public void setDeltaMovement(double x, double y, double z) { m_20334_(x, y, z); }
    public void m_20334_(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
    /** Adds the input, turned by the entity's yaw and scaled to speed, to its motion. */
    public void moveRelative(float speed, Vec3 input) { m_19920_(speed, input); }
    public void m_19920_(float speed, Vec3 input) {
        double len = input.lengthSqr();
        if (len < 1.0E-7) return;
        Vec3 v = (len > 1.0 ? input.normalize() : input).scale(speed);
        double sin = Math.sin(yRot * Math.PI / 180.0), cos = Math.cos(yRot * Math.PI / 180.0);
        setDeltaMovement(deltaMovement.add(v.x * cos - v.z * sin, v.y, v.z * cos + v.x * sin));
    }
    public float getYRot() { return m_146908_(); }
    public float m_146908_() { return yRot; }
    public void setYRot(float r) { m_146922_(r); }
    public void m_146922_(float r) { yRot = r; }
    public float getXRot() { return m_146909_(); }
    public float m_146909_() { return xRot; }
    public void setXRot(float r) { m_146926_(r); }
    public void m_146926_(float r) { xRot = r; }
    public Vec3 m_20154_() { return calculateViewVector(xRot, yRot); }
    /**
     * partialTicks is ignored, unlike Minecraft, which blends the previous and current rotation by
     * it.
     */
    public Vec3 m_20252_(float partialTicks) { return calculateViewVector(xRot, yRot); }
    protected Vec3 calculateViewVector(float xRot, float yRot) {
        double f = xRot * Math.PI / 180.0, g = -yRot * Math.PI / 180.0;
        double h = Math.cos(g), i = Math.sin(g), j = Math.cos(f), k = Math.sin(f);
        return new Vec3(i * j, -k, h * j);
    }
    public boolean onGround() { return m_20096_(); }
    public boolean m_20096_() { return onGround; }
    public void setOnGround(boolean b) { m_6853_(b); }
    public void m_6853_(boolean b) { onGround = b; }
    public void setNoGravity(boolean b) { m_20242_(b); }
    public void m_20242_(boolean b) { noGravity = b; }
    public boolean isNoGravity() { return noGravity; }

    // flags
    public boolean m_6144_() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean b) { m_20260_(b); }
    public void m_20260_(boolean b) { shiftKeyDown = b; }
    public boolean m_20142_() { return sprinting; }
    public void setSprinting(boolean b) { m_6858_(b); }
    public void m_6858_(boolean b) { sprinting = b; }
    public boolean hasGlowingTag() { return m_146886_(); }
    public boolean m_146886_() { return glowingTag; }
    public void setGlowingTag(boolean b) { m_146915_(b); }
    public void m_146915_(boolean b) { glowingTag = b; }
    public boolean isOnFire() { return m_6060_(); }
    /**
     * Ignores fire immunity, unlike Minecraft, where a fire-immune entity never counts as on fire.
     */
    public boolean m_6060_() { return remainingFireTicks > 0; }
    public void setSecondsOnFire(int seconds) { m_20254_(seconds); }
    /**
     * Sets seconds * 20 ticks with no reduction, unlike Minecraft, where fire protection on a
     * living entity's armour shortens the time.
     */
    public void m_20254_(int seconds) { if (remainingFireTicks < seconds * 20) remainingFireTicks = seconds * 20; }

    // identity, tags, data
    public UUID getUUID() { return m_20148_(); }
    public UUID m_20148_() { return uuid; }
    public Set<String> getTags() { return m_19880_(); }
    public Set<String> m_19880_() { return tags; }
    public boolean addTag(String tag) { return m_20049_(tag); }
    public boolean m_20049_(String tag) { return tags.size() < 1024 && tags.add(tag); }
    /** Forge/NeoForge extension: data kept with the entity. */
    public CompoundTag getPersistentData() { if (persistentData == null) persistentData = new CompoundTag(); return persistentData; }
    public Component getName() { return m_7755_(); }
    public Component m_7755_() { return Component.translatable(type == null ? "entity.unregistered" : type.getDescriptionId()); }

    // equipment (none for plain entities)
    public Iterable<ItemStack> m_6167_() { return List.of(); }
    public Iterable<ItemStack> m_6168_() { return List.of(); }
    public Iterable<ItemStack> m_20158_() { List<ItemStack> l = new ArrayList<>(); m_6167_().forEach(l::add); m_6168_().forEach(l::add); return l; }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { m_8061_(slot, stack); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {}

    @Override public String toString() {
        return getClass().getSimpleName() + "['" + getName().getString() + "', x=" + x + ", y=" + y + ", z=" + z + "]";
    }

    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION }
}
