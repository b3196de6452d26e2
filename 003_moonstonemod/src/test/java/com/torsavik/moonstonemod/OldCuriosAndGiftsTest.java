/*
 * Checks the older curio items, the login gifts and the goldbook loot modifier against a test
 * world from ForgeWorld, with a player p and a zombie z. Each check wears items through
 * Curios.equip. It reads max health, attributes and effects, or measures health lost through the
 * inherited lost and taken helpers. Random rolls are pinned with RandomSource.setGlobalSeed just
 * before the step that depends on them, so counts and outcomes repeat from run to run.
 */
package com.torsavik.moonstonemod;

import static org.junit.jupiter.api.Assertions.*;

import com.torsavik.moonstonemod.EnigmaticLegacy.thisItem.astralcubeRanderer;
import com.torsavik.moonstonemod.init.InIt;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Curios;
import standin.Game;
import standin.Loot;
import standin.Registry;

/** F26, F31, F32: the 002 curios, the login gifts and the goldbook loot modifier; a player beside an unarmoured zombie. */
class OldCuriosAndGiftsTest extends ForgeWorld {
    /**
     * Passed to setGlobalSeed just before the low-health zombie hit in the abysscrown section, so
     * that hit's outcome is the same on every run.
     */
    static final long SAVED_SEED = 3; // abysscrown's 1-in-2 roll comes out 1
    /**
     * A fresh zombie per test, created by the inherited zombie helper with argument 2; it is both
     * the attacker in byZombie and the target in dealt and healed.
     */
    Zombie z;

    /**
     * Runs before every test, so no test sees health, effects or goals left on another test's
     * zombie.
     */
    @BeforeEach
    void withZombie() { z = zombie(2); }

    /** An item of the EnigmaticLegacy mod, which the EL curios look up by name (registered as that mod would). */
    static Item el(String name) {
        // The item is registered only when its id is absent, so repeated calls with one name
        // return the same Item instead of registering a duplicate.
        ResourceLocation id = new ResourceLocation("enigmaticlegacy", name);
        if (Registry.get("minecraft:item", id) == null) Registry.register("minecraft:item", id, new Item(new Item.Properties()));
        return (Item) Registry.get("minecraft:item", id);
    }
    boolean wear(Item item) {
        // Tries each slot name of Curios.SLOTS in turn and stops at the first that accepts; false
        // means every slot refused, which the tests use for one-per-player limits and
        // prerequisites.
        for (String slot : Curios.SLOTS.keySet()) if (Curios.equip(p, slot, new ItemStack(item))) return true;
        return false;
    }
    float byZombie(float amount) { return taken(z.damageSources().mobAttack(z), amount); }
    /**
     * Target health is reset to max first, so the measured loss is the whole damage and is not
     * capped by low health; e.g. 10 raised by x1.3 reads back as 13.
     */
    float dealt(LivingEntity target, float amount) { target.setHealth(target.getMaxHealth()); return lost(target, () -> Game.hurt(target, p.damageSources().playerAttack(p), amount)); }
    /**
     * Negated because lost reports health lost and a heal is a negative loss; healing 4 from 10
     * health returns 4.
     */
    float healed(LivingEntity e, float health, float amount) { e.setHealth(health); return -lost(e, () -> Game.heal(e, amount)); }
    /**
     * Returns -1 when the effect is absent, so an absent effect can be told apart from amplifier 0
     * (level I).
     */
    int amp(LivingEntity e, MobEffect effect) { return e.hasEffect(effect) ? e.getEffect(effect).getAmplifier() : -1; }
    /**
     * Counts only the stacks in the inventory's items list, adding their counts, so 3 in one stack
     * and 2 in another give 5.
     */
    static int count(Player pl, Item item) { int n = 0; for (ItemStack s : pl.getInventory().items) if (s.is(item)) n += s.getCount(); return n; }

    @Test
    void F26_ectoplasmAndGoldCurios() {
        Item badge = InIt.ectoplasmbadge.get(), battery = InIt.ectoplasmbattery.get(), shoe = InIt.ectoplasmhorseshoe.get(), stone = InIt.ectoplasmstone.get();
        assertTrue(wear(badge));
        assertFalse(wear(badge)); // one per player
        // The worn ectoplasmbadge lifts max health from 20 to 24.
        assertEquals(24, p.getMaxHealth(), D);
        Curios.unequip(p, badge);
        // Attack speed is read before the battery goes on, so its bonus is checked as x1.05 of
        // whatever the base is.
        double speed = p.getAttributeValue(Attributes.ATTACK_SPEED);
        assertTrue(wear(battery));
        assertEquals(30, p.getMaxHealth(), D);
        assertEquals(4, p.getAttributeValue(Attributes.ARMOR), D);
        assertEquals(0.105, p.getAttributeValue(Attributes.MOVEMENT_SPEED), D);
        assertEquals(speed * 1.05, p.getAttributeValue(Attributes.ATTACK_SPEED), D);
        Curios.unequip(p, battery);
        // Baseline fall with no horseshoe: 10 health lost, the reference for the x0.1 check below.
        assertEquals(10, lost(p, () -> Game.fall(p, 13, 1)), D);
        assertTrue(wear(shoe));
        assertEquals(24, p.getMaxHealth(), D);
        // The fall above left 10 health, so health is reset to 20 to leave room to measure the
        // next loss.
        p.setHealth(20);
        assertEquals(1, lost(p, () -> Game.fall(p, 13, 1)), D); // x0.1
        Curios.unequip(p, shoe);

        RandomSource.setGlobalSeed(3);
        ItemStack worn = new ItemStack(stone);
        assertTrue(Curios.equip(p, "charm", worn));
        // Five ticks give the stone's tick logic its chance to store a bonus in the stack tag.
        for (int i = 0; i < 5; i++) Game.tick(p);
        int bonus = worn.getTag().getInt("double_stone_moonstone_soul");
        assertTrue(bonus != 0 && bonus >= -5 && bonus <= 10, "" + bonus);
        // Max health follows the stored bonus; a bonus of 4 would give 24.
        assertEquals(20 + bonus, p.getMaxHealth(), D);
        for (int i = 0; i < 5; i++) Game.tick(p);
        assertEquals(bonus, worn.getTag().getInt("double_stone_moonstone_soul")); // rolled once
        Curios.unequip(p, stone);
        // Taking the stone off removes its health bonus again.
        assertEquals(20, p.getMaxHealth(), D);

        Item deer = InIt.DEERBADGE.get(), carrot = Items.f_42677_;
        // Food level 0 makes the player hungry, so the held item can be eaten.
        p.getFoodData().setFoodLevel(0);
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(carrot, 3));
        Game.useItem(p, InteractionHand.MAIN_HAND);
        assertFalse(p.hasEffect(MobEffects.REGENERATION)); // not worn
        assertTrue(wear(deer));
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.HONEY_BOTTLE));
        Game.useItem(p, InteractionHand.MAIN_HAND);
        assertFalse(p.hasEffect(MobEffects.REGENERATION)); // another food
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(carrot, 2));
        Game.useItem(p, InteractionHand.MAIN_HAND);
        // Eating two of the carrot stack while the deerbadge is worn gives Regeneration II
        // (amplifier 1) for 100 ticks.
        assertEquals(1, amp(p, MobEffects.REGENERATION));
        assertEquals(100, p.getEffect(MobEffects.REGENERATION).getDuration());
        p.removeAllEffects();

        assertFalse(Curios.piglinsNeutral(p));
        assertTrue(wear(InIt.goldbook.get()));
        assertTrue(Curios.piglinsNeutral(p));

        Item heart = InIt.goldheart.get();
        p.setHealth(20);
        assertEquals(10, byZombie(10), D);
        p.setDeltaMovement(Vec3.ZERO);
        // Baseline knockback with no goldheart moves the player -0.5 on x.
        Game.knockBack(p, 0.5F, 1, 0);
        assertEquals(-0.5, p.getDeltaMovement().x, D);
        assertTrue(wear(heart));
        assertFalse(wear(heart));
        p.setHealth(20);
        assertEquals(9, byZombie(10), D); // x0.9
        p.setDeltaMovement(Vec3.ZERO);
        Game.knockBack(p, 0.5F, 1, 0);
        assertEquals(-0.4, p.getDeltaMovement().x, D); // x0.8
    }

    @Test
    void F26_enigmaticLegacyCurios() {
        Item cube = InIt.astralcube.get(), crown = InIt.abysscrown.get(), ball = InIt.aetherball.get(), rotten = InIt.rottenheart.get();
        Item dust = el("astral_dust"), theCube = el("the_cube");
        // astralcube: attributes, astral dust eaten, kills drop dust, a hit player's teleport items wait
        p.setHealth(10);
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(dust, 2));
        Game.useItem(p, InteractionHand.MAIN_HAND);
        assertEquals(2, p.getMainHandItem().getCount()); // not worn
        assertTrue(wear(cube));
        assertFalse(wear(cube));
        assertEquals(26, p.getMaxHealth(), D);
        assertEquals(1.15, p.getAttributeValue(Attributes.ATTACK_DAMAGE), D);
        // Starting at food 10 and saturation 5, the dust adds 3 to food and raises saturation to
        // 13, and it heals 2.6, from 10 to 12.6.
        p.getFoodData().setFoodLevel(10);
        p.getFoodData().setSaturation(5);
        Game.useItem(p, InteractionHand.MAIN_HAND);
        assertEquals(1, p.getMainHandItem().getCount());
        assertEquals(12.6, p.getHealth(), D);
        assertEquals(13, p.getFoodData().getFoodLevel());
        assertEquals(13, p.getFoodData().getSaturationLevel(), D);
        assertEquals(1, amp(p, MobEffects.MOVEMENT_SPEED));
        assertEquals(0, amp(p, MobEffects.DAMAGE_RESISTANCE));
        assertEquals(600, p.getEffect(MobEffects.REGENERATION).getDuration());
        p.removeAllEffects();
        // A second player, hit by the cube's wearer, gets a 100-tick cooldown on the_cube.
        ServerPlayer q = new ServerPlayer(level, "Q");
        level.addFreshEntity(q);
        Game.hurt(q, p.damageSources().playerAttack(p), 1);
        assertEquals(100, q.getCooldowns().getRemaining(theCube));
        // location is a static counter that persists across tests, so the check is relative to the
        // value read just before the tick: one tick of the wearer adds 3.
        int location = astralcubeRanderer.location;
        Game.tick(p);
        assertEquals(location + 3, astralcubeRanderer.location);
        // Each of the 200 zombies is placed with mob(..., 3) and killed by 100 damage; dust drops
        // are then counted among all entities in the level.
        for (int i = 0; i < 200; i++) Game.hurt(mob(new Zombie(EntityType.ZOMBIE, level), 3), p.damageSources().playerAttack(p), 100);
        long drops = level.getAllEntities().stream().filter(e -> e instanceof ItemEntity i && i.getItem().is(dust)).count();
        assertTrue(drops > 0 && drops < 40, "" + drops); // 5% of 200 kills
        Curios.unequip(p, cube);

        // the three cursed curios need the cursed ring worn
        Item ring = el("cursed_ring");
        // None of the three cursed curios may be accepted while the cursed ring is absent.
        assertFalse(wear(crown) || wear(ball) || wear(rotten));
        assertTrue(wear(ring));
        assertTrue(wear(crown));
        p.setHealth(20);
        assertEquals(10, byZombie(4), D); // in the light x2.5
        assertEquals(4, healed(p, 10, 4), D);
        level.setBlock(new BlockPos(0, 5, 0), Blocks.STONE.defaultBlockState(), 3); // the player in the dark
        p.setHealth(20);
        assertEquals(7, byZombie(10), D); // x0.7
        assertEquals(6, healed(p, 10, 4), D); // x1.5
        assertEquals(13, dealt(z, 10), D); // the wearer in the dark
        assertEquals(-1, amp(z, MobEffects.WITHER));
        // A second stone block at (2, 5, 0) darkens the zombie's spot too, so the bonuses stack:
        // 10 x1.3 x1.3 = 16.9.
        level.setBlock(new BlockPos(2, 5, 0), Blocks.STONE.defaultBlockState(), 3);
        assertEquals(16.9, dealt(z, 10), D); // and the target too
        assertEquals(1, amp(z, MobEffects.MOVEMENT_SLOWDOWN));
        assertEquals(1, amp(z, MobEffects.DIG_SLOWDOWN));
        // Weakness, wither and darkness each last 300 ticks on the hit zombie.
        for (MobEffect e : List.of(MobEffects.WEAKNESS, MobEffects.WITHER, MobEffects.DARKNESS)) assertEquals(300, z.getEffect(e).getDuration());
        p.setHealth(5);
        // The seed is reset right before the hit, so the crown's random roll gives the same result
        // every run.
        RandomSource.setGlobalSeed(SAVED_SEED);
        assertEquals(0, byZombie(10), D); // 7 > 5 health: cancelled
        Curios.unequip(p, crown);

        assertFalse(wear(ball)); // no soul elytra on the chest
        // The soul elytra in the chest slot is what lets the aetherball be worn.
        p.setItemSlot(EquipmentSlot.CHEST, new ItemStack(InIt.soulelytra.get()));
        assertTrue(wear(ball));
        // While the aetherball is worn, fortune and looting each report 1.
        assertEquals(1, Curios.fortune(p, null));
        assertEquals(1, Curios.looting(p, p.damageSources().playerAttack(p), z, 0));
        p.setHealth(20);
        assertEquals(10, byZombie(10), D); // not below half health
        assertEquals(10, dealt(z, 10), D);
        // At 8 of 20 health (below half), a hit of 4 becomes 3.6 (x0.9), a hit dealt of 10 becomes
        // 12.5 (x1.25) and a heal of 4 becomes 4.8 (x1.2); health is reset between steps because
        // each step changes it.
        p.setHealth(8);
        assertEquals(3.6, byZombie(4), D);
        p.setHealth(8);
        assertEquals(12.5, dealt(z, 10), D);
        assertEquals(4.8, healed(p, 8, 4), D);
        // With three etherium armour pieces added, the multipliers become x1.35 dealt (13.5), x0.8
        // taken (3.2) and x1.3 healed (5.2 from 4).
        p.setItemSlot(EquipmentSlot.HEAD, new ItemStack(el("etherium_helmet")));
        p.setItemSlot(EquipmentSlot.LEGS, new ItemStack(el("etherium_leggings")));
        p.setItemSlot(EquipmentSlot.FEET, new ItemStack(el("etherium_boots")));
        p.setHealth(8);
        assertEquals(13.5, dealt(z, 10), D);
        assertEquals(3.2, byZombie(4), D);
        p.setHealth(8);
        assertEquals(4, taken(p.damageSources().magic(), 10), D); // x0.8, magic /2
        assertEquals(5.2, healed(p, 8, 4), D);
        Curios.unequip(p, ball);

        assertTrue(wear(rotten));
        // With rottenheart worn, each of these three sources is cut from 10 to 7 (x0.7); health is
        // reset to 20 before each one.
        for (DamageSource s : List.of(DamageSource.f_19319_, DamageSource.f_19305_, p.damageSources().fall())) { p.setHealth(20); assertEquals(7, taken(s, 10), D); }
        p.setHealth(20);
        assertEquals(10, byZombie(10), D);
        assertEquals(2, healed(p, 10, 4), D); // heals near a wearer halved
        assertEquals(2, healed(z, 10, 4), D);
        // farZ, placed with mob(..., 30), heals the full 4, so the halving reaches only entities
        // near a wearer.
        Zombie farZ = mob(new Zombie(EntityType.ZOMBIE, level), 30);
        assertEquals(4, healed(farZ, 10, 4), D);
        p.setHealth(10);
        z.removeAllEffects();
        // Life steal traced: 10 dealt x0.35 = 3.5, halved by the wearer's own heal penalty to
        // 1.75, so health goes from 10 to 11.75.
        dealt(z, 10);
        assertEquals(11.75, p.getHealth(), D); // 35% of 10, halved
        assertEquals(0, amp(z, MobEffects.WEAKNESS));
        assertEquals(200, z.getEffect(MobEffects.WITHER).getDuration());
        EnderMan ender = mob(new EnderMan(EntityType.ENDERMAN, level), 3), farEnder = mob(new EnderMan(EntityType.ENDERMAN, level), 30);
        // One wearer tick gives the nearby enderman Weakness III and Slowness III (amplifier 2),
        // but not the one placed at 30.
        Game.tick(p);
        assertEquals(2, amp(ender, MobEffects.WEAKNESS));
        assertEquals(2, amp(ender, MobEffects.MOVEMENT_SLOWDOWN));
        assertEquals(-1, amp(farEnder, MobEffects.WEAKNESS));
        // The nearby zombie gains an AvoidEntityGoal; farZ ends with no goals at all.
        assertTrue(z.goalSelector.getAvailableGoals().stream().anyMatch(g -> g.getGoal() instanceof AvoidEntityGoal));
        assertTrue(farZ.goalSelector.getAvailableGoals().isEmpty());
        // Game.EXPERIENCE builds up per level, so it is read before the kills and checked as a
        // difference.
        int xp = Game.EXPERIENCE.getOrDefault(level, 0);
        Game.hurt(ender, p.damageSources().playerAttack(p), 100);
        assertEquals(xp + 20, Game.EXPERIENCE.get(level)); // 5 x4
        Game.hurt(farZ, p.damageSources().playerAttack(p), 100);
        assertEquals(xp + 25, Game.EXPERIENCE.get(level));
    }
    @Test
    void F31_loginGiftsOncePerTag() {
        Item virus = InIt.virus.get(), book = InIt.soulbook.get();
        List<Item> stones = List.of(InIt.ectoplasmstone.get(), InIt.TWISTEDSTONE.get(), InIt.goldstone.get());
        List<Item> given = new ArrayList<>();
        // A fixed seed makes the stone choice repeatable across the 12 players.
        RandomSource.setGlobalSeed(5);
        for (int i = 0; i < 12; i++) {
            ServerPlayer q = new ServerPlayer(level, "Q" + i);
            Game.login(q, level);
            Game.login(q, level); // again: nothing more
            assertEquals(1, count(q, virus));
            assertEquals(1, count(q, book));
            // Exactly one of the three stones is given per player, and logging in twice does not
            // add another.
            assertEquals(1, stones.stream().mapToInt(s -> count(q, s)).sum());
            for (Item s : stones) if (count(q, s) == 1) given.add(s);
        }
        assertTrue(given.containsAll(stones), "" + given); // one stone in three
        ServerPlayer q = new ServerPlayer(level, "R");
        // With both tags already set, login still gives the virus but neither the book nor a
        // stone.
        q.addTag("welcome_to_moonstone");
        q.addTag("book");
        Game.login(q, level);
        assertEquals(1, count(q, virus));
        assertEquals(0, count(q, book) + stones.stream().mapToInt(s -> count(q, s)).sum());
    }

    @Test
    void F32_goldbookAddsGoldForItsWearer() {
        ResourceLocation block = new ResourceLocation("minecraft", "blocks/stone"), chest = new ResourceLocation("minecraft", "chests/simple_dungeon");
        // A fixed seed keeps the 1-in-2 gold count inside the asserted range.
        RandomSource.setGlobalSeed(11);
        assertEquals(0, gold(block, p)); // not worn
        assertTrue(wear(InIt.goldbook.get()));
        int n = gold(block, p);
        assertTrue(n > 0 && n < 20, "" + n); // 1 in 2, for a block the wearer breaks
        assertTrue(gold(chest, p) > 0); // any table: the player check decides
        // No gold when the loot context's entity is a zombie rather than a player.
        assertEquals(0, gold(block, z)); // a non-player entity
    }
    /** Gold ingots the loot modifiers add over 20 rolls of the table with the entity. */
    int gold(ResourceLocation table, LivingEntity entity) {
        int n = 0;
        // Rolls start from an empty list, so every stack counted comes from the loot modifiers;
        // gold counts are summed over 20 rolls.
        for (int i = 0; i < 20; i++) for (ItemStack s : Loot.roll(List.of(), Loot.context(level, table, entity, null))) if (s.is(Items.GOLD_INGOT)) n += s.getCount();
        return n;
    }
}
