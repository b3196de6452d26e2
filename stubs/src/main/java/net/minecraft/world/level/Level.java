// Stand-in for Minecraft's Level (see README): entities, block states and block entities kept in
// plain collections, a seeded random and a clock. Sound, particles and level events are not
// rendered (level events are kept in a list so they can be read back).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level implements BlockGetter {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("the_nether"));
    public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("the_end"));
    public static final ResourceKey<Level> f_46428_ = OVERWORLD, f_46429_ = NETHER, f_46430_ = END;

    public final boolean isClientSide;
    public final boolean f_46443_;
    public final RandomSource random = RandomSource.create();
    protected final List<Entity> entities = new ArrayList<>();
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    /** Level events ({type, x, y, z, data}) raised through levelEvent, for reading back. */
    public final List<int[]> levelEvents = new ArrayList<>();
    public ResourceKey<Level> dimension = OVERWORLD;
    public Holder<Biome> biome = Holder.direct(Biome.PLAINS);
    public Difficulty difficulty = Difficulty.NORMAL;
    public long gameTime;
    public long dayTime;
    /** Sky light stands for the whole level (no light engine). */
    public int skyBrightness = 15;

    public Level(boolean clientSide) { this.isClientSide = clientSide; this.f_46443_ = clientSide; }

    public void setSeed(long seed) { random.setSeed(seed); }
    public boolean isClientSide() { return isClientSide; }
    public boolean m_5776_() { return isClientSide; }
    public RandomSource getRandom() { return random; }
    public ResourceKey<Level> m_46472_() { return dimension; }
    public Difficulty m_46791_() { return difficulty; }
    public void setDayTime(long t) { dayTime = t; }
    /** One game tick of the clock (the host ticks the entities). */
    public void tickTime() { gameTime++; dayTime++; }
    /**
     * Day here follows only the clock, in any dimension, while the game's isDay comes from sky
     * darkness, which weather and fixed-time dimensions change.
     */
    public boolean isDay() { long t = dayTime % 24000; return t < 12542 || t > 23460; }
    public boolean m_46461_() { return isDay(); }
    public boolean isNight() { return !isDay(); }
    public boolean m_46462_() { return isNight(); }
    /**
     * One biome for the whole level here, where the game looks it up per position.
     */
    public Holder<Biome> getBiome(BlockPos pos) { return biome; }
    public Holder<Biome> m_204166_(BlockPos pos) { return getBiome(pos); }
    /**
     * Any non-air block above shuts out the sky here, glass included, where the game goes by sky
     * light.
     */
    public boolean canSeeSky(BlockPos pos) {
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.getX() == pos.getX() && p.getZ() == pos.getZ() && p.getY() > pos.getY() && !e.getValue().isAir()) return false;
        }
        return true;
    }
    public boolean m_45527_(BlockPos pos) { return canSeeSky(pos); }
    /**
     * No block light here, so torches and lava add nothing, and an open sky at night gives a fixed
     * 4.
     */
    public int getMaxLocalRawBrightness(BlockPos pos) { return canSeeSky(pos) ? (isDay() ? skyBrightness : 4) : 0; }
    public int m_46803_(BlockPos pos) { return getMaxLocalRawBrightness(pos); }

    // entities
    public boolean addFreshEntity(Entity entity) {
        // Always succeeds here, and an entity already held is not added twice, while the game can
        // refuse a spawn.
        entity.f_19853_ = this;
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }
    public boolean m_7967_(Entity entity) { return addFreshEntity(entity); }
    public void removeEntity(Entity entity) { entities.remove(entity); }
    /** Every entity added and not removed. */
    public List<Entity> getAllEntities() { List<Entity> l = new ArrayList<>(); for (Entity e : entities) if (!e.isRemoved()) l.add(e); return l; }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> l = new ArrayList<>();
        for (Entity e : getAllEntities()) if (type.isInstance(e) && e.getBoundingBox().intersects(box) && filter.test(type.cast(e))) l.add(type.cast(e));
        return l;
    }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, e -> true); }
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return getEntitiesOfClass(type, box); }
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) { return getEntitiesOfClass(type, box, filter); }
    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> l = new ArrayList<>();
        for (Entity e : getAllEntities()) if (e != except && e.getBoundingBox().intersects(box) && filter.test(e)) l.add(e);
        return l;
    }
    public List<Entity> getEntities(Entity except, AABB box) { return getEntities(except, box, e -> true); }
    public List<Entity> m_45933_(Entity except, AABB box) { return getEntities(except, box); }

    // blocks
    @Override public BlockState getBlockState(BlockPos pos) { BlockState s = blocks.get(pos); return s != null ? s : Blocks.AIR.defaultBlockState(); }
    @Override public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    /** Sets the block; a block that makes a block entity gets a new one, other blocks drop theirs. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        // The flags are ignored here and no neighbour updates or place and remove callbacks run,
        // while the game also returns false when the state is unchanged.
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        if (old.getBlock() != state.getBlock()) {
            blockEntities.remove(pos);
            BlockEntity be = state.getBlock().newBlockEntity(pos, state);
            if (be != null) setBlockEntity(be);
        }
        return true;
    }
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }
    /**
     * Always leaves air here, while the game leaves the position's fluid, so a waterlogged block
     * becomes water.
     */
    public boolean removeBlock(BlockPos pos, boolean moving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }
    public void setBlockEntity(BlockEntity be) { be.setLevel(this); blockEntities.put(be.getBlockPos(), be); }

    // effects that are not rendered
    public void levelEvent(Player player, int type, BlockPos pos, int data) { levelEvents.add(new int[] {type, pos.getX(), pos.getY(), pos.getZ(), data}); }
    public void levelEvent(int type, BlockPos pos, int data) { levelEvent(null, type, pos, data); }
    public void m_46796_(int type, BlockPos pos, int data) { levelEvent(type, pos, data); }
    public void addParticle(ParticleOptions p, double x, double y, double z, double dx, double dy, double dz) {}
    public void m_7106_(ParticleOptions p, double x, double y, double z, double dx, double dy, double dz) { addParticle(p, x, y, z, dx, dy, dz); }
    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { playSound(player, x, y, z, sound, source, volume, pitch); }
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { playSound(player, pos, sound, source, volume, pitch); }

    // explosions: kept in a list; entities within twice the radius, but the exploder, are hurt as in
    // the game (no blocks in the way, so full exposure); blocks are not broken
    public final List<Explosion> explosions = new ArrayList<>();
    protected Explosion explode(Explosion e) {
        explosions.add(e);
        double d = e.radius * 2.0;
        // a projectile's blast is caused by its owner
        Entity causing = e.source instanceof net.minecraft.world.entity.projectile.Projectile p ? p.getOwner() : e.source;
        net.minecraft.world.damagesource.DamageSource src = new net.minecraft.world.damagesource.DamageSources().explosion(e.source, causing);
        for (Entity en : getEntities(e.source, new AABB(e.x - d - 1, e.y - d - 1, e.z - d - 1, e.x + d + 1, e.y + d + 1, e.z + d + 1))) {
            double dist = Math.sqrt(en.distanceToSqr(e.x, e.y, e.z)) / d;
            if (dist > 1.0) continue;
            double impact = 1.0 - dist;
            // Hit entities get no knockback here, unlike the game.
            en.hurt(src, (float) (int) ((impact * impact + impact) / 2.0 * 7.0 * d + 1.0));
        }
        return e;
    }
    public Explosion explode(Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        // BLOCK, MOB and TNT all map to DESTROY here, while the game chooses by game rules, and a
        // mob's blast keeps blocks when mob griefing is off.
        return explode(new Explosion(this, source, x, y, z, radius, fire, interaction == ExplosionInteraction.NONE ? Explosion.BlockInteraction.KEEP : Explosion.BlockInteraction.DESTROY));
    }
    public Explosion explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) { return explode(source, x, y, z, radius, false, interaction); }
    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) { return explode(source, x, y, z, radius, interaction); }
    public Explosion m_255391_(Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) { return explode(source, x, y, z, radius, fire, interaction); }
    public Explosion explode(Entity source, double x, double y, double z, float radius, boolean fire, Explosion.BlockInteraction interaction) { return explode(new Explosion(this, source, x, y, z, radius, fire, interaction)); }
    public Explosion m_46518_(Entity source, double x, double y, double z, float radius, boolean fire, Explosion.BlockInteraction interaction) { return explode(source, x, y, z, radius, fire, interaction); }

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }
}
