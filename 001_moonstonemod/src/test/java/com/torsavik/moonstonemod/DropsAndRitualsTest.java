/*
 * Tests for the mod's kill-drop multipliers, drop rolls, the book swap on a dragon kill, the
 * emblem's kill stacks, dungeon loot, anvil recipes, the Magic rituals and client blood particles.
 * Each case first calls world() so that counts from earlier cases don't carry over. wear() then
 * equips the curios, spawn() and kill() create a victim and kill it, and items() and count() read
 * the ItemEntity drops left in the level. Seeded cases call RandomSource.setGlobalSeed just before
 * the action, so the rolls on that path repeat from run to run.
 */
package com.torsavik.moonstonemod;

import static org.junit.jupiter.api.Assertions.*;

import com.torsavik.moonstonemod.INIT.InitParticle;
import com.torsavik.moonstonemod.INIT.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

import org.junit.jupiter.api.Test;

import standin.Curios;
import standin.Game;
import standin.Loot;

/** N22-N30: kill drops, the dragon's book, the emblem's stacks, dungeon loot, the anvil and the Magic rituals. */
class DropsAndRitualsTest extends NeoWorld {
    // Global seeds for RandomSource.create(), set just before the action; found by running the code, they
    // hold while the create() calls on the path (new entities included) stay the same.
    static final long ECTO = 148, NO_ECTO = 0, STERNUM = 148, HEAD = 254, HAND = 31, ORB = 16;
    /**
     * Seeds for the N26 loot rolls. As with the ones above, each one makes the roll land where its
     * assertion expects: MO_SHELL gives a MoShell from the dungeon table with nothing worn.
     */
    static final long MO_SHELL = 26, M1 = 16, M2 = 22, GOD_HEAD = 5;
    /**
     * The vanilla simple-dungeon chest table. N26 expects the mod's extra loot only here, and an
     * empty list for the village weaponsmith table rolled with the same seed.
     */
    static final ResourceLocation DUNGEON = new ResourceLocation("chests/simple_dungeon");

    /**
     * Each item gets its own new stack and is tried against every slot id in Curios.SLOTS.
     * anyMatch stops at the first slot that accepts it, so the stack is equipped once. If no slot
     * takes it, the assertion fails with the item's name, so a refused curio breaks the test
     * during setup rather than later as a wrong drop count.
     */
    void wear(Item... items) {
        for (Item i : items) assertTrue(Curios.SLOTS.keySet().stream().anyMatch(s -> Curios.equip(p, s, new ItemStack(i))), i.toString());
    }

    /**
     * Reads the stack found for the item in the curios inventory, so N25 checks the tags the mod
     * writes on that equipped stack. get(0) throws when the item isn't found.
     */
    ItemStack worn(Item item) { return Curios.inventory(p).findCurios(item).get(0).stack(); }

    <T extends LivingEntity> T spawn(EntityType<T> type) {
        // The victim is spawned before kill() sets the seed, so the seeded sequence covers only
        // the hit and whatever it creates, such as the dropped item entities.
        T m = type.create(level);
        level.addFreshEntity(m);
        return m;
    }

    /**
     * The seed is set first so that every RandomSource created during the hit and the death
     * follows the same sequence. 10000 damage is enough for every victim used here, the ender
     * dragon included, and the assertion confirms the death.
     */
    void kill(LivingEntity victim, long seed) {
        RandomSource.setGlobalSeed(seed);
        Game.hurt(victim, p.damageSources().playerAttack(p), 10000);
        assertTrue(victim.isDeadOrDying());
    }

    /**
     * Scans all entities in the level and keeps the ItemEntities whose stack is the item. It
     * returns the entities, not their stacks, so callers can check position, gravity and glow.
     */
    List<ItemEntity> items(Item item) {
        List<ItemEntity> l = new ArrayList<>();
        for (Entity e : level.getAllEntities()) if (e instanceof ItemEntity i && i.getItem().is(item)) l.add(i);
        return l;
    }

    /**
     * Sums stack sizes rather than counting entities, so one stack of 3 bones counts as 3. The N22
     * multipliers are read from this total.
     */
    int count(Item item) { return items(item).stream().mapToInt(i -> i.getItem().getCount()).sum(); }

    /** A fresh world; the player wears the items and kills a player holding 3 bones; the bones dropped. */
    int bonesDropped(Item... worn) throws Exception { return dropped(new ItemStack(Items.BONE, 3), worn); }

    /** As bonesDropped, the victim holding the given stack; the count of its item dropped. */
    int dropped(ItemStack held, Item... worn) throws Exception {
        // Every multiplier case kills with seed 0, so only the worn curios differ between runs.
        world();
        wear(worn);
        ServerPlayer v = new ServerPlayer(level, "V");
        level.addFreshEntity(v);
        // The item is read before addItem. Adding can shrink the given stack to empty, and an
        // empty stack's getItem is air, which would then be counted instead.
        Item item = held.getItem();
        v.addItem(held);
        kill(v, 0);
        return count(item);
    }

    @Test
    void N22_dropMultipliers() throws Exception {
        Item book = init.DNABook.get(), nt = init.NightmareTreasure.get(), gourd = init.AbyssGourd.get();
        Item mbook = init.MysteriousBook.get(), treasure = init.Treasure.get();
        assertEquals(3, bonesDropped());
        assertEquals(3, bonesDropped(book, gourd)); // the gourd alone doubles nothing
        // DNABook with NightmareTreasure doubles 3 to 6, and the gourd doubles that again to 12.
        // MysteriousBook with Treasure doubles on its own, and all five together give 3 x 2 x 2 x
        // 2 = 24.
        assertEquals(6, bonesDropped(book, nt));
        assertEquals(12, bonesDropped(book, nt, gourd));
        assertEquals(6, bonesDropped(mbook, treasure));
        assertEquals(24, bonesDropped(book, nt, gourd, mbook, treasure));
        // a drop that stacks to one is not doubled by any of the passes
        assertEquals(1, dropped(new ItemStack(Items.TOTEM_OF_UNDYING), book, nt));
        // Adding the gourd, which takes bones to 12, still leaves the single totem at 1.
        assertEquals(1, dropped(new ItemStack(Items.TOTEM_OF_UNDYING), book, nt, gourd));
        assertEquals(1, dropped(new ItemStack(Items.TOTEM_OF_UNDYING), mbook, treasure));
    }

    /** A fresh world; the player wears the items and kills a mob of the type (global seed set before the hit). */
    void killOne(EntityType<? extends LivingEntity> type, long seed, Item... worn) throws Exception {
        // world() comes before wear(), so the curios go onto a fresh player. The seed passes
        // straight to kill() and is set only right before the hit.
        world();
        wear(worn);
        kill(spawn(type), seed);
    }

    @Test
    void N23_killDrops() throws Exception {
        Item cube = init.EctoplasmCube.get(), book = init.DNABook.get(), orb = init.Orb.get();
        // The four mob types that can drop an EctoplasmCube; with the ECTO seed each drops exactly
        // one.
        for (EntityType<? extends LivingEntity> t : List.of(EntityType.SKELETON, EntityType.ZOMBIE, EntityType.CREEPER, EntityType.SPIDER)) {
            killOne(t, ECTO);
            assertEquals(1, count(cube), t.toString());
        }
        // The same zombie with another seed drops no cube, so the cube is a roll and not a
        // certainty.
        killOne(EntityType.ZOMBIE, NO_ECTO);
        assertEquals(0, count(cube));
        killOne(EntityType.WITHER_SKELETON, ECTO); // not one of the four
        assertEquals(0, count(cube));
        world(); // killed by a mob, not a player
        RandomSource.setGlobalSeed(ECTO);
        LivingEntity z = spawn(EntityType.ZOMBIE);
        // Unlike killOne, the seed here is set before both spawns. The killing source is a
        // skeleton's mob attack, so no cube drops even though the victim type and the seed match a
        // player kill that does drop one.
        Game.hurt(z, p.damageSources().mobAttack(spawn(EntityType.SKELETON)), 10000);
        assertEquals(0, count(cube));

        // Devil pieces: DNABook worn and a skeleton killed
        long[] seeds = {STERNUM, HEAD, HAND};
        Item[] pieces = {init.DevilSternum.get(), init.DevilHead.get(), init.DevilHand.get()};
        for (int i = 0; i < 3; i++) {
            // pieces[i] pairs with seeds[i]. Each seed gives only its own Devil piece: 1 at the
            // matching index and 0 at the other two.
            killOne(EntityType.SKELETON, seeds[i], book);
            for (int j = 0; j < 3; j++) assertEquals(i == j ? 1 : 0, count(pieces[j]), pieces[j].toString());
        }
        // The HEAD seed with no book, then with the book on a zombie: neither gives a head. So the
        // piece needs both DNABook worn and a skeleton victim.
        killOne(EntityType.SKELETON, HEAD);
        assertEquals(0, count(pieces[1]));
        killOne(EntityType.ZOMBIE, HEAD, book);
        assertEquals(0, count(pieces[1]));

        // Orb: DNABook and NightmareOrb worn, any kill; it floats
        killOne(EntityType.ZOMBIE, ORB, book, init.NightmareOrb.get());
        // The ORB seed gives an Orb only with NightmareOrb worn beside the book; the book alone
        // gives nothing.
        assertEquals(1, count(orb));
        assertTrue(items(orb).get(0).isNoGravity());
        killOne(EntityType.ZOMBIE, ORB, book);
        assertEquals(0, count(orb));
    }

    @Test
    void N24_dragonKillTurnsBookMysterious() throws Exception {
        Item book = init.DNABook.get(), mbook = init.MysteriousBook.get();
        // A first kill with the book worn, so DNABook is equipped before the dragon is spawned
        // into the same world.
        killOne(EntityType.ZOMBIE, 0, book);
        assertTrue(Curio.has(p, book));
        assertFalse(Curio.has(p, mbook));
        kill(spawn(EntityType.ENDER_DRAGON), 0);
        assertTrue(Curio.has(p, mbook));
        assertFalse(Curio.has(p, book));
        killOne(EntityType.ENDER_DRAGON, 0); // the book only in the inventory
        // The book is looked for among the inventory items; not worn, it doesn't turn into a
        // MysteriousBook on the dragon kill.
        assertTrue(p.getInventory().items.stream().anyMatch(s -> s.is(book)));
        assertFalse(Curio.has(p, mbook));
    }

    @Test
    void N25_bloodWrathEmblemStacksAndRunsDown() throws Exception {
        Item emblem = init.BloodWrathEmblem.get();
        // Tag keys the emblem keeps its stack level (a float) and its remaining ticks (an int)
        // under.
        String lvl = "blood_wrath_emblem", time = "blood_wrath_emblem_time";
        killOne(EntityType.ZOMBIE, 0, init.DNABook.get(), emblem);
        ItemStack e = worn(emblem);
        // One zombie kill with DNABook and the emblem worn gives level 1 and a 200-tick timer.
        assertEquals(1, e.getTag().getFloat(lvl));
        assertEquals(200, e.getTag().getInt(time));
        // 50 ticks take the timer from 200 to 150, one per tick.
        for (int i = 0; i < 50; i++) Game.tick(p);
        assertEquals(150, e.getTag().getInt(time));
        // A second kill adds a level, giving 2, and resets the timer to 200.
        kill(spawn(EntityType.ZOMBIE), 0);
        assertEquals(2, e.getTag().getFloat(lvl));
        assertEquals(200, e.getTag().getInt(time));
        // 250 ticks is more than the 200 left, yet the timer reads 0, so it stops at zero instead
        // of going negative.
        for (int i = 0; i < 250; i++) Game.tick(p);
        assertEquals(0, e.getTag().getInt(time));
        // The level is set to 20 by hand; two kills then give 21, not 22.
        e.getTag().putFloat(lvl, 20);
        kill(spawn(EntityType.ZOMBIE), 0);
        kill(spawn(EntityType.ZOMBIE), 0);
        assertEquals(21, e.getTag().getFloat(lvl)); // stops above 20

        world(); // in the inventory, not worn: no stacks, no count-down
        ItemStack loose = new ItemStack(emblem);
        loose.getOrCreateTag().putInt(time, 100);
        p.addItem(loose);
        kill(spawn(EntityType.ZOMBIE), 0);
        for (int i = 0; i < 10; i++) Game.tick(p);
        // The level reads 0 (getFloat of an absent key), and the timer is still 100 after ten
        // ticks.
        assertEquals(0, loose.getTag().getFloat(lvl));
        assertEquals(100, loose.getTag().getInt(time));
    }

    /** The dungeon chest's loot after the modifiers, with the global seed set before the roll. */
    List<Item> loot(ResourceLocation table, long seed, Item... worn) throws Exception {
        // Rolls the table directly with a context built for the level and the player, after
        // world() and the worn curios. The stacks are mapped to items so the tests compare plain
        // item lists.
        world();
        wear(worn);
        RandomSource.setGlobalSeed(seed);
        return Loot.roll(new ArrayList<>(), Loot.context(level, table, p, null)).stream().map(ItemStack::getItem).toList();
    }

    @Test
    void N26_dungeonLootByBooks() throws Exception {
        Item book = init.DNABook.get(), orb = init.DoomOrb.get(), mbook = init.MysteriousBook.get();
        assertEquals(List.of(init.MoShell.get()), loot(DUNGEON, MO_SHELL));
        assertEquals(List.of(), loot(new ResourceLocation("chests/village/village_weaponsmith"), MO_SHELL)); // not the dungeon
        // M1 gives nothing with no curio and a DoomOrb with DNABook. M2 needs NightmareEye beside
        // the book for that orb.
        assertEquals(List.of(), loot(DUNGEON, M1));
        assertEquals(List.of(orb), loot(DUNGEON, M1, book));
        assertEquals(List.of(), loot(DUNGEON, M2, book));
        assertEquals(List.of(orb), loot(DUNGEON, M2, book, init.NightmareEye.get()));
        // GOD_HEAD gives a GodHead only when MysteriousBook is worn.
        assertEquals(List.of(), loot(DUNGEON, GOD_HEAD));
        assertEquals(List.of(init.GodHead.get()), loot(DUNGEON, GOD_HEAD, mbook));
    }

    @Test
    void N27_anvilRecipes() throws Exception {
        ItemStack enchanted = new ItemStack(Items.NETHERITE_CHESTPLATE);
        enchanted.enchant(Enchantments.BINDING_CURSE, 1);
        ItemStack bone = new ItemStack(init.Bone.get());
        bone.getOrCreateTag().putFloat("the_bone_magic", 100);
        assertTrue(Game.anvil(p, enchanted, bone, "").output.isEmpty()); // no book worn
        wear(init.DNABook.get());
        Game.Anvil a = Game.anvil(p, enchanted, bone, "");
        // The output holds 1000 against the bone's 100, while the bone in the right slot keeps its
        // 100, so the recipe writes its value onto the result stack.
        assertEquals(1000, a.output.getTag().getFloat("the_bone_magic"));
        assertEquals(100, bone.getTag().getFloat("the_bone_magic"));
        // This recipe costs 1 for both the level cost and the material cost.
        assertEquals(List.of(1, 1), List.of(a.cost, a.materialCost));
        assertTrue(Game.anvil(p, new ItemStack(Items.NETHERITE_CHESTPLATE), bone, "").output.isEmpty()); // not enchanted
        // Ender eye with DoomOrb gives NightmareEye with only DNABook worn.
        check(Items.ENDER_EYE, init.DoomOrb.get(), init.NightmareEye.get(), 1);
        check(Items.LODESTONE, init.DoomOrb.get(), null, 0); // the eye is not worn yet
        check(Items.WITHER_SKELETON_SKULL, init.Orb.get(), null, 0);
        // Wearing NightmareEye opens the three recipes that follow. Diamond with an Orb stays
        // empty either way.
        wear(init.NightmareEye.get());
        check(Items.LODESTONE, init.DoomOrb.get(), init.NightmareOrb.get(), 1);
        check(Items.NETHERITE_CHESTPLATE, init.NightmareEye.get(), init.NightmareStone.get(), 20);
        check(Items.WITHER_SKELETON_SKULL, init.Orb.get(), init.NightmareTreasure.get(), 25);
        check(Items.DIAMOND, init.Orb.get(), null, 0);
    }

    /**
     * Runs the anvil on one-item stacks with no new name. A null expected output means the result
     * must be empty; otherwise the item must match and both costs must equal cost.
     */
    void check(Item left, Item right, Item out, int cost) {
        Game.Anvil a = Game.anvil(p, new ItemStack(left), new ItemStack(right), "");
        if (out == null) { assertTrue(a.output.isEmpty()); return; }
        assertTrue(a.output.is(out), out.toString());
        assertEquals(List.of(cost, cost), List.of(a.cost, a.materialCost));
    }

    /** A fresh world; items (or stacks) dropped on the ground at the x offsets (from the player at 0,64,0), then the player uses Magic. */
    void magicRitual(Object... itemsAndX) throws Exception {
        // itemsAndX alternates an Item or ItemStack with its x offset; each is dropped at (x, 64,
        // 0) before Magic is used from the main hand. Offsets must be boxed Doubles: writing 2
        // instead of 2.0 gives an Integer, and the double cast throws.
        world();
        p.setPos(0, 64, 0);
        for (int i = 0; i < itemsAndX.length; i += 2)
            level.addFreshEntity(new ItemEntity(level, (double) itemsAndX[i + 1], 64, 0, itemsAndX[i] instanceof ItemStack s ? s : new ItemStack((Item) itemsAndX[i])));
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(init.Magic.get()));
        Game.useItem(p, InteractionHand.MAIN_HAND);
    }

    @Test
    void N28_magicRitualMakesDevilCrystal() throws Exception {
        Item crystal = init.DevilCrystal.get(), head = init.DevilHead.get();
        // A DevilHead 2 blocks off and a diamond block 2.5 off make one crystal and one lightning
        // bolt.
        magicRitual(head, 2.0, Items.DIAMOND_BLOCK, 2.5);
        assertEquals(1, count(crystal));
        assertEquals(0, items(crystal).get(0).getY() - 64, 1e-9); // at the player's feet
        // Both inputs are gone afterwards, so the ritual consumes them rather than just checking
        // for them.
        assertEquals(0, count(head) + count(Items.DIAMOND_BLOCK));
        assertEquals(1, level.getAllEntities().stream().filter(e -> e instanceof LightningBolt).count());
        magicRitual(head, 2.0); // no diamond block
        assertEquals(0, count(crystal));
        assertEquals(1, count(head));
        magicRitual(init.Orb.get(), 2.0, Items.DIAMOND_BLOCK, 2.5); // Orb is not a RED item
        assertEquals(0, count(crystal));
        magicRitual(head, 2.0, Items.DIAMOND_BLOCK, 2.5, Items.DIAMOND_BLOCK, 2.5); // one RED item and one block a crystal
        assertEquals(1, count(crystal));
        assertEquals(1, count(Items.DIAMOND_BLOCK));
        // Two heads and two blocks give two crystals and leave nothing behind.
        magicRitual(head, 2.0, head, 2.0, Items.DIAMOND_BLOCK, 2.5, Items.DIAMOND_BLOCK, 2.5);
        assertEquals(2, count(crystal));
        assertEquals(0, count(head) + count(Items.DIAMOND_BLOCK));
        // A stack of 3 blocks gives up one block per crystal: it shrinks to 2.
        magicRitual(head, 2.0, new ItemStack(Items.DIAMOND_BLOCK, 3), 2.5); // one block taken from a stack
        assertEquals(1, count(crystal));
        assertEquals(2, count(Items.DIAMOND_BLOCK));
    }

    /** A fresh world: the centre block at 0,64,0, chests at +-2 (the key in slot 0 of the first keyed ones, a diamond in the others), Magic in the hand; then the break. */
    void chestRitual(Block centre, Item key, InteractionHand hand, int chests, int keyed) throws Exception {
        // The ring is ordered +x, -x, +z, -z. The first `chests` places get a chest, and the first
        // `keyed` of those hold two of the key in slot 0, the rest two diamonds. So keyed 1 puts
        // the key only at (2, 0).
        world();
        BlockPos c = new BlockPos(0, 64, 0);
        level.setBlock(c, centre.defaultBlockState(), 3);
        BlockPos[] ring = {c.offset(2, 0, 0), c.offset(-2, 0, 0), c.offset(0, 0, 2), c.offset(0, 0, -2)};
        for (int i = 0; i < chests; i++) {
            level.setBlock(ring[i], Blocks.CHEST.defaultBlockState(), 3);
            ((ChestBlockEntity) level.getBlockEntity(ring[i])).setItem(0, new ItemStack(i < keyed ? key : Items.DIAMOND, 2));
        }
        p.setItemInHand(hand, new ItemStack(init.Magic.get()));
        Game.breakBlock(p, c);
    }

    /**
     * Slot 0 of the chest at (x, 64, z); this fails if no chest is there.
     */
    ItemStack slot0(int x, int z) { return ((ChestBlockEntity) level.getBlockEntity(new BlockPos(x, 64, z))).getItem(0); }

    @Test
    void N29_chestRingRituals() throws Exception {
        Item emblem = init.BloodWrathEmblem.get(), eye = init.EyeDestiny.get(), bone = init.Bone.get();
        // Ancient debris ringed by DevilCrystal keys gives a BloodWrathEmblem at y 66 that floats
        // and glows, four lightning bolts, and each chest's two keys cut to one.
        chestRitual(Blocks.ANCIENT_DEBRIS, init.DevilCrystal.get(), InteractionHand.OFF_HAND, 4, 4);
        ItemEntity out = items(emblem).get(0);
        assertEquals(List.of(66.0, true, true), List.of(out.getY(), out.isNoGravity(), out.hasGlowingTag()));
        assertEquals(4, level.getAllEntities().stream().filter(e -> e instanceof LightningBolt).count());
        // Checks the first and last chests of the ring.
        assertEquals(List.of(1, 1), List.of(slot0(2, 0).getCount(), slot0(0, -2).getCount()));
        // Netherrack with spider eyes gives an EyeDestiny; a bone block with that eye gives a
        // Bone.
        chestRitual(Blocks.NETHERRACK, Items.SPIDER_EYE, InteractionHand.OFF_HAND, 4, 4);
        assertEquals(1, count(eye));
        chestRitual(Blocks.BONE_BLOCK, eye, InteractionHand.OFF_HAND, 4, 4);
        assertEquals(1, count(bone));
        assertEquals(100, p.f_36078_);
        chestRitual(Blocks.BONE_BLOCK, eye, InteractionHand.MAIN_HAND, 4, 4); // Magic not in the off hand
        assertEquals(List.of(0, 0), List.of(count(bone), p.f_36078_));
        chestRitual(Blocks.NETHERRACK, Items.SPIDER_EYE, InteractionHand.OFF_HAND, 3, 3); // a chest missing
        assertEquals(0, count(eye));
        chestRitual(Blocks.NETHERRACK, init.DevilCrystal.get(), InteractionHand.OFF_HAND, 4, 4); // the wrong key
        assertEquals(0, count(eye) + count(emblem));
        // Only the chest at (2, 0) holds spider eyes, so no eye is made, and the last chest still
        // has its two diamonds.
        chestRitual(Blocks.NETHERRACK, Items.SPIDER_EYE, InteractionHand.OFF_HAND, 4, 1); // the key in one chest only
        assertEquals(List.of(0, 2), List.of(count(eye), slot0(0, -2).getCount()));
    }

    @Test
    void N30_bloodParticlesAroundCursedDrops() {
        // Drop i sits at (i, 1, 2). The extra DevilHead at x 10 is outside the range checked.
        ClientLevel client = new ClientLevel();
        LocalPlayer lp = new LocalPlayer(client, "C");
        client.addFreshEntity(lp);
        Item[] drops = {init.DevilHead.get(), init.DNABook.get(), init.Orb.get(), init.DoomApple.get(), init.MoShell.get(), Items.DIAMOND};
        for (int i = 0; i < drops.length; i++) client.addFreshEntity(new ItemEntity(client, i, 1, 2, new ItemStack(drops[i])));
        client.addFreshEntity(new ItemEntity(client, 10, 0, 0, new ItemStack(init.DevilHead.get()))); // too far
        // One client tick fills client.particles with arrays: [0] the type, [1..3] the position,
        // [5] a value that must lie in 0.02..0.08.
        Game.tick(lp);
        assertEquals(4, client.particles.size()); // RED, NotRedItem, REDNot, DoomApple; not the Mo item or the diamond
        for (int i = 0; i < 4; i++) {
            Object[] q = client.particles.get(i);
            assertSame(InitParticle.Blood.get(), q[0]);
            // Particle i matches drop i in the order the drops were added: its x and z, and y 1.35
            // rounded to two decimals, which is 0.35 above the item.
            assertEquals(List.of((double) i, 1.35, 2.0), List.of((double) q[1], (double) Math.round((double) q[2] * 100) / 100.0, (double) q[3]));
            assertTrue((double) q[5] >= 0.02 && (double) q[5] <= 0.08);
        }
    }
}
