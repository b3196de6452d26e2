/*
 * Exercises loot, experience, utility and HUD curios in one shared world. Items are equipped
 * through Curios, time is advanced with Game.tick, and results are read back from entities, the
 * level, captured Forge events and the HUD's recorded text and blits. Two LOWEST-priority
 * listeners copy the last LivingDropsEvent and the last item-use start duration into static
 * fields, and tests read these right after a kill or a use. Helpers place every entity at y 0 and
 * z 0 along x, and each scenario gets its own player about 100 blocks apart so range checks don't
 * reach each other. The global and level seeds are both fixed at 7 so random rolls repeat.
 */
package com.torsavik.moonstonemod;

import static org.junit.jupiter.api.Assertions.*;

import static java.util.Collections.frequency;

import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import com.torsavik.moonstonemod.Gui.fly;
import com.torsavik.moonstonemod.effect.Effects;
import com.torsavik.moonstonemod.init.InIt;
import com.torsavik.moonstonemod.items.N.abyssbadge;
import com.torsavik.moonstonemod.items.N.nightmareeye;
import com.torsavik.moonstonemod.items.R.extremistheart;
import com.torsavik.moonstonemod.items.R.extremistshield;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.vehicle.MinecartChest;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Curios;
import standin.ForgeHost;
import standin.Game;
import standin.Loot;

/** F17 loot, XP and utility curios; F18 HUD curios (HUD text read back from the stand-in's Font.drawn). */
class UtilityAndHudCuriosTest extends ForgeWorld {
    /**
     * Static because the listener is registered once for the class. Each test reads it right after
     * a kill, so a death that posts no drops event would leave the previous value in place.
     */
    static LivingDropsEvent drops;
    /**
     * Holds the duration as it stands after every higher-priority listener has run, so a curio
     * that shortens eating shows up here.
     */
    static int useDuration;

    /**
     * LOWEST priority puts these listeners after the others on the bus, so the captured values
     * include any changes those listeners make.
     */
    @BeforeAll
    static void listeners() {
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, (LivingDropsEvent e) -> drops = e);
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, (LivingEntityUseItemEvent.Start e) -> useDuration = e.getDuration());
    }

    /**
     * Fixes the global random seed at 7 in ForgeWorld's beforeWorld hook, so draws made while the
     * world is built repeat from run to run.
     */
    @Override
    void beforeWorld() { RandomSource.setGlobalSeed(7); }
    /**
     * Reseeding before each test keeps level rolls, such as drop chances or the nightmare eye's
     * per-frame chance, independent of test order.
     */
    @BeforeEach
    void levelSeed() { level.setSeed(7); }

    <P extends Player> P join(P player, double x) { player.setPos(x, 0, 0); Game.login(player, level); return player; }
    <E extends Entity> E add(E e, double x) { e.setPos(x, 0, 0); level.addFreshEntity(e); return e; }
    @Override Zombie zombie(double x) { return add(new Zombie(EntityType.ZOMBIE, level), x); }
    /**
     * Serves as a mob target wherever an undead mob would shrug off poison.
     */
    Creeper creeper(double x) { return add(new Creeper(EntityType.CREEPER, level), x); }   // not undead: poison takes
    /**
     * The stack is first created at the origin; add then moves it to x before spawning it.
     */
    ItemEntity drop(Item item, double x) { return add(new ItemEntity(level, 0, 0, 0, new ItemStack(item)), x); }
    static boolean wear(LivingEntity e, Supplier<Item> item) { return wear(e, new ItemStack(item.get())); }
    /**
     * Tries each id in Curios.SLOTS and stops at the first slot that accepts the stack. A false
     * result means no slot took it, which is how the tests check one-per-player limits and
     * prerequisites such as the eye needing the orb.
     */
    static boolean wear(LivingEntity e, ItemStack s) {
        for (String id : Curios.SLOTS.keySet()) if (Curios.equip(e, id, s)) return true;
        return false;
    }
    /**
     * Ticks only the given entity, n times, so tick(p, 19) lines up with effects that fire every
     * 19 ticks.
     */
    static void tick(Entity e, int n) { for (int i = 0; i < n; i++) Game.tick(e); }
    /**
     * Builds a loot context for the stone block table with the player and an empty tool, and asks
     * Curios.fortune what the worn curios add. With nothing worn the result is 0.
     */
    int fortune(Player pl) { return Curios.fortune(pl, Loot.context(level, new ResourceLocation("minecraft", "blocks/stone"), pl, ItemStack.EMPTY)); }
    /**
     * Spawns a zombie one block past the killer and hits it for 1000 so it dies, then reads the
     * looting level from the drops event the listener just captured.
     */
    int lootingOnKill(Player killer) {
        Zombie z = zombie(killer.getX() + 1);
        Game.hurt(z, killer.damageSources().playerAttack(killer), 1000);
        return drops.getLootingLevel();
    }
    <T extends Entity> List<T> near(Class<T> type, double x, double r) { return level.getEntitiesOfClass(type, new AABB(x - r, -r, -r, x + r, r, r)); }
    /**
     * Clearing invulnerableTime first lets back-to-back hits on the same entity all land, instead
     * of being absorbed by the post-hurt immunity window.
     */
    static void hurt(LivingEntity e, net.minecraft.world.damagesource.DamageSource s, float amount) { e.invulnerableTime = 0; Game.hurt(e, s, amount); }

    @Test
    void F17_fortuneLootingAndEnchantingCurios() {
        // Each assertion builds on what p already wears, so the order of the wears matters. The
        // greed crystals add fortune but no looting, and the twisted badge is what brings looting.
        assertEquals(0, fortune(p));
        assertTrue(wear(p, InIt.GREEDYCRYSTAL));
        assertEquals(1, fortune(p));
        assertTrue(wear(p, InIt.BIGGREEDYCRYSTAL));
        assertEquals(3, fortune(p));                       // 1 + 2 without the twisted set
        assertEquals(0, lootingOnKill(p));
        assertTrue(wear(p, InIt.TWISTEDBADGE));
        assertEquals(3, lootingOnKill(p));
        assertTrue(wear(p, InIt.TWISTEDSKULL) && wear(p, InIt.TWISTEDSTONE));
        assertEquals(4, fortune(p));                       // biggreedycrystal 3 with the set
        assertEquals(4, lootingOnKill(p));                 // badge 3 + biggreedycrystal 1

        // Q starts 100 blocks away, so its kills and range effects never involve p.
        Player q = join(new ServerPlayer(level, "Q"), 100);
        assertTrue(wear(q, InIt.MBlock));
        assertFalse(wear(q, InIt.MBlock));                 // one MBlock at a time
        // One tick lets the worn MBlock change the slot layout before the slot count is read.
        tick(q, 1);
        assertEquals(1, Curios.inventory(q).slots.get("slotslot").getSlots());
        assertEquals(1, fortune(q));
        assertEquals(1, lootingOnKill(q));

        Player r = join(new ServerPlayer(level, "R"), 200);
        assertTrue(wear(r, InIt.TABOOBOOKSECRET));
        // Fortune from this book follows r.f_36078_: a value of 19 gives 0 and a value of 45 gives
        // 2.
        r.f_36078_ = 19;
        assertEquals(0, fortune(r));
        r.f_36078_ = 45;
        assertEquals(2, fortune(r));
        assertEquals(2, lootingOnKill(r));
        ItemStack book = new ItemStack(Items.BOOK);
        // R stands at x 200, so the first position is 3 blocks from the wearer and the second is
        // 40.
        assertEquals(15, Game.enchantLevel(level, new BlockPos(203, 0, 0), 2, 15, book, 10));   // wearer within 16: x1.5
        assertEquals(10, Game.enchantLevel(level, new BlockPos(240, 0, 0), 2, 15, book, 10));   // nobody wearing it near
    }

    @Test
    void F17_dropAndExperienceCurios() {
        // A fresh wither skeleton is spawned for each kill, because the previous one is already
        // dead.
        WitherSkeleton ws = add(new WitherSkeleton(EntityType.WITHER_SKELETON, level), 2);
        assertTrue(wear(p, InIt.SOULARBITER));
        hurt(ws, p.damageSources().magic(), 1000);          // no player killer: no skull
        assertTrue(drops.getDrops().isEmpty());
        ws = add(new WitherSkeleton(EntityType.WITHER_SKELETON, level), 2);
        hurt(ws, p.damageSources().playerAttack(p), 1000);
        // Only the first drop is inspected. Its count goes from 1 to 2 once the treasure is worn.
        assertEquals(1, drops.getDrops().iterator().next().getItem().getCount());
        assertEquals(Items.f_42679_, drops.getDrops().iterator().next().getItem().getItem());
        assertTrue(wear(p, InIt.TREASURE));                // treasure doubles the skull
        ws = add(new WitherSkeleton(EntityType.WITHER_SKELETON, level), 2);
        hurt(ws, p.damageSources().playerAttack(p), 1000);
        assertEquals(2, drops.getDrops().iterator().next().getItem().getCount());
        // Keeps a reference to the worn stack so its damage can be read after ticking. The
        // Optional is taken as present because SOULARBITER was just worn.
        ItemStack arbiter = Curios.HELPER.findFirstCurio(p, InIt.SOULARBITER.get()).get().stack();
        tick(p, 19);                                        // one durability point per 19 ticks
        assertEquals(1, arbiter.getDamageValue());

        Player q = join(new ServerPlayer(level, "Q"), 100), r = join(new ServerPlayer(level, "R"), 200);
        assertTrue(wear(q, InIt.Morb));
        assertFalse(wear(q, InIt.Morb));
        // Q and R get the same f_36078_, so their kill rewards can be compared directly.
        q.f_36078_ = r.f_36078_ = 10;
        // Game.EXPERIENCE totals experience per level. The checks compare against this starting
        // value: Q's kill adds 10, R's kill adds 5, and Q's own death adds 85 - 15 = 70.
        int xp = Game.EXPERIENCE.get(level);
        hurt(zombie(101), q.damageSources().playerAttack(q), 1000);
        assertEquals(xp + 10, Game.EXPERIENCE.get(level));    // the wearer's kill: 5 doubled
        hurt(zombie(201), r.damageSources().playerAttack(r), 1000);
        assertEquals(xp + 15, Game.EXPERIENCE.get(level));    // 5 without Morb
        hurt(q, q.damageSources().magic(), 1000);
        assertEquals(xp + 85, Game.EXPERIENCE.get(level));    // the wearer's own 70 is not doubled

        Player s = join(new ServerPlayer(level, "S"), 300);
        // Game.breakBlock returns the experience from breaking the block at the given position.
        assertEquals(0, Game.breakBlock(s, new BlockPos(301, 0, 0)));
        assertTrue(wear(s, InIt.TABOOBOOKSYMBIOSIS));
        assertEquals(2, Game.breakBlock(s, new BlockPos(301, 0, 0)));   // (0 + 1) * 2

        Player t = join(new ServerPlayer(level, "T"), 400);
        // Two items of the same kind sit 5 and 12 blocks from T, and a diamond sits 4 away. After
        // a tick with the stone worn, only the item at 5 is consumed, and an orb worth 5 appears
        // where it lay.
        ItemEntity rack = drop(Items.f_42048_, 405), far = drop(Items.f_42048_, 412), gem = drop(Items.DIAMOND, 404);
        // T starts at 20 health, so this lava hit leaves 16. With the stone worn, 4 × 2.5 = 10 is
        // taken, leaving 6.
        hurt(t, t.damageSources().source(DamageTypes.LAVA), 4);
        assertEquals(16, t.getHealth(), 1e-4);
        assertTrue(wear(t, InIt.TWISTEDSTONE));
        tick(t, 1);
        assertTrue(rack.isRemoved());
        assertFalse(far.isRemoved() || gem.isRemoved());
        // The orb is searched for within 1 block of x 405, where the consumed item lay.
        assertEquals(5, near(ExperienceOrb.class, 405, 1).get(0).getValue());
        hurt(t, t.damageSources().source(DamageTypes.LAVA), 4);
        assertEquals(6, t.getHealth(), 1e-4);               // lava x2.5
    }

    @Test
    void F17_itemAndRepairCurios() {
        // After the magnet is worn, the diamond at x 10 ends at x 0 and the one at x 20 stays put,
        // so the pull covers 10 blocks but not 20.
        ItemEntity item = drop(Items.DIAMOND, 10), far = drop(Items.DIAMOND, 20);
        tick(p, 2);
        assertEquals(10, item.getX(), 1e-6);                // not worn
        assertTrue(wear(p, InIt.SUPERMAGNET));
        tick(p, 2);
        assertEquals(0, item.getX(), 1e-6);
        assertEquals(20, far.getX(), 1e-6);

        Player q = join(new ServerPlayer(level, "Q"), 100);
        // The held item and all four armour pieces start at damage 10. NANOROBOT alone repairs
        // only the held item, 10 to 9 over 19 ticks. Adding NANOSYMBIOSIS repairs the held item to
        // 8 and each armour piece to 9 over the next 19 ticks.
        ItemStack held = new ItemStack(Items.NETHERITE_CHESTPLATE);
        held.setDamageValue(10);
        q.setItemInHand(InteractionHand.MAIN_HAND, held);
        ItemStack[] armour = new ItemStack[4];
        int i = 0;
        // The same chestplate is placed in all four slots; only each stack's damage value is
        // checked.
        for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            armour[i] = new ItemStack(Items.NETHERITE_CHESTPLATE);
            armour[i].setDamageValue(10);
            q.setItemSlot(slot, armour[i++]);
        }
        assertTrue(wear(q, InIt.NANOROBOT));
        tick(q, 19);
        assertEquals(9, held.getDamageValue());
        assertEquals(10, armour[0].getDamageValue());
        assertTrue(wear(q, InIt.NANOSYMBIOSIS));
        tick(q, 19);
        assertEquals(8, held.getDamageValue());
        for (ItemStack a : armour) assertEquals(9, a.getDamageValue());

        Player r = join(new ServerPlayer(level, "R"), 200);
        // R stands at x 200, so the diamond dropped at 215 is 15 away. It sets off one explosion
        // of radius 4 centred on the item, and with no item nearby there is none.
        assertTrue(wear(r, InIt.TNT));
        tick(r, 1);
        assertTrue(level.explosions.isEmpty());             // no item near
        drop(Items.DIAMOND, 215);
        tick(r, 1);
        assertEquals(1, level.explosions.size());
        assertEquals(215, level.explosions.get(0).x, 1e-6);
        assertEquals(4, level.explosions.get(0).radius, 1e-6);

        Player s = join(new ServerPlayer(level, "S"), 300), o = join(new ServerPlayer(level, "O"), 330);
        // A plain arrow type built with AbstractArrow::new at 0.5 by 0.5, shared by both arrows.
        EntityType<AbstractArrow> type = new EntityType<>("arrow", AbstractArrow::new, 0.5F, 0.5F);
        AbstractArrow own = add(new AbstractArrow(type, level), 301), other = add(new AbstractArrow(type, level), 302);
        own.setOwner(s);
        other.setOwner(o);
        // After two ticks, S's arrow drops from the default base damage of 2.0 (which the other
        // owner's arrow keeps) to 1.0, so the halving happens once. Its knockback ends at 0 and it
        // is tagged and glowing.
        own.setKnockback(2);
        assertTrue(wear(s, InIt.Mquiver));
        assertFalse(wear(s, InIt.Mquiver));
        tick(s, 2);                                          // the second tick must not halve again
        assertEquals(0, own.getKnockback());
        assertEquals(1.0, own.getBaseDamage(), 1e-9);
        assertTrue(own.hasGlowingTag() && own.getTags().contains("moonstone"));
        assertEquals(2.0, other.getBaseDamage(), 1e-9);
        // The creeper at 302.5 stands next to both arrows and gets ARMORKILL at amplifier 2 plus
        // poison. The creeper at 310 gets no poison.
        Creeper z = creeper(302.5), z2 = creeper(310);
        tick(z, 1);
        tick(z2, 1);
        assertEquals(2, z.getEffect(Effects.ARMORKILL.get()).getAmplifier());
        assertTrue(z.hasEffect(MobEffects.POISON));
        assertFalse(z2.hasEffect(MobEffects.POISON));
    }

    @Test
    void F17_effectCurios() {
        // After 19 ticks the two curios together give Hero of the Village at amplifier 2 and
        // remove the levitation added below.
        assertTrue(wear(p, InIt.VILLAGERSNOSES));
        assertTrue(wear(p, InIt.LATENTSHELL));
        p.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 200, 0));
        tick(p, 19);
        assertEquals(2, p.getEffect(MobEffects.HERO_OF_THE_VILLAGE).getAmplifier());
        assertFalse(p.hasEffect(MobEffects.LEVITATION));

        Player q = join(new ServerPlayer(level, "Q"), 100);
        // Within one tick the zombie eye replaces hunger with saturation. Once the greed book is
        // also worn, hunger stays and the eye sits on cooldown.
        assertTrue(wear(q, InIt.ZOMBIEEYE));
        q.addEffect(new MobEffectInstance(MobEffects.HUNGER, 200, 0));
        tick(q, 1);
        assertFalse(q.hasEffect(MobEffects.HUNGER));
        assertTrue(q.hasEffect(MobEffects.SATURATION));
        assertTrue(wear(q, InIt.TABOOBOOKGREED));          // greed: permanent hunger, zombie eye held on cooldown
        tick(q, 3);
        assertTrue(q.hasEffect(MobEffects.HUNGER));
        assertTrue(q.getCooldowns().isOnCooldown(InIt.ZOMBIEEYE.get()));

        Player r = join(new ServerPlayer(level, "R"), 200);
        // Food level 0 makes sure the use starts. The captured eating duration is 32, and 16 once
        // the greed book is worn. The stack left in hand is still ZOMBIETRIBE.
        r.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(InIt.ZOMBIETRIBE.get()));
        r.getFoodData().setFoodLevel(0);
        ItemStack left = Game.useItem(r, InteractionHand.MAIN_HAND);
        assertEquals(32, useDuration);
        assertTrue(left.is(InIt.ZOMBIETRIBE.get()));        // infinite food
        assertTrue(wear(r, InIt.TABOOBOOKGREED));
        Game.useItem(r, InteractionHand.MAIN_HAND);
        assertEquals(16, useDuration);                       // eating halved
        Player s = join(new ServerPlayer(level, "S"), 300);
        // Worn instead of eaten, ZOMBIETRIBE clears hunger in one tick and grants absorption 2,
        // regeneration 1 and resistance 0.
        assertTrue(wear(s, InIt.ZOMBIETRIBE));
        s.addEffect(new MobEffectInstance(MobEffects.HUNGER, 200, 0));
        tick(s, 1);
        assertFalse(s.hasEffect(MobEffects.HUNGER));
        assertEquals(2, s.getEffect(MobEffects.ABSORPTION).getAmplifier());
        assertEquals(1, s.getEffect(MobEffects.REGENERATION).getAmplifier());
        assertEquals(0, s.getEffect(MobEffects.DAMAGE_RESISTANCE).getAmplifier());

        // A player without the book shows its own name; with TABOOBOOKVANISH worn the name comes
        // back as an empty string.
        assertEquals("T", Game.displayName(join(new ServerPlayer(level, "T"), 400)).getString());
        Player v = join(new ServerPlayer(level, "V"), 500);
        assertTrue(wear(v, InIt.TABOOBOOKVANISH));
        assertEquals("", Game.displayName(v).getString());

        // Player X is 3 blocks from E, and the zombies are 5 and 15 away. Only the near zombie and
        // X glow, and only the zombie gets the three debuffs.
        Player e = join(new ServerPlayer(level, "E"), 600), other = join(new ServerPlayer(level, "X"), 603);
        Zombie close = zombie(605), distant = zombie(615);
        assertTrue(wear(e, InIt.EYE));
        assertTrue(wear(e, InIt.PURESOULHEART));
        tick(e, 1);
        assertEquals(10, close.getEffect(MobEffects.GLOWING).getAmplifier());
        assertTrue(other.hasEffect(MobEffects.GLOWING));
        assertFalse(distant.hasEffect(MobEffects.GLOWING));
        assertEquals(1, Curios.inventory(e).slots.get("slotslot").getSlots());
        for (var eff : List.of(MobEffects.WEAKNESS, MobEffects.MOVEMENT_SLOWDOWN, MobEffects.DIG_SLOWDOWN)) {
            assertTrue(close.hasEffect(eff));
            assertFalse(other.hasEffect(eff));              // players are spared
        }

        // Pulses come every 4 ticks. While sprinting, the pulse reaches z1 at 1.5 blocks (poison
        // 0, health 20 to 19.5) but not z2 at 4 blocks. While sneaking, it reaches z2 with poison
        // 1, taking it from 20 to 19.
        Player m = join(new ServerPlayer(level, "M"), 700);
        Creeper z1 = creeper(701.5), z2 = creeper(704);
        assertTrue(wear(m, InIt.Mpoison));
        assertFalse(wear(m, InIt.Mpoison));
        m.setSprinting(true);
        tick(m, 4);                                          // one pulse every 4 ticks
        assertEquals(0, z1.getEffect(MobEffects.POISON).getAmplifier());
        assertEquals(19.5, z1.getHealth(), 1e-4);
        assertFalse(z2.hasEffect(MobEffects.POISON));
        m.setSprinting(false);
        m.setShiftKeyDown(true);
        tick(m, 4);
        assertEquals(1, z2.getEffect(MobEffects.POISON).getAmplifier());
        assertEquals(19, z2.getHealth(), 1e-4);
        // Starting from 20, a magic hit of 4 × 1.25 = 5 leaves 15. Once poisoned, 4 × 2.5 = 10
        // leaves 5.
        hurt(m, m.damageSources().magic(), 4);
        assertEquals(15, m.getHealth(), 1e-4);              // magic x1.25
        m.addEffect(new MobEffectInstance(MobEffects.POISON, 100, 0));
        hurt(m, m.damageSources().magic(), 4);
        assertEquals(5, m.getHealth(), 1e-4);               // poisoned: x2.5
    }

    @Test
    void F17_abyssCuriosNeedTheNightmareEye() {
        // Q has no DEMONICBLOODORB, so the eye is refused and the abyss items do nothing. The
        // wither is untouched, 6 magic takes 20 to 14, break speed stays 1, and the book gets no
        // cooldown.
        Player q = join(new ServerPlayer(level, "Q"), 100);
        assertTrue(wear(q, InIt.ABYSSHEAD) && wear(q, InIt.ABYSSBOOK));
        assertFalse(wear(q, InIt.NIGHTMAREEYE));            // the eye needs the orb
        WitherBoss wq = add(new WitherBoss(EntityType.WITHER, level), 103);
        float wh = wq.getHealth();
        tick(q, 1);
        assertEquals(wh, wq.getHealth(), 1e-4);
        hurt(q, q.damageSources().magic(), 6);
        assertEquals(14, q.getHealth(), 1e-4);
        assertEquals(1, Game.breakSpeed(q, new BlockPos(101, 0, 0), 1), 1e-6);
        q.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(InIt.ABYSSBOOK.get()));
        Game.useItem(q, InteractionHand.MAIN_HAND);
        assertFalse(q.getCooldowns().isOnCooldown(InIt.ABYSSBOOK.get()));

        // The orb lets the eye go on; removing the orb afterwards with takeOff leaves the eye in
        // place, so the abyss items work for p.
        assertTrue(wear(p, InIt.DEMONICBLOODORB) && wear(p, InIt.NIGHTMAREEYE));
        takeOff(InIt.DEMONICBLOODORB.get());
        assertTrue(wear(p, InIt.ABYSSHEAD) && wear(p, InIt.ABYSSBOOK));
        WitherBoss w = add(new WitherBoss(EntityType.WITHER, level), 3);
        Zombie z = zombie(5);
        wh = w.getHealth();
        tick(p, 1);
        // The wither sits 3 blocks from p.
        assertEquals(wh - 10, w.getHealth(), 1e-4);          // 10 a tick to withers within 10
        float h = p.getHealth(), zh = z.getHealth();
        hurt(p, p.damageSources().magic(), 6);
        // The 6 is doubled to 12 and then cut by p's abyssbadge.protectionLevel, read as a
        // percentage and defaulting to 0. For example, 25 gives 12 × 0.75 = 9.
        assertEquals(h - 12 * (1 - abyssbadge.protectionLevel.getOrDefault(p.getUUID(), 0) / 100.0), p.getHealth(), 1e-4);   // doubled (then abyssbadge's cut for eye wearers)
        // 12 / 3 = 4 goes to the zombie 5 blocks away, and a lightning bolt lands at its position.
        assertEquals(zh - 4, z.getHealth(), 1e-4);          // a third of it to those around
        assertFalse(near(LightningBolt.class, 5, 1).isEmpty());
        // The break speed of 1 passed in comes back doubled as 2.
        assertEquals(2, Game.breakSpeed(p, new BlockPos(1, 0, 0), 1), 1e-6);
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(InIt.ABYSSBOOK.get()));
        Game.useItem(p, InteractionHand.MAIN_HAND);
        assertTrue(p.getCooldowns().isOnCooldown(InIt.ABYSSBOOK.get()));
        // Using the book puts one WitherSkull2 within 3 blocks of the origin.
        assertEquals(1, near(com.torsavik.moonstonemod.Entity.WitherSkull2.class, 0, 3).size());
        wh = w.getHealth();
        tick(p, 1);
        assertEquals(wh, w.getHealth(), 1e-4);              // the cooldown pauses the worn effect
    }

    // ---- F18 ----

    LocalPlayer local(double x) {
        // Stores the player in Minecraft.m_91087_().f_91074_ before any HUD render, and each call
        // replaces the player stored earlier.
        LocalPlayer lp = join(new LocalPlayer(level, "L"), x);
        Minecraft.m_91087_().f_91074_ = lp;
        return lp;
    }
    /**
     * Both recording lists grow across renders, so they are cleared first. Then one frame is
     * rendered with a fresh Window, a fresh PoseStack and partial tick 0, and the returned
     * ForgeGui is used for rightHeight.
     */
    ForgeGui hud() {
        Minecraft.m_91087_().f_91062_.drawn.clear();
        ForgeGui.BLITS.clear();
        return ForgeHost.renderHud(new Window(), new PoseStack(), 0);
    }
    /**
     * Counts blits whose first two values match the point 182 left of and 87 below the scaled
     * centre of a fresh Window, which assumes every render uses the same window size.
     */
    static long orbIcons() {
        Window w = new Window();
        return ForgeGui.BLITS.stream().filter(b -> b[0] == w.getGuiScaledWidth() / 2 - 182 && b[1] == w.getGuiScaledHeight() / 2 + 87).count();
    }
    /**
     * Compared by exact string equality against what the HUD draws for a chest minecart.
     */
    static final String CART = "附近发现运输矿车!";
    /**
     * Returns the live list rather than a copy, so a later hud() call empties any list obtained
     * earlier.
     */
    static List<String> drawn() { return Minecraft.m_91087_().f_91062_.drawn; }

    @Test
    void F18_hudTextCurios() {
        // Carts sit at 10, 20 and 40 from L, so two are within 24. The zombies are at 3 and 6, and
        // the nearest one is set to 7 health so that "7.0" identifies it.
        LocalPlayer lp = local(0);
        add(new MinecartChest(level, 0, 0, 0), 10);
        add(new MinecartChest(level, 0, 0, 0), 20);
        add(new MinecartChest(level, 0, 0, 0), 40);
        Zombie nearest = zombie(3), other = zombie(6);
        nearest.setHealth(7);
        hud();
        assertTrue(drawn().isEmpty());                      // nothing worn
        assertTrue(wear(lp, InIt.CRUSTALEYE) && wear(lp, InIt.LIFERADAR));
        hud();
        assertEquals(Set.of("7.0", CART), Set.copyOf(drawn()));   // the nearest mob's health, not the other's
        // Two cart lines are drawn for each health line, whatever the number of overlay events per
        // frame.
        assertEquals(2 * frequency(drawn(), "7.0"), frequency(drawn(), CART));   // once per cart within 24 (the handlers get every overlay event)
        nearest.discard();
        other.discard();
        hud();
        assertEquals(Set.of(CART), Set.copyOf(drawn()));     // no mob within 10

        // extremistheart.life is static and shared across tests, so it is reset to 0 first.
        extremistheart.life = 0;
        LocalPlayer h = local(100);
        hurt(h, h.damageSources().magic(), 2);
        assertEquals(0, extremistheart.life, 1e-9);          // not worn
        assertTrue(wear(h, InIt.EXTREMISTHEART));
        // The 10-point hit banks 1.0, which the HUD then shows. The zombie hit for 4 loses 5,
        // taking it from 20 to 15, and the bank returns to 0.
        hurt(h, h.damageSources().magic(), 10);
        hud();
        assertEquals(Set.of("下一次将额外造成1.0点伤害!"), Set.copyOf(drawn()));
        Zombie z = zombie(101);
        hurt(z, h.damageSources().indirectMagic(h, h), 4);
        assertEquals(15, z.getHealth(), 1e-4);               // 4 + the banked 1
        assertEquals(0, extremistheart.life, 1e-9);
    }

    @Test
    void F18_hudMeterCurios() {
        LocalPlayer lp = local(0);
        assertTrue(wear(lp, InIt.FLY));
        // fly.groundTime and fly.honey are static, so they carry over between tests. The player is
        // set airborne before ticking, and the flag checked through f_35936_ turns on after the
        // first tick.
        fly.groundTime = 0;
        lp.setOnGround(false);
        tick(lp, 1);
        assertTrue(lp.getAbilities().f_35936_);              // may fly
        // 60 airborne ticks take honey from 10 to 9.9, which matches roughly 20 draining ticks at
        // 0.005 each.
        tick(lp, 59);                                        // about 2 s airborne, then 0.005 a tick
        assertEquals(9.9, fly.honey.get(lp), 0.006);
        // Honey is stored per player, so Q's 100 airborne ticks leave L's 9.9 untouched.
        Player q = join(new ServerPlayer(level, "Q"), 300);  // a second wearer flies on its own honey
        assertTrue(wear(q, InIt.FLY));
        q.setOnGround(false);
        tick(q, 100);
        assertEquals(9.9, fly.honey.get(lp), 0.006);
        ForgeGui gui = hud();
        // The honey row adds 10 to rightHeight: 49 while worn, 39 once taken off.
        assertEquals(10, ForgeGui.BLITS.size());             // ceil(9.9) honey icons
        assertEquals(49, gui.rightHeight);
        // Drinking a honey bottle raises honey from 3 to 4.
        fly.honey.put(lp, 3D);
        lp.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.HONEY_BOTTLE));
        Game.useItem(lp, InteractionHand.MAIN_HAND);
        assertEquals(4, fly.honey.get(lp), 1e-9);
        // With no honey, flight is gone after one tick. Taking the curio off removes flight even
        // with 10 honey.
        fly.honey.put(lp, 0D);
        tick(lp, 1);
        assertFalse(lp.getAbilities().f_35936_);             // out of honey
        fly.honey.put(lp, 10D);
        Curios.unequip(lp, InIt.FLY.get());
        tick(lp, 1);
        assertFalse(lp.getAbilities().f_35936_);
        assertEquals(39, hud().rightHeight);                 // not worn: no row

        // extremistshield.shield is keyed by UUID, and 200 ticks give L one point.
        assertTrue(wear(lp, InIt.EXTREMISTSHIELD));
        tick(lp, 200);
        assertEquals(1, extremistshield.shield.get(lp.getUUID()), 1e-9); // one point per 200 ticks
        assertTrue(wear(q, InIt.EXTREMISTSHIELD));
        hurt(q, q.damageSources().magic(), 10);
        assertEquals(1, extremistshield.shield.get(lp.getUUID()), 1e-9); // another wearer's hit spends none of L's
        hud();
        assertEquals(1, ForgeGui.BLITS.size());
        lp.setHealth(20);
        // At full health, 10 × 0.6 = 6, and spending the point divides that by 8 to get 0.75,
        // leaving 19.25.
        hurt(lp, lp.damageSources().magic(), 10);
        assertEquals(19.25, lp.getHealth(), 1e-4);           // x0.6 at full health, then /8 for the point
        assertEquals(0, extremistshield.shield.get(lp.getUUID()), 1e-9);
        // At 14 health the hit of 4 is taken as is, leaving 10. At 10, which is half health, it is
        // doubled to 8, leaving 2.
        lp.setHealth(14);
        hurt(lp, lp.damageSources().magic(), 4);
        assertEquals(10, lp.getHealth(), 1e-4);
        hurt(lp, lp.damageSources().magic(), 4);
        assertEquals(2, lp.getHealth(), 1e-4);               // x2 at half health or less
        Curios.unequip(lp, InIt.EXTREMISTSHIELD.get());
        tick(lp, 1);

        // N replaces L as the player stored in Minecraft. Until the orb is worn, no orb icon is
        // drawn and the eye is refused.
        LocalPlayer n = local(100);
        hud();
        assertEquals(0, orbIcons());
        assertFalse(wear(n, InIt.NIGHTMAREEYE));
        assertTrue(wear(n, InIt.DEMONICBLOODORB));
        hud();
        assertEquals(ForgeGui.BLITS.size(), orbIcons());     // the orb's 16x16 icon, 182 left of and 87 below the centre
        assertTrue(orbIcons() > 0);
        assertTrue(wear(n, InIt.NIGHTMAREEYE));
        // nightmareeye.swimTime is static. At 10, ceil((1 - 10/150) × 10) = ceil(9.33) = 10 icons
        // are drawn. At 140, ceil(0.67) = 1 icon.
        nightmareeye.swimTime = 10;
        hud();
        assertEquals(10, ForgeGui.BLITS.size() - orbIcons()); // soul value: ceil((1 - 10/150) * 10) icons
        nightmareeye.swimTime = 140;
        hud();
        assertEquals(1, ForgeGui.BLITS.size() - orbIcons());
        tick(n, 1);
        assertTrue(n.hasEffect(MobEffects.WEAKNESS));        // at 140 or more
        // Renders up to 100000 frames until swimTime moves from 140. The fixed seed makes the
        // frame where that happens repeat from run to run.
        for (int i = 0; i < 100000 && nightmareeye.swimTime == 140; i++) hud();
        assertEquals(145, nightmareeye.swimTime);            // 1 in 6000 a frame, +5
        // A lethal hit on N resets swimTime from 145 to 10.
        hurt(n, n.damageSources().magic(), 1000);
        assertEquals(10, nightmareeye.swimTime);             // a player's death resets it
    }
}
