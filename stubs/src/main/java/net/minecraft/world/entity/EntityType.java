// Stand-in for Minecraft's EntityType (see README): a factory for one kind of entity, with its size.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraft.world.entity.vehicle.MinecartChest;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

    public static final EntityType<Player> PLAYER = new EntityType<>("player", null, 0.6F, 1.8F);
    public static final EntityType<ItemEntity> ITEM = new EntityType<>("item", ItemEntity::new, 0.25F, 0.25F);
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = new EntityType<>("experience_orb", ExperienceOrb::new, 0.5F, 0.5F);
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = new EntityType<>("lightning_bolt", LightningBolt::new, 0.0F, 0.0F);
    public static final EntityType<FallingBlockEntity> FALLING_BLOCK = new EntityType<>("falling_block", FallingBlockEntity::new, 0.98F, 0.98F);
    public static final EntityType<MinecartChest> CHEST_MINECART = new EntityType<>("chest_minecart", MinecartChest::new, 0.98F, 0.7F);
    public static final EntityType<Zombie> ZOMBIE = new EntityType<>("zombie", Zombie::new, 0.6F, 1.95F);
    public static final EntityType<Skeleton> SKELETON = new EntityType<>("skeleton", Skeleton::new, 0.6F, 1.99F);
    public static final EntityType<WitherSkeleton> WITHER_SKELETON = new EntityType<>("wither_skeleton", WitherSkeleton::new, 0.7F, 2.4F);
    public static final EntityType<Creeper> CREEPER = new EntityType<>("creeper", Creeper::new, 0.6F, 1.7F);
    public static final EntityType<Spider> SPIDER = new EntityType<>("spider", Spider::new, 1.4F, 0.9F);
    public static final EntityType<EnderMan> ENDERMAN = new EntityType<>("enderman", EnderMan::new, 0.6F, 2.9F);
    public static final EntityType<ElderGuardian> ELDER_GUARDIAN = new EntityType<>("elder_guardian", ElderGuardian::new, 1.9975F, 1.9975F);
    public static final EntityType<Warden> WARDEN = new EntityType<>("warden", Warden::new, 0.9F, 2.9F);
    public static final EntityType<WitherBoss> WITHER = new EntityType<>("wither", WitherBoss::new, 0.9F, 3.5F);
    public static final EntityType<EnderDragon> ENDER_DRAGON = new EntityType<>("ender_dragon", EnderDragon::new, 16.0F, 8.0F);
    public static final EntityType<IronGolem> IRON_GOLEM = new EntityType<>("iron_golem", IronGolem::new, 1.4F, 2.7F);
    public static final EntityType<Villager> VILLAGER = new EntityType<>("villager", Villager::new, 0.6F, 1.95F);
    public static final EntityType<WitherSkull> WITHER_SKULL = new EntityType<>("wither_skull", WitherSkull::new, 0.3125F, 0.3125F);
    public static final EntityType<EvokerFangs> EVOKER_FANGS = new EntityType<>("evoker_fangs", EvokerFangs::new, 0.5F, 0.8F);
    public static final EntityType<ShulkerBullet> SHULKER_BULLET = new EntityType<>("shulker_bullet", ShulkerBullet::new, 0.3125F, 0.3125F);

    public static final EntityType<LightningBolt> f_20465_ = LIGHTNING_BOLT;
    public static final EntityType<WitherSkeleton> f_20497_ = WITHER_SKELETON;
    public static final EntityType<WitherSkull> f_20498_ = WITHER_SKULL;
    public static final EntityType<EvokerFangs> f_20569_ = EVOKER_FANGS;

    private final EntityFactory<T> factory;
    private final String builtInName;
    private final float width, height;

    public EntityType(String builtInName, EntityFactory<T> factory, float width, float height) {
        this.builtInName = builtInName; this.factory = factory; this.width = width; this.height = height;
    }

    /** A new entity of this type in the level (not yet added to it). */
    public T create(Level level) { return m_20615_(level); }
    public T m_20615_(Level level) { return factory == null ? null : factory.create(this, level); }
    public float getWidth() { return m_20678_(); }
    public float m_20678_() { return width; }
    public float getHeight() { return m_20679_(); }
    public float m_20679_() { return height; }
    /**
     * When neither standin.Registry nor builtInName gives a key this returns null, so the
     * description id becomes entity.unregistered; Minecraft's entity registry instead falls back
     * to its default key, pig.
     */
    public ResourceLocation getKey() {
        ResourceLocation k = standin.Registry.keyOf(this);
        return k != null ? k : builtInName != null ? new ResourceLocation("minecraft", builtInName) : null;
    }
    public String getDescriptionId() { return m_20675_(); }
    public String m_20675_() { ResourceLocation k = getKey(); return k == null ? "entity.unregistered" : "entity." + k.getNamespace() + "." + k.getPath(); }
    @Override public String toString() { return getDescriptionId(); }
}
