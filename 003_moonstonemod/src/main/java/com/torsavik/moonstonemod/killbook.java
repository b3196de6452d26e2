/*
 * Defines a single-stack item whose server-side use scans dropped item entities near the player
 * and turns recognised combinations into new items, plus a tick listener that runs ongoing effects
 * around some of those results. Using the item gathers every item entity in a 10-block cube around
 * the player. It then tries a fixed sequence of recipes on each live one, and each recipe checks
 * neighbours in a 2-block cube and discards its inputs when it spawns a result. The last user and
 * the five newest doll results are kept in static fields. The listener the constructor registers
 * reads those fields on living-entity ticks to remove projectiles, pull items, heal players or
 * apply effects. Because the fields are static, a later craft of the same kind replaces the
 * tracked entity for every player.
 */
package com.torsavik.moonstonemod;

import com.torsavik.moonstonemod.Particle.TYPES;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

import static com.torsavik.moonstonemod.init.InIt.*;

/**
 * Extends Item so the game calls the use, use-animation and use-duration overrides below. All
 * crafting state lives in static fields, so every instance and every player share it.
 */
public class killbook extends Item {

    /**
     * Set on every server-side use before any recipe runs, even when nothing is crafted. The arrow
     * doll compares projectile owners to this player by reference. Whoever used a book most
     * recently therefore becomes the one owner whose projectiles are spared.
     */
    public static Player You;

    /**
     * Holds the newest DOLLSTRENGTH entity spawned by the recipe that pairs a cube with f_42388_
     * and DEVILDOLL. The listener gives players within 16 blocks of it the effect f_19600_. Only
     * one is tracked, so a new craft makes the older entity inert.
     */
    public static ItemEntity itemStack;

    /**
     * Holds the newest DOLLARMOR entity. While it is alive on the server, the listener gives
     * players within 12 blocks of it the effect f_19606_. A later DOLLARMOR craft overwrites the
     * reference.
     */
    public static ItemEntity ARMOR;

    /**
     * Holds the newest DOLLHEAL entity. The listener heals players within 12 blocks of it on a
     * 40-tick rhythm, while the entity is alive and on the server.
     */
    public static ItemEntity HEAL;

    /**
     * Holds the newest DOLLMAGNET entity. While it is alive, the listener drags every item entity
     * within 64 blocks onto its position.
     */
    public static ItemEntity MAGNET;

    /**
     * Holds the newest DOLLARROW entity. The listener removes projectiles within 12 blocks of it
     * unless the projectile's owner is the player in You.
     */
    public static ItemEntity ARROW;

    /**
     * Stacks to one and shows EPIC rarity. Each construction adds its own onLivingTick listener to
     * the Forge bus, so the effects run once per constructed instance for each living tick event.
     */
    public killbook() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC));

        MinecraftForge.EVENT_BUS.addListener(this::onLivingTick);
    }

    /**
     * Shows the BLOCK use animation while the item is held in use.
     */
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BLOCK;
    }


    /**
     * Use duration of 72000 ticks. At 20 ticks per second that is 3600 seconds, one hour.
     */
    public int m_8105_(ItemStack stack) {
        return 72000;
    }


    // Turns matching groups of dropped items near the player into crafted results.
    @Override
    @Nonnull
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        player.m_21120_(hand);
        // The parent result is taken first and returned unchanged at the end, so the crafting
        // below never alters what the game sees as the outcome of the use.
        var result = super.m_7203_(world, player, hand);
        // Returns on the client side before any scan, so spawning, discarding, damage and
        // teleporting happen only on the server, where entity changes take effect.
        if (world.f_46443_) return result;

        LivingEntity living = player;

        // Recorded before the scan, so the arrow doll's owner check follows whoever used a book
        // last, whether or not a recipe fired.
        You = player;

                // Centre is the player's position raised 0.75. With range 5 the box spans ±5 on
                // every axis, a 10×10×10 cube. Example: a player at (100, 64, 200) gives centre y
                // 64.75 and a box from (95, 59.75, 195) to (105, 69.75, 205).
                Vec3 playerPos = living.m_20182_().m_82520_(0, 0.75, 0);
                int range = 5;
                // A snapshot taken once per use. Results spawned during this call are not in it,
                // so a freshly made item can only feed another recipe on a later use. The f_42590_
                // and KILLBOTTLE recipes search partners in this whole list rather than in a local
                // box.
                List<ItemEntity> itemEntities = living.f_19853_.m_45976_(ItemEntity.class, new AABB(playerPos.f_82479_ - range, playerPos.f_82480_ - range, playerPos.f_82481_ - range, playerPos.f_82479_ + range, playerPos.f_82480_ + range, playerPos.f_82481_ + range));
                for (ItemEntity item : itemEntities) {
                    // Skips entities that an earlier base in this same call already consumed as a
                    // partner, so one item is not used by two recipes through the outer loop.
                    if (!item.m_6084_()) continue;



                    // Every recipe re-queries the world with its own ±1 box around the item, a
                    // 2-block cube raised 0.75. The item itself is in that list, but it cannot
                    // pass a partner check of a different type, so roles are filled by its
                    // neighbours.
                    Vec3 cake = item.m_20182_().m_82520_(0, 0.75, 0);
                    int cakeRange = 1;
                    List<ItemEntity> cakeList = living.f_19853_.m_45976_(ItemEntity.class, new AABB(cake.f_82479_ - cakeRange, cake.f_82480_ - cakeRange, cake.f_82481_ - cakeRange, cake.f_82479_ + cakeRange, cake.f_82480_ + cakeRange, cake.f_82481_ + cakeRange));
                    // There is no count check here; the first matching neighbour spawns one
                    // result and uses up the base item.
                    for (ItemEntity cakeEntity : cakeList) {
                        if (!item.m_6084_()) continue;
                        // First of many recipes with ECTOPLASMCUBE as the base. It needs no count
                        // and no second partner, so a cube lying beside f_42502_ becomes CAKE
                        // before any later cube recipe gets a chance at it.
                        if (item.m_32055_().m_150930_(ECTOPLASMCUBE.get())) {
                            if (cakeEntity.m_32055_().m_150930_(Items.f_42502_)) {

                                // The result is spawned at the base item's position, not at the
                                // player.
                                ItemEntity ii = new ItemEntity(item.m_9236_(), item.m_20185_(), item.m_20186_(), item.m_20189_(), new ItemStack(CAKE.get()));
                                player.m_9236_().m_7967_(ii);

                                // Every recipe gives the same feedback: a sound at the player
                                // (volume 0.5, pitch 0.4, NEUTRAL source) and one particle with
                                // zero velocity at the base item.
                                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                                item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                                // Discarding the base makes the alive guard skip the rest of this
                                // loop and every later recipe for this item. Discarding the
                                // partner makes the outer loop skip it when it comes up.
                                item.m_146870_();
                                cakeEntity.m_146870_();


                            }
                        }
                    }



                    // Tries every ordered triple from the list, n³ combinations. Five nearby
                    // entities mean 125 checks. The three partner types differ, so each role is
                    // filled by a different entity.
                    Vec3 eye = item.m_20182_().m_82520_(0, 0.75, 0);
                    int eyeRange = 1;
                    List<ItemEntity> eyeList = living.f_19853_.m_45976_(ItemEntity.class, new AABB(eye.f_82479_ - eyeRange, eye.f_82480_ - eyeRange, eye.f_82481_ - eyeRange, eye.f_82479_ + eyeRange, eye.f_82480_ + eyeRange, eye.f_82481_ + eyeRange));
                    for (ItemEntity eyeEntity : eyeList) {
                        for (ItemEntity eyeEntity1 : eyeList) {
                            for (ItemEntity eyeEntity2 : eyeList) {
                                if (!item.m_6084_()) continue;
                                if (item.m_32055_().m_150930_(ECTOPLASMCUBE.get())) {
                                    if (eyeEntity.m_32055_().m_150930_(DEVILDOLL.get())) {
                                        if (eyeEntity1.m_32055_().m_150930_(Items.f_42683_)) {
                                            if (eyeEntity2.m_32055_().m_150930_(ZOMBIEEYE.get())) {
                                                // Only the base count is tested: it must be exactly
                                                // 4. Four cubes plus one of each partner give one
                                                // DOLLEYE. Whole entities are discarded, so a
                                                // partner stack of 10 ZOMBIEEYE is used up entirely.
                                                if (item.m_32055_().m_41613_() == 4) {

                                                    ItemEntity ii = new ItemEntity(item.m_9236_(), item.m_20185_(), item.m_20186_(), item.m_20189_(), new ItemStack(DOLLEYE.get()));
                                                    player.m_9236_().m_7967_(ii);

                                                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                                                    item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                                                    item.m_146870_();
                                                    eyeEntity.m_146870_();
                                                    eyeEntity1.m_146870_();
                                                    eyeEntity2.m_146870_();

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }



                    // Needs a base stack of exactly 4 and any DEMONICBLOOD anywhere in the
                    // 10-block snapshot. Stacks of 3 or 5 do nothing. Unlike the local recipes,
                    // this one also checks that the partner is still alive.
                    if (item.m_32055_().m_150930_(Items.f_42590_)) {
                            for (ItemEntity itemEntity : itemEntities) {
                                if (!item.m_6084_() || !itemEntity.m_6084_()) continue;
                                if (itemEntity.m_32055_().m_150930_(DEMONICBLOOD.get())) {
                                    if (item.m_32055_().m_41613_() == 4) {

                                        // Four separate single KILLBOTTLE entities are spawned at
                                        // the player, one for each item in the base stack of 4.
                                        ItemEntity ii = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(KILLBOTTLE.get()));
                                        ItemEntity iiA = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(KILLBOTTLE.get()));
                                        ItemEntity iiAA = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(KILLBOTTLE.get()));
                                        ItemEntity iiAAA = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(KILLBOTTLE.get()));
                                        player.m_9236_().m_7967_(ii);
                                        player.m_9236_().m_7967_(iiA);
                                        player.m_9236_().m_7967_(iiAA);
                                        player.m_9236_().m_7967_(iiAAA);

                                        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                                        item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                                        item.m_146870_();
                                        itemEntity.m_146870_();

                                    }
                                }
                            }

                    }

                    // No count check here. The first matching partner in the 5-block box spawns a
                    // result and deals 10 damage to the player, but only the base item is
                    // discarded, so the partner remains and the recipe repeats on each use.
                    if (item.m_32055_().m_150930_(KILLBOTTLE.get())) {
                        for (ItemEntity itemEntity : itemEntities) {
                            if (!item.m_6084_() || !itemEntity.m_6084_()) continue;
                            if (itemEntity.m_32055_().m_150930_(Items.f_42383_)) {

                                    ItemEntity ii = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(YOURBLOOD.get()));
                                    player.m_9236_().m_7967_(ii);

                                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                                    // Generic damage of 10 points is applied right after the
                                    // result spawns, before the particles and before the base is
                                    // discarded.
                                    player.m_6469_(player.m_269291_().m_269425_(), 10);
                                    double d0 = player.m_20185_();
                                    double d1 = player.m_20186_();
                                    double d2 = player.m_20189_();
                                    // The cast to Object lets the pattern match bind a
                                    // ServerPlayer, whose level sends 65 BLOOD particles at the
                                    // base item's position. They are spread 2.5 on each axis with
                                    // speed 0.1.
                                    if ((Object) player instanceof ServerPlayer serverPlayer) {
                                        serverPlayer.m_9236_().m_8767_(TYPES.BLOOD.get(), item.m_20185_(), item.m_20186_(), item.m_20189_(), 65, 2.5, 2.5, 2.5, 0.1);
                                    }

                                    item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                                    item.m_146870_();

                            }
                        }

                    }



                    // Needs a base stack of exactly 2 and an f_42412_ stack of exactly 64, plus
                    // any f_42411_ and DEVILDOLL. A stack of 63 or fewer f_42412_ never matches.
                    Vec3 arrow = item.m_20182_().m_82520_(0, 0.75, 0);
                    int arrowRange = 1;
                    List<ItemEntity> arrowList = living.f_19853_.m_45976_(ItemEntity.class, new AABB(arrow.f_82479_ - arrowRange, arrow.f_82480_ - arrowRange, arrow.f_82481_ - arrowRange, arrow.f_82479_ + arrowRange, arrow.f_82480_ + arrowRange, arrow.f_82481_ + arrowRange));
                    for (ItemEntity arrowEntity : arrowList) {
                        for (ItemEntity arrowEntity1 : arrowList) {
                            for (ItemEntity arrowEntity2 : arrowList) {
                                if (!item.m_6084_()) continue;
                                if (item.m_32055_().m_150930_(ECTOPLASMCUBE.get())) {
                                    if (arrowEntity.m_32055_().m_150930_(Items.f_42412_)) {
                                        if (arrowEntity1.m_32055_().m_150930_(Items.f_42411_)) {
                                            if (arrowEntity2.m_32055_().m_150930_(DEVILDOLL.get())) {
                                                if (arrowEntity.m_32055_().m_41613_() == 64) {
                                                    if (item.m_32055_().m_41613_() == 2) {

                                                        ItemEntity ii = new ItemEntity(item.m_9236_(), item.m_20185_(), item.m_20186_(), item.m_20189_(), new ItemStack(DOLLARROW.get()));
                                                        // m_32062_ is called on the result, which is stored
                                                        // in ARROW before it is added to the world. The
                                                        // listener tracks only this newest DOLLARROW from
                                                        // then on.
                                                        ii.m_32062_();
                                                        ARROW = ii;
                                                        player.m_9236_().m_7967_(ii);

                                                        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                                                        item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                                                        item.m_146870_();
                                                        arrowEntity.m_146870_();
                                                        arrowEntity1.m_146870_();
                                                        arrowEntity2.m_146870_();

                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }



                    // Two-role loop: the f_41912_ partner must be a single item, the base a stack
                    // of exactly 2, and f_42432_ may be any count. The result is stored in MAGNET.
                    Vec3 magnet = item.m_20182_().m_82520_(0, 0.75, 0);
                    int magnetRange = 1;
                    List<ItemEntity> magnetList = living.f_19853_.m_45976_(ItemEntity.class, new AABB(magnet.f_82479_ - magnetRange, magnet.f_82480_ - magnetRange, magnet.f_82481_ - magnetRange, magnet.f_82479_ + magnetRange, magnet.f_82480_ + magnetRange, magnet.f_82481_ + magnetRange));
                    for (ItemEntity magnetEntity : magnetList) {
                        for (ItemEntity magnetEntity1 : magnetList) {
                            if (!item.m_6084_()) continue;
                            if (item.m_32055_().m_150930_(ECTOPLASMCUBE.get())) {
                                if (magnetEntity.m_32055_().m_150930_(Items.f_41912_)) {
                                    if (magnetEntity1.m_32055_().m_150930_(Items.f_42432_)) {
                                        if (magnetEntity.m_32055_().m_41613_() == 1) {
                                            if (item.m_32055_().m_41613_() == 2) {

                                                ItemEntity ii = new ItemEntity(item.m_9236_(), item.m_20185_(), item.m_20186_(), item.m_20189_(), new ItemStack(DOLLMAGNET.get()));
                                                ii.m_32062_();
                                                MAGNET = ii;
                                                player.m_9236_().m_7967_(ii);

                                                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                                                item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                                                item.m_146870_();
                                                magnetEntity.m_146870_();
                                                magnetEntity1.m_146870_();

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }



                    // Needs a base of exactly 2, f_42754_ of exactly 8, and any f_42729_ and
                    // DEVILDOLL. It spawns no item; its output is relocating the player's tamed
                    // animals.
                    Vec3 space = item.m_20182_().m_82520_(0, 0.75, 0);
                    int spaceRange = 1;
                    List<ItemEntity> spaceList = living.f_19853_.m_45976_(ItemEntity.class, new AABB(space.f_82479_ - spaceRange, space.f_82480_ - spaceRange, space.f_82481_ - spaceRange, space.f_82479_ + spaceRange, space.f_82480_ + spaceRange, space.f_82481_ + spaceRange));
                    for (ItemEntity spaceEntity : spaceList) {
                        for (ItemEntity spaceEntity1 : spaceList) {
                            for (ItemEntity spaceEntity2 : spaceList) {
                                if (!item.m_6084_()) continue;
                                if (item.m_32055_().m_150930_(ECTOPLASMCUBE.get())) {
                                    if (spaceEntity.m_32055_().m_150930_(Items.f_42754_)) {
                                        if (spaceEntity1.m_32055_().m_150930_(Items.f_42729_)) {
                                            if (spaceEntity2.m_32055_().m_150930_(DEVILDOLL.get())) {
                                                if (spaceEntity.m_32055_().m_41613_() == 8) {
                                                    if (item.m_32055_().m_41613_() == 2) {
                                                        // Requires more than 11 health before the 10 damage
                                                        // applied at the end. A player at 12 health drops to
                                                        // 2 if the full 10 lands, and one at 11 cannot use
                                                        // the recipe.
                                                        if(player.m_21223_() > 11) {

                                                            Vec3 SPACEPos = item.m_20182_().m_82520_(0, 0.75, 0);
                                                            int SPACErange = 1024;
                                                            // Searches ±1024 around the base, a 2048-block cube.
                                                            // Each TamableAnimal whose owner is this exact
                                                            // player, compared by reference, is moved to the
                                                            // base item's position.
                                                            List<TamableAnimal> tamableAnimals = item.f_19853_.m_45976_(TamableAnimal.class, new AABB(SPACEPos.f_82479_ - SPACErange, SPACEPos.f_82480_ - SPACErange, SPACEPos.f_82481_ - SPACErange, SPACEPos.f_82479_ + SPACErange, SPACEPos.f_82480_ + SPACErange, SPACEPos.f_82481_ + SPACErange));
                                                            for (TamableAnimal animal : tamableAnimals) {
                                                                if (animal != null && animal.m_269323_() == player) {
                                                                    animal.m_6034_(item.m_20185_(), item.m_20186_(), item.m_20189_());
                                                                }
                                                            }

                                                            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                                                            item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                                                            item.m_146870_();
                                                            spaceEntity.m_146870_();
                                                            spaceEntity1.m_146870_();
                                                            spaceEntity2.m_146870_();
                                                            // Damage comes after the inputs are discarded, so
                                                            // the animals have already moved and the items are
                                                            // gone when it lands.
                                                            player.m_6469_(player.m_269291_().m_269425_(), 10);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }



                    // The f_42616_ partner must be exactly 4, with any DEVILDOLL. The cube base
                    // count is not tested, so the whole cube stack is consumed whatever its size.
                    // The result is stored in HEAL.
                    Vec3 heal = item.m_20182_().m_82520_(0, 0.75, 0);
                    int healRange = 1;
                    List<ItemEntity> healList = living.f_19853_.m_45976_(ItemEntity.class, new AABB(heal.f_82479_ - healRange, heal.f_82480_ - healRange, heal.f_82481_ - healRange, heal.f_82479_ + healRange, heal.f_82480_ + healRange, heal.f_82481_ + healRange));
                    for (ItemEntity healEntity : healList) {
                        for (ItemEntity healEntity1 : healList) {
                            if (!item.m_6084_()) continue;
                            if (item.m_32055_().m_150930_(ECTOPLASMCUBE.get())) {
                                if (healEntity.m_32055_().m_150930_(Items.f_42616_)) {
                                    if (healEntity1.m_32055_().m_150930_(DEVILDOLL.get())) {
                                        if (healEntity.m_32055_().m_41613_() == 4) {

                                            ItemEntity ii = new ItemEntity(item.m_9236_(), item.m_20185_(), item.m_20186_(), item.m_20189_(), new ItemStack(DOLLHEAL.get()));
                                            ii.m_32062_();
                                            HEAL = ii;
                                            player.m_9236_().m_7967_(ii);

                                            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                                            item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                                            item.m_146870_();
                                            healEntity.m_146870_();
                                            healEntity1.m_146870_();

                                        }
                                    }
                                }
                            }
                        }
                    }



                    // No count checks at all: any cube stack with any f_42740_ and DEVILDOLL
                    // nearby becomes DOLLARMOR, which is stored in ARMOR.
                    Vec3 armor = item.m_20182_().m_82520_(0, 0.75, 0);
                    int armorRange = 1;
                    List<ItemEntity> armorList = living.f_19853_.m_45976_(ItemEntity.class, new AABB(armor.f_82479_ - armorRange, armor.f_82480_ - armorRange, armor.f_82481_ - armorRange, armor.f_82479_ + armorRange, armor.f_82480_ + armorRange, armor.f_82481_ + armorRange));
                    for (ItemEntity armorEntity : armorList) {
                        for (ItemEntity armorEntity1 : armorList) {
                            if (!item.m_6084_()) continue;
                            if (item.m_32055_().m_150930_(ECTOPLASMCUBE.get())) {
                                if (armorEntity.m_32055_().m_150930_(Items.f_42740_)) {
                                    if (armorEntity1.m_32055_().m_150930_(DEVILDOLL.get())) {

                                        ItemEntity ii = new ItemEntity(item.m_9236_(), item.m_20185_(), item.m_20186_(), item.m_20189_(), new ItemStack(DOLLARMOR.get()));
                                        ii.m_32062_();
                                        ARMOR = ii;
                                        player.m_9236_().m_7967_(ii);

                                        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                                        item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                                        item.m_146870_();
                                        armorEntity.m_146870_();
                                        armorEntity1.m_146870_();

                                    }
                                }
                            }
                        }
                    }



                    // No count checks: a cube with any f_42388_ and DEVILDOLL nearby becomes
                    // DOLLSTRENGTH, which is stored in the itemStack field.
                    Vec3 doll = item.m_20182_().m_82520_(0, 0.75, 0);
                    int dollRange = 1;
                    List<ItemEntity> dollList = living.f_19853_.m_45976_(ItemEntity.class, new AABB(doll.f_82479_ - dollRange, doll.f_82480_ - dollRange, doll.f_82481_ - dollRange, doll.f_82479_ + dollRange, doll.f_82480_ + dollRange, doll.f_82481_ + dollRange));
                    for (ItemEntity dollEntity : dollList) {
                        for (ItemEntity dollEntity1 : dollList) {
                            if (!item.m_6084_()) continue;
                            if (item.m_32055_().m_150930_(ECTOPLASMCUBE.get())) {
                                if (dollEntity.m_32055_().m_150930_(Items.f_42388_)) {
                                    if (dollEntity1.m_32055_().m_150930_(DEVILDOLL.get())) {

                                        ItemEntity ii = new ItemEntity(item.m_9236_(), item.m_20185_(), item.m_20186_(), item.m_20189_(), new ItemStack(DOLLSTRENGTH.get()));
                                        ii.m_32062_();
                                        itemStack = ii;
                                        player.m_9236_().m_7967_(ii);

                                        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                                        item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                                        item.m_146870_();
                                        dollEntity.m_146870_();
                                        dollEntity1.m_146870_();

                                    }
                                }
                            }
                        }
                    }



                    // Needs no partner and no count: a BADGEOFTHEDEAD entity of any stack size in
                    // range becomes one KILLHEAD at the player. A stack of 3 badges yields a
                    // single KILLHEAD.
                    if (item.m_32055_().m_150930_(BADGEOFTHEDEAD.get())) {

                        ItemEntity ii = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(KILLHEAD.get()));
                        player.m_9236_().m_7967_(ii);

                        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                        item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                        item.m_146870_();

                    }

                    // KILLHEAD turns into DEVILDOLL. Results are not in the snapshot, so a badge
                    // takes two uses to become a DEVILDOLL.
                    if (item.m_32055_().m_150930_(KILLHEAD.get())) {

                        ItemEntity ii = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(DEVILDOLL.get()));
                        player.m_9236_().m_7967_(ii);

                        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                        item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                        item.m_146870_();

                    }



                    Vec3 book = item.m_20182_().m_82520_(0, 0.75, 0);
                    int bookRange = 1;
                    List<ItemEntity> bookList = living.f_19853_.m_45976_(ItemEntity.class, new AABB(book.f_82479_ - bookRange, book.f_82480_ - bookRange, book.f_82481_ - bookRange, book.f_82479_ + bookRange, book.f_82480_ + bookRange, book.f_82481_ + bookRange));
                    for (ItemEntity bookEntity : bookList) {
                            if (!item.m_6084_()) continue;
                            // Same base item for the five recipes below. The first match discards
                            // the base, so the remaining loops skip it.
                            if (item.m_32055_().m_150930_(Items.f_42517_)) {
                                // The first book recipe: the f_42612_ partner must be exactly 8,
                                // and the base count is never tested. Because it runs first, it
                                // wins over the other book recipes when its partner is present.
                                if (bookEntity.m_32055_().m_150930_(Items.f_42612_)) {
                                    if (bookEntity.m_32055_().m_41613_() == 8) {

                                        ItemEntity ii = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(TABOOBOOKSYMBIOSIS.get()));
                                        player.m_9236_().m_7967_(ii);

                                        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                                        item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                                        item.m_146870_();
                                        bookEntity.m_146870_();

                                    }
                                }
                            }
                    }

                    // Needs f_42754_ of exactly 16 and any f_42690_. A stack of 16 plus one
                    // f_42690_ next to the base gives TABOOBOOKSECRET.
                    for (ItemEntity bookEntity : bookList) {
                        for (ItemEntity bookEntity1 : bookList) {
                            if (!item.m_6084_()) continue;
                            if (item.m_32055_().m_150930_(Items.f_42517_)) {
                                if (bookEntity.m_32055_().m_150930_(Items.f_42754_)) {
                                    if (bookEntity1.m_32055_().m_150930_(Items.f_42690_)) {
                                        if (bookEntity.m_32055_().m_41613_() == 16) {

                                            ItemEntity ii = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(TABOOBOOKSECRET.get()));
                                            player.m_9236_().m_7967_(ii);

                                            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                                            item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                                            item.m_146870_();
                                            bookEntity.m_146870_();
                                            bookEntity1.m_146870_();

                                        }
                                    }
                                }
                            }
                        }
                    }

                    // BIGGREEDYCRYSTAL comes from a later cube recipe that itself needs
                    // GREEDYCRYSTAL. GREEDYCRYSTAL to BIGGREEDYCRYSTAL to TABOOBOOKGREED therefore
                    // takes separate uses.
                    for (ItemEntity bookEntity : bookList) {
                            if (!item.m_6084_()) continue;
                            if (item.m_32055_().m_150930_(Items.f_42517_)) {
                                if (bookEntity.m_32055_().m_150930_(BIGGREEDYCRYSTAL.get())) {

                                        ItemEntity ii = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(TABOOBOOKGREED.get()));
                                        player.m_9236_().m_7967_(ii);

                                        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                                        item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                                        item.m_146870_();
                                        bookEntity.m_146870_();

                                }
                            }
                    }

                    // SLAYER comes from the BLOOD and BADGEOFTHEDEAD recipe further down, so it
                    // must have been crafted on an earlier use.
                    for (ItemEntity bookEntity : bookList) {
                        if (!item.m_6084_()) continue;
                        if (item.m_32055_().m_150930_(Items.f_42517_)) {
                            if (bookEntity.m_32055_().m_150930_(SLAYER.get())) {

                                ItemEntity ii = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(TABOOBOOKDEPARTED.get()));
                                player.m_9236_().m_7967_(ii);

                                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                                item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                                item.m_146870_();
                                bookEntity.m_146870_();

                            }
                        }
                    }

                    // Any ZOMBIEEYE next to the base gives TABOOBOOKVANISH. ZOMBIEEYE is also a
                    // partner in the DOLLEYE recipe above, which runs first but needs a cube base
                    // rather than this one.
                    for (ItemEntity bookEntity : bookList) {
                        if (!item.m_6084_()) continue;
                        if (item.m_32055_().m_150930_(Items.f_42517_)) {
                            if (bookEntity.m_32055_().m_150930_(ZOMBIEEYE.get())) {

                                ItemEntity ii = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(TABOOBOOKVANISH.get()));
                                player.m_9236_().m_7967_(ii);

                                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                                item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                                item.m_146870_();
                                bookEntity.m_146870_();

                            }
                        }
                    }



                    // The SOULCLOUB partner must be exactly 8, and f_42415_ may be any count. This
                    // recipe and the next two share the cube base and the f_42415_ partner, so
                    // when several third partners are present, the order here decides which result
                    // is made.
                    Vec3 cube = item.m_20182_().m_82520_(0, 0.75, 0);
                    int cubeRange = 1;
                    List<ItemEntity> cubeList = living.f_19853_.m_45976_(ItemEntity.class, new AABB(cube.f_82479_ - cubeRange, cube.f_82480_ - cubeRange, cube.f_82481_ - cubeRange, cube.f_82479_ + cubeRange, cube.f_82480_ + cubeRange, cube.f_82481_ + cubeRange));
                    for (ItemEntity cubeEntity : cubeList) {
                        for (ItemEntity cubeEntity1 : cubeList) {
                            if (!item.m_6084_()) continue;
                            if (item.m_32055_().m_150930_(ECTOPLASMCUBE.get())) {
                                if (cubeEntity.m_32055_().m_150930_(Items.f_42415_)) {
                                    if (cubeEntity1.m_32055_().m_150930_(SOULCLOUB.get())) {
                                        if (cubeEntity1.m_32055_().m_41613_() == 8) {

                                            ItemEntity ii = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(SOULCUBE.get()));
                                            player.m_9236_().m_7967_(ii);

                                            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                                            item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                                            item.m_146870_();
                                            cubeEntity.m_146870_();
                                            cubeEntity1.m_146870_();

                                        }
                                    }
                                }
                            }
                        }
                    }


                    // A cube, any f_42415_ and any GREEDYCRYSTAL make BIGGREEDYCRYSTAL at the
                    // player. It loses to the SOULCUBE recipe when a stack of exactly 8 SOULCLOUB
                    // is also beside the cube.
                    Vec3 biggreed = item.m_20182_().m_82520_(0, 0.75, 0);
                    int biggreedRange = 1;
                    List<ItemEntity> biggreedList = living.f_19853_.m_45976_(ItemEntity.class, new AABB(biggreed.f_82479_ - biggreedRange, biggreed.f_82480_ - biggreedRange, biggreed.f_82481_ - biggreedRange, biggreed.f_82479_ + biggreedRange, biggreed.f_82480_ + biggreedRange, biggreed.f_82481_ + biggreedRange));
                    for (ItemEntity biggreedEntity : biggreedList) {
                        for (ItemEntity biggreedEntity1 : biggreedList) {
                            if (!item.m_6084_()) continue;
                            if (item.m_32055_().m_150930_(ECTOPLASMCUBE.get())) {
                                if (biggreedEntity.m_32055_().m_150930_(Items.f_42415_)) {
                                    if (biggreedEntity1.m_32055_().m_150930_(GREEDYCRYSTAL.get())) {

                                            ItemEntity ii = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(BIGGREEDYCRYSTAL.get()));
                                            player.m_9236_().m_7967_(ii);

                                            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                                            item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                                            item.m_146870_();
                                            biggreedEntity.m_146870_();
                                            biggreedEntity1.m_146870_();

                                    }
                                }
                            }
                        }
                    }



                    // Same shape as the previous recipe with WARCRYSTAL as the third input.
                    // WARCRYSTAL is made by the next recipe, on an earlier use.
                    Vec3 bigwar = item.m_20182_().m_82520_(0, 0.75, 0);
                    int bigwarRange = 1;
                    List<ItemEntity> bigwarList = living.f_19853_.m_45976_(ItemEntity.class, new AABB(bigwar.f_82479_ - bigwarRange, bigwar.f_82480_ - bigwarRange, bigwar.f_82481_ - bigwarRange, bigwar.f_82479_ + bigwarRange, bigwar.f_82480_ + bigwarRange, bigwar.f_82481_ + bigwarRange));
                    for (ItemEntity bigwarEntity : bigwarList) {
                        for (ItemEntity bigwarEntity1 : bigwarList) {
                            if (!item.m_6084_()) continue;
                            if (item.m_32055_().m_150930_(ECTOPLASMCUBE.get())) {
                                if (bigwarEntity.m_32055_().m_150930_(Items.f_42415_)) {
                                    if (bigwarEntity1.m_32055_().m_150930_(WARCRYSTAL.get())) {

                                        ItemEntity ii = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(BIGWARCRYSTAL.get()));
                                        player.m_9236_().m_7967_(ii);

                                        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                                        item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                                        item.m_146870_();
                                        bigwarEntity.m_146870_();
                                        bigwarEntity1.m_146870_();

                                    }
                                }
                            }
                        }
                    }



                    // The base here is f_41912_ of any count, and both partners must be single
                    // items. The same type is a partner in the magnet recipe, so whichever base
                    // the outer loop reaches first consumes it.
                    Vec3 war = item.m_20182_().m_82520_(0, 0.75, 0);
                    int warRange = 1;
                    List<ItemEntity> warList = living.f_19853_.m_45976_(ItemEntity.class, new AABB(war.f_82479_ - warRange, war.f_82480_ - warRange, war.f_82481_ - warRange, war.f_82479_ + warRange, war.f_82480_ + warRange, war.f_82481_ + warRange));
                    for (ItemEntity warEntity : warList) {
                        for (ItemEntity warEntity1 : warList) {
                            if (!item.m_6084_()) continue;
                            if (item.m_32055_().m_150930_(Items.f_41912_)) {
                                if (warEntity.m_32055_().m_150930_(Items.f_42430_)) {
                                    if (warEntity1.m_32055_().m_150930_(Items.f_42415_)) {
                                        if (warEntity.m_32055_().m_41613_() == 1) {
                                            if (warEntity1.m_32055_().m_41613_() == 1) {

                                                ItemEntity ii = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(WARCRYSTAL.get()));
                                                player.m_9236_().m_7967_(ii);

                                                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                                                item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                                                item.m_146870_();
                                                warEntity.m_146870_();
                                                warEntity1.m_146870_();

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }



                    // A cube with a single f_42110_ and a single f_42415_ becomes GREEDYCRYSTAL,
                    // the first step of the greed chain. Stacks of 2 or more of either partner do
                    // nothing.
                    Vec3 greed = item.m_20182_().m_82520_(0, 0.75, 0);
                    int greedRange = 1;
                    List<ItemEntity> greedList = living.f_19853_.m_45976_(ItemEntity.class, new AABB(greed.f_82479_ - greedRange, greed.f_82480_ - greedRange, greed.f_82481_ - greedRange, greed.f_82479_ + greedRange, greed.f_82480_ + greedRange, greed.f_82481_ + greedRange));
                    for (ItemEntity greedEntity : greedList) {
                        for (ItemEntity greedEntity1 : greedList) {
                            if (!item.m_6084_()) continue;
                            if (item.m_32055_().m_150930_(ECTOPLASMCUBE.get())) {
                                if (greedEntity.m_32055_().m_150930_(Items.f_42110_)) {
                                    if (greedEntity1.m_32055_().m_150930_(Items.f_42415_)) {
                                        if (greedEntity.m_32055_().m_41613_() == 1) {
                                            if (greedEntity1.m_32055_().m_41613_() == 1) {

                                                ItemEntity ii = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(GREEDYCRYSTAL.get()));
                                                player.m_9236_().m_7967_(ii);

                                                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                                                item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                                                item.m_146870_();
                                                greedEntity.m_146870_();
                                                greedEntity1.m_146870_();

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }



                    // A PURESOUL base with any WHITEORB beside it gives BLACKORB. WHITEORB is made
                    // by the next recipe, so it has to exist from an earlier use.
                    Vec3 black = item.m_20182_().m_82520_(0, 0.75, 0);
                    int blackRange = 1;
                    List<ItemEntity> blackList = living.f_19853_.m_45976_(ItemEntity.class, new AABB(black.f_82479_ - blackRange, black.f_82480_ - blackRange, black.f_82481_ - blackRange, black.f_82479_ + blackRange, black.f_82480_ + blackRange, black.f_82481_ + blackRange));
                    for (ItemEntity blackEntity : blackList) {
                            if (!item.m_6084_()) continue;
                            if (item.m_32055_().m_150930_(PURESOUL.get())) {
                                if (blackEntity.m_32055_().m_150930_(WHITEORB.get())) {

                                        ItemEntity ii = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(BLACKORB.get()));
                                        player.m_9236_().m_7967_(ii);

                                        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                                        item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                                        item.m_146870_();
                                        blackEntity.m_146870_();

                                }
                            }
                    }



                    // The base f_42686_ must be exactly 2, with any ECTOPLASMCUBE beside it. Here
                    // the cube is a partner rather than the base.
                    Vec3 orb = item.m_20182_().m_82520_(0, 0.75, 0);
                    int orbRange = 1;
                    List<ItemEntity> orbList = living.f_19853_.m_45976_(ItemEntity.class, new AABB(orb.f_82479_ - orbRange, orb.f_82480_ - orbRange, orb.f_82481_ - orbRange, orb.f_82479_ + orbRange, orb.f_82480_ + orbRange, orb.f_82481_ + orbRange));
                    for (ItemEntity orbEntity : orbList) {
                        if (!item.m_6084_()) continue;
                        if (item.m_32055_().m_150930_(Items.f_42686_)) {
                            if (orbEntity.m_32055_().m_150930_(ECTOPLASMCUBE.get())) {
                                if (item.m_32055_().m_41613_() == 2) {

                                        ItemEntity ii = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(WHITEORB.get()));
                                        player.m_9236_().m_7967_(ii);

                                        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                                        item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                                        item.m_146870_();
                                        orbEntity.m_146870_();

                                }
                            }
                        }
                    }



                   // Ordered triples as in the DOLLEYE recipe, with no counts tested. An f_41999_
                   // base next to all three ectoplasm items becomes GUARDIAN before the
                   // single-item block could turn it into ARTIFICIALSLATE.
                   Vec3 tai_tan = item.m_20182_().m_82520_(0, 0.75, 0);
                   int tai_tanRange = 1;
                   List<ItemEntity> tai_tanList = living.f_19853_.m_45976_(ItemEntity.class, new AABB(tai_tan.f_82479_ - tai_tanRange, tai_tan.f_82480_ - tai_tanRange, tai_tan.f_82481_ - tai_tanRange, tai_tan.f_82479_ + tai_tanRange, tai_tan.f_82480_ + tai_tanRange, tai_tan.f_82481_ + tai_tanRange));
                   for (ItemEntity tai_tanEntity : tai_tanList) {
                       for (ItemEntity tai_tanEntity1 : tai_tanList) {
                           for (ItemEntity tai_tanEntity2 : tai_tanList) {
                           if (!item.m_6084_()) continue;
                           if (item.m_32055_().m_150930_(Items.f_41999_)) {
                               if (tai_tanEntity.m_32055_().m_150930_(ECTOPLASMBALL.get())) {
                                   if (tai_tanEntity1.m_32055_().m_150930_(ECTOPLASMCUBE.get())) {
                                       if (tai_tanEntity2.m_32055_().m_150930_(ECTOPLASMCLOUB.get())) {

                                           ItemEntity ii = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(GUARDIAN.get()));
                                           player.m_9236_().m_7967_(ii);

                                           player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                                           item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                                           // All four particle calls use the base item's
                                           // coordinates, even when called through a partner's
                                           // level, so the whole burst appears at the base.
                                           tai_tanEntity.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                                           tai_tanEntity1.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                                           tai_tanEntity2.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                                           item.m_146870_();
                                           tai_tanEntity.m_146870_();
                                           tai_tanEntity1.m_146870_();
                                           tai_tanEntity2.m_146870_();

                                       }
                                   }
                               }
                           }
                       }
                   }
                }



                    // A cube with any f_42437_ beside it becomes SUPERAPPLE at the player. Neither
                    // count is tested.
                    Vec3 apple = item.m_20182_().m_82520_(0, 0.75, 0);
                    int appleRange = 1;
                    List<ItemEntity> appleList = living.f_19853_.m_45976_(ItemEntity.class, new AABB(apple.f_82479_ - appleRange, apple.f_82480_ - appleRange, apple.f_82481_ - appleRange, apple.f_82479_ + appleRange, apple.f_82480_ + appleRange, apple.f_82481_ + appleRange));
                    for (ItemEntity appleEntity : appleList) {
                        if (!item.m_6084_()) continue;
                        if (item.m_32055_().m_150930_(ECTOPLASMCUBE.get())) {
                            if (appleEntity.m_32055_().m_150930_(Items.f_42437_)) {

                                ItemEntity ii = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(SUPERAPPLE.get()));
                                player.m_9236_().m_7967_(ii);

                                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                                item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                                item.m_146870_();
                                appleEntity.m_146870_();

                            }
                        }
                    }



                    Vec3 itemPos = item.m_20182_().m_82520_(0, 0.75, 0);
                    int itemRange = 1;
                    List<ItemEntity> itemEntityList = living.f_19853_.m_45976_(ItemEntity.class, new AABB(itemPos.f_82479_ - itemRange, itemPos.f_82480_ - itemRange, itemPos.f_82481_ - itemRange, itemPos.f_82479_ + itemRange, itemPos.f_82480_ + itemRange, itemPos.f_82481_ + itemRange));
                for (ItemEntity itemEntity : itemEntityList) {
                    if (!item.m_6084_()) continue;
                    // A BLOOD base of any count with any BADGEOFTHEDEAD beside it gives SLAYER. It
                    // runs before the single-item block so that BLOOD with a badge nearby is not
                    // turned into SLATE.
                    if (item.m_32055_().m_150930_(BLOOD.get())) {
                        if (itemEntity.m_32055_().m_150930_(BADGEOFTHEDEAD.get())) {

                                ItemEntity ii = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(SLAYER.get()));
                                player.m_9236_().m_7967_(ii);

                                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                                item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                                item.m_146870_();
                                itemEntity.m_146870_();

                        }
                    }
                }



                    // The single-item conversions need a live entity whose stack holds at most 1.
                    // A stack of 2 ABYSSCRYSTAL is ignored here until the items lie apart as
                    // separate entities. Each branch tests a different type, so at most one fires
                    // per item.
                    if (item.m_6084_() && item.m_32055_().m_41613_() <= 1) {
                        if (item.m_32055_().m_150930_(ABYSSCRYSTAL.get())) {

                            ItemEntity ii = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(FIRE.get()));
                            player.m_9236_().m_7967_(ii);

                            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                            item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                            item.m_146870_();

                        }
                        // CONTRACT, DEERBADGE, DOLL, GLOVE and STONE all convert alone into GOLD
                        // at the player.
                        if (item.m_32055_().m_150930_(CONTRACT.get())) {

                            ItemEntity ii = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(GOLD.get()));
                            player.m_9236_().m_7967_(ii);

                            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                            item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                            item.m_146870_();

                        }
                        if (item.m_32055_().m_150930_(DEERBADGE.get())) {

                            ItemEntity ii = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(GOLD.get()));
                            player.m_9236_().m_7967_(ii);

                            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                            item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                            item.m_146870_();

                        }

                        if (item.m_32055_().m_150930_(DOLL.get())) {

                            ItemEntity ii = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(GOLD.get()));
                            player.m_9236_().m_7967_(ii);

                            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                            item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                            item.m_146870_();

                        }

                        if (item.m_32055_().m_150930_(GLOVE.get())) {

                            ItemEntity ii = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(GOLD.get()));
                            player.m_9236_().m_7967_(ii);

                            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                            item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                            item.m_146870_();

                        }

                        if (item.m_32055_().m_150930_(STONE.get())) {

                            ItemEntity ii = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(GOLD.get()));
                            player.m_9236_().m_7967_(ii);

                            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                            item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                            item.m_146870_();

                        }

                        // DEMONICBLOOD becomes BLOOD, and a single BLOOD becomes SLATE below.
                        // Results are not in the snapshot, so DEMONICBLOOD to BLOOD to SLATE takes
                        // two uses.
                        if (item.m_32055_().m_150930_(DEMONICBLOOD.get())) {

                            ItemEntity ii = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(BLOOD.get()));
                            player.m_9236_().m_7967_(ii);

                            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                            item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                            item.m_146870_();

                        }

                        // A single one of these here becomes its own result, unless the earlier
                        // partner recipe already consumed it in the same call.
                        if (item.m_32055_().m_150930_(BLOOD.get())) {

                            ItemEntity ii = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(SLATE.get()));
                            player.m_9236_().m_7967_(ii);

                            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                            item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                            item.m_146870_();

                        }

                        // A lone f_41999_ becomes ARTIFICIALSLATE. It only gets here when the
                        // GUARDIAN recipe above did not consume it.
                        if (item.m_32055_().m_150930_(Items.f_41999_)) {

                            ItemEntity ii = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(ARTIFICIALSLATE.get()));
                            player.m_9236_().m_7967_(ii);

                            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                            item.m_9236_().m_7106_(ParticleTypes.f_123813_, item.m_20185_(), item.m_20186_(), item.m_20189_(), 0, 0, 0);
                            item.m_146870_();

                        }

                    }


                }
        // Returns the parent result taken before the scan, whether or not anything was crafted.
        return result;

    }






    // Applies the effects of the placed doll item entities on every living tick.
    private void onLivingTick(LivingEvent.LivingTickEvent event) {

            // Forge posts LivingTickEvent for each living entity on each tick, so every block here
            // runs once per living entity per tick. With 30 living entities loaded, the projectile
            // scan runs 30 times a tick. The server and alive checks stop the effect once the doll
            // is picked up or removed, though the field still holds it.
            if (ARROW != null && !ARROW.m_9236_().f_46443_ && ARROW.m_6084_()) {
                Vec3 SPACEPos = ARROW.m_20182_().m_82520_(0, 0.75, 0);
                // Range 12 gives a 24-block cube centred 0.75 above the doll.
                int SPACErange = 12;
                List<Projectile> projectiles = ARROW.f_19853_.m_45976_(Projectile.class, new AABB(SPACEPos.f_82479_ - SPACErange, SPACEPos.f_82480_ - SPACErange, SPACEPos.f_82481_ - SPACErange, SPACEPos.f_82479_ + SPACErange, SPACEPos.f_82480_ + SPACErange, SPACEPos.f_82481_ + SPACErange));
                for (Projectile projectile : projectiles) {
                    if (projectile != null) {
                        // Owners are compared to You by reference. Once You is set, a projectile
                        // with no owner also differs from it and is removed with a sound and a
                        // particle.
                        if (projectile.m_19749_() != You) {

                            projectile.m_9236_().m_6263_(null, projectile.m_20185_(), projectile.m_20186_(), projectile.m_20189_(), SoundEvents.f_11871_, SoundSource.NEUTRAL, 0.5F, 0.4F);
                            projectile.m_9236_().m_7106_(ParticleTypes.f_123759_, projectile.m_20185_(), projectile.m_20186_(), projectile.m_20189_(), 0, 0, 0);
                            projectile.m_146870_();
                        }
                    }
                }
            }

                    if (MAGNET != null) {
                        if (!MAGNET.m_9236_().f_46443_ && MAGNET.m_6084_()) {
                            Vec3 SPACEPos = MAGNET.m_20182_().m_82520_(0, 0.75, 0);
                            // Range 64 gives a 128-block cube. Every item entity in it is moved
                            // onto the magnet, including the magnet itself and any other doll
                            // entity, which then applies its own effect from the new spot.
                            int SPACErange = 64;
                            List<ItemEntity> itemEntityList = MAGNET.f_19853_.m_45976_(ItemEntity.class, new AABB(SPACEPos.f_82479_ - SPACErange, SPACEPos.f_82480_ - SPACErange, SPACEPos.f_82481_ - SPACErange, SPACEPos.f_82479_ + SPACErange, SPACEPos.f_82480_ + SPACErange, SPACEPos.f_82481_ + SPACErange));
                            for (ItemEntity itemEntity : itemEntityList) {

                                itemEntity.m_6034_(MAGNET.m_20185_(), MAGNET.m_20186_(), MAGNET.m_20189_());

                                // The sound plays once per item moved on each living tick. With 10
                                // item entities in range, that is 10 sounds for every living
                                // entity that ticks.
                                MAGNET.m_9236_().m_6263_(null, MAGNET.m_20185_(), MAGNET.m_20186_(), MAGNET.m_20189_(), SoundEvents.f_11871_, SoundSource.NEUTRAL, 0.5F, 0.4F);

                            }
                        }
                    }


                        if (HEAL != null) {
                            if (!HEAL.m_9236_().f_46443_ && HEAL.m_6084_()) {
                                Vec3 playerPos = HEAL.m_20182_().m_82520_(0, 0.75, 0);
                                // Range 12 gives a 24-block cube around the DOLLHEAL entity,
                                // centred 0.75 above it.
                                int range = 12;
                                List<Player> players = HEAL.f_19853_.m_45976_(Player.class, new AABB(playerPos.f_82479_ - range, playerPos.f_82480_ - range, playerPos.f_82481_ - range, playerPos.f_82479_ + range, playerPos.f_82480_ + range, playerPos.f_82481_ + range));
                                for (Player player : players) {
                                    // Heals 1 health when the player's own tick count is a
                                    // multiple of 40. It applies only when the ticking entity is
                                    // that player, so it heals once in that tick.
                                    if (player != null && player == event.getEntity())
                                        if (player.f_19797_ % 40 == 0) {

                                            // At 20 ticks per second, a tick count that is a
                                            // multiple of 40 comes every 2 seconds. A player in
                                            // range therefore gains 1 health every 2 seconds.
                                            player.m_5634_(1);

                                        }
                                }
                            }
                        }




                            if (ARMOR != null) {
                                if(!ARMOR.m_9236_().f_46443_ && ARMOR.m_6084_()) {
                                    Vec3 playerPos = ARMOR.m_20182_().m_82520_(0, 0.75, 0);
                                    int range = 12;
                                    List<Player> players = ARMOR.f_19853_.m_45976_(Player.class, new AABB(playerPos.f_82479_ - range, playerPos.f_82480_ - range, playerPos.f_82481_ - range, playerPos.f_82479_ + range, playerPos.f_82480_ + range, playerPos.f_82481_ + range));
                                    for (Player player : players) {
                                        if (player != null) {
                                            // Applies f_19606_ for 60 ticks at amplifier 2, which
                                            // shows as level III. It is reapplied on living ticks,
                                            // so it lasts while the player is within 12 blocks and
                                            // runs out about 3 seconds after they leave.
                                            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, 2));
                                        }
                                    }
                                }
                            }


                                if (itemStack != null) {
                                    if(!itemStack.m_9236_().f_46443_ && itemStack.m_6084_()) {
                                        Vec3 playerPos = itemStack.m_20182_().m_82520_(0, 0.75, 0);
                                        // Range 16 gives a 32-block cube, wider than the 12 used
                                        // by the armor and heal dolls.
                                        int range = 16;
                                        List<Player> players = itemStack.f_19853_.m_45976_(Player.class, new AABB(playerPos.f_82479_ - range, playerPos.f_82480_ - range, playerPos.f_82481_ - range, playerPos.f_82479_ + range, playerPos.f_82480_ + range, playerPos.f_82481_ + range));
                                        for (Player player : players) {
                                            if (player != null) {
                                                // Applies f_19600_ for 60 ticks at amplifier 2,
                                                // refreshed the same way, so it fades about 3
                                                // seconds after the player leaves the 16-block
                                                // range.
                                                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 60, 2));
                                            }
                                        }
                                    }
                                }









    }

}
