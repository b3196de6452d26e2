/*
 * Exercises the kill book's effects through a scripted game: ground item recipes, doll totems,
 * altar rites and single-chest rites. Each scenario rebuilds the shared static level and player
 * with world() or altar(), places item entities or container contents, then triggers the book by
 * using it in the main hand or right-clicking the block at O. Outcomes are read back by counting
 * lying item entities, checking removal flags, slot contents, health and effects. ForgeHost must
 * load the mod before any registry supplier such as KILLBOOK is resolved.
 */
package com.torsavik.moonstonemod;

import static com.torsavik.moonstonemod.init.InIt.*;
import static org.junit.jupiter.api.Assertions.*;

import com.torsavik.moonstonemod.effect.Effects;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.ForgeHost;
import standin.Game;

/** F03-F06: kill_book's ground crafting and doll totems, the altar rites (ChestEvent) and the container rites (killbookEvent). */
class KillbookAndRitesTest {
    /**
     * Shared by every helper and test. world() replaces it on each scenario, so nothing carries
     * over between scenarios except what static mod state keeps.
     */
    static ServerLevel level;
    /**
     * The acting player. It is recreated by every world() call, so effects read after a loop
     * belong to the last iteration only.
     */
    static ServerPlayer p;
    /**
     * The block that rites are clicked on: the barrel of an altar, or the lone chest in F06.
     */
    static final BlockPos O = new BlockPos(0, 64, 0);

    /**
     * Runs once, before any test resolves the mod's registered items.
     */
    @BeforeAll
    static void start() throws Exception { ForgeHost.load(MoonStoneMod.class.getName()); }

    /** A fresh level with a player at (0,64,0) holding kill_book. */
    static ServerPlayer world() {
        Game.reset();
        level = new ServerLevel();
        // The player stands at the origin, so piles at (2, 2) lie within reach of the book's
        // ground search.
        p = player(0, 0);
        // The book in the main hand is what every use() and click() acts through; F06 case 2 swaps
        // it for a plain book to show the rites then do nothing.
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(KILLBOOK.get()));
        return p;
    }
    static ServerPlayer player(double x, double z) {
        // The name is built from the current entity count, so a second player added later, like
        // far in F04, gets a different name from the first.
        ServerPlayer q = new ServerPlayer(level, "P" + level.getAllEntities().size());
        q.setPos(x, 64, z);
        Game.login(q, level);
        return q;
    }
    /**
     * Accepts either a registry supplier, which is unwrapped with get(), or an Item itself. Any
     * other type fails the cast.
     */
    static Item it(Object o) { return o instanceof Supplier<?> s ? (Item) s.get() : (Item) o; }
    static ItemEntity drop(Object item, int n, double x, double z) {
        ItemEntity e = new ItemEntity(level, x, 64, z, new ItemStack(it(item), n));
        level.addFreshEntity(e);
        return e;
    }
    /** Item entities of the item lying in the level, by count. */
    static int lying(Object item) {
        // Sums the stack counts of all matching item entities, so one stack of 4 and four stacks
        // of 1 both give 4.
        return level.getAllEntities().stream().filter(e -> e instanceof ItemEntity i && i.getItem().is(it(item)))
                .mapToInt(e -> ((ItemEntity) e).getItem().getCount()).sum();
    }
    /** Drops item/count pairs at (x, 64, z); returns the entities. */
    static List<ItemEntity> pile(double x, double z, Object... in) {
        List<ItemEntity> l = new ArrayList<>();
        // Reads the arguments as item/count pairs: an odd-length list throws, and each count must
        // be a boxed Integer for the cast.
        for (int i = 0; i < in.length; i += 2) l.add(drop(in[i], (int) in[i + 1], x, z));
        return l;
    }
    /**
     * One use of the held book triggers every ground recipe and totem in range at once.
     */
    static void use() { Game.useItem(p, InteractionHand.MAIN_HAND); }

    @Test
    void F03_groundRecipesTurnInputsIntoResults() {
        // The last rows are one-to-one conversions; KILLBOTTLE is the only row whose result count
        // is above one.
        Object[][] recipes = { // result, count, then inputs with their counts
            {CAKE, 1, ECTOPLASMCUBE, 1, Items.f_42502_, 1},
            {DOLLEYE, 1, ECTOPLASMCUBE, 4, DEVILDOLL, 1, Items.f_42683_, 1, ZOMBIEEYE, 1},
            {KILLBOTTLE, 4, Items.f_42590_, 4, DEMONICBLOOD, 2},
            {DOLLARROW, 1, ECTOPLASMCUBE, 2, Items.f_42412_, 64, Items.f_42411_, 1, DEVILDOLL, 1},
            {DOLLMAGNET, 1, ECTOPLASMCUBE, 2, Items.f_41912_, 1, Items.f_42432_, 1},
            {DOLLHEAL, 1, ECTOPLASMCUBE, 1, Items.f_42616_, 4, DEVILDOLL, 1},
            {DOLLARMOR, 1, ECTOPLASMCUBE, 1, Items.f_42740_, 1, DEVILDOLL, 1},
            {DOLLSTRENGTH, 1, ECTOPLASMCUBE, 1, Items.f_42388_, 1, DEVILDOLL, 1},
            {KILLHEAD, 1, BADGEOFTHEDEAD, 1},
            {DEVILDOLL, 1, KILLHEAD, 1},
            {TABOOBOOKSYMBIOSIS, 1, Items.f_42517_, 1, Items.f_42612_, 8},
            {TABOOBOOKSECRET, 1, Items.f_42517_, 1, Items.f_42754_, 16, Items.f_42690_, 1},
            {TABOOBOOKGREED, 1, Items.f_42517_, 1, BIGGREEDYCRYSTAL, 1},
            {TABOOBOOKDEPARTED, 1, Items.f_42517_, 1, SLAYER, 1},
            {TABOOBOOKVANISH, 1, Items.f_42517_, 1, ZOMBIEEYE, 1},
            {SOULCUBE, 1, ECTOPLASMCUBE, 1, Items.f_42415_, 1, SOULCLOUB, 8},
            {BIGGREEDYCRYSTAL, 1, ECTOPLASMCUBE, 1, Items.f_42415_, 1, GREEDYCRYSTAL, 1},
            {BIGWARCRYSTAL, 1, ECTOPLASMCUBE, 1, Items.f_42415_, 1, WARCRYSTAL, 1},
            {WARCRYSTAL, 1, Items.f_41912_, 1, Items.f_42430_, 1, Items.f_42415_, 1},
            {GREEDYCRYSTAL, 1, ECTOPLASMCUBE, 1, Items.f_42110_, 1, Items.f_42415_, 1},
            {BLACKORB, 1, PURESOUL, 1, WHITEORB, 1},
            {WHITEORB, 1, Items.f_42686_, 2, ECTOPLASMCUBE, 1},
            {GUARDIAN, 1, Items.f_41999_, 2, ECTOPLASMBALL, 1, ECTOPLASMCUBE, 1, ECTOPLASMCLOUB, 1},
            {SUPERAPPLE, 1, ECTOPLASMCUBE, 1, Items.f_42437_, 1},
            {SLAYER, 1, BLOOD, 2, BADGEOFTHEDEAD, 1},
            {FIRE, 1, ABYSSCRYSTAL, 1}, {GOLD, 1, CONTRACT, 1}, {GOLD, 1, DEERBADGE, 1}, {GOLD, 1, DOLL, 1}, {GOLD, 1, GLOVE, 1},
            {GOLD, 1, STONE, 1}, {BLOOD, 1, DEMONICBLOOD, 1}, {SLATE, 1, BLOOD, 1}, {ARTIFICIALSLATE, 1, Items.f_41999_, 1},
        };
        for (Object[] r : recipes) {
            world();
            // Drops only the inputs, skipping the result and its count, all on the same spot.
            List<ItemEntity> in = pile(2, 2, java.util.Arrays.copyOfRange(r, 2, r.length));
            use();
            String name = it(r[0]) + " from " + in.stream().map(e -> e.getItem().getItem().toString()).toList();
            // r[1] is a boxed Integer and lying() boxes to Integer, so equals compares them by
            // value.
            assertEquals(r[1], lying(r[0]), name);
            // Every input entity must be consumed entirely, even stacks of 64 or 16.
            for (ItemEntity e : in) assertTrue(e.isRemoved(), name + ": input left");
            // A fresh player is at 20, so ground recipes must cost no health.
            assertEquals(20, p.getHealth(), 1e-4, name);
        }
        // One use: what a recipe consumed is not used again by a later recipe or conversion.
        world();
        pile(2, 2, BLOOD, 1, BADGEOFTHEDEAD, 1);
        use();
        // Blood plus badge gives one slayer, and neither leftover conversion fires: blood would
        // give slate, and the badge would give a kill head.
        assertEquals(List.of(1, 0, 0), List.of(lying(SLAYER), lying(SLATE), lying(KILLHEAD)));
        world();
        pile(2, 2, Items.f_42590_, 4, DEMONICBLOOD, 1);
        use();
        // One demonic blood still yields four bottles, although the table row uses two. None is
        // then turned into blood.
        assertEquals(List.of(4, 0), List.of(lying(KILLBOTTLE), lying(BLOOD)));
        world();
        pile(2, 2, Items.f_42590_, 4, Items.f_42590_, 4, DEMONICBLOOD, 1);
        use();
        // With two stacks of four, one stack is consumed and the other four stay lying.
        assertEquals(List.of(4, 4), List.of(lying(KILLBOTTLE), lying(Items.f_42590_)));
        world();
        pile(2, 2, ECTOPLASMCUBE, 1, Items.f_42502_, 1, Items.f_42502_, 1);
        use();
        // Likewise, one cake is made from one cube, and the second stack of the partner item is
        // left.
        assertEquals(List.of(1, 1), List.of(lying(CAKE), lying(Items.f_42502_)));
        // The blood bottle: its partner stays and the user pays 10 health.
        world();
        // Both lie on the same spot, so the rite has to tell the bottle from its partner.
        ItemEntity bottle = drop(KILLBOTTLE, 1, 2, 2), partner = drop(Items.f_42383_, 1, 2, 2);
        use();
        assertEquals(1, lying(YOURBLOOD));
        assertTrue(bottle.isRemoved());
        assertFalse(partner.isRemoved());
        // From 20 to 10, which is the 10-health price.
        assertEquals(10, p.getHealth(), 1e-4);
        // The space doll's rite calls the user's tamed animals (within 1024) to the spot for 10 health, only above 11 health.
        EntityType<TamableAnimal> wolf = new EntityType<>("wolf", TamableAnimal::new, 0.6F, 0.85F);
        // 20 passes the health check and 11 does not, because the test requires strictly more than
        // 11.
        for (float health : new float[] {20, 11}) {
            world();
            p.setHealth(health);
            // Both animals stand 500 blocks away, inside the 1024 range; only mine is tamed by p.
            TamableAnimal mine = new TamableAnimal(wolf, level), other = new TamableAnimal(wolf, level);
            mine.tame(p);
            mine.setPos(500, 64, 0);
            other.setPos(500, 64, 0);
            level.addFreshEntity(mine);
            level.addFreshEntity(other);
            List<ItemEntity> in = pile(2, 2, ECTOPLASMCUBE, 2, Items.f_42754_, 8, Items.f_42729_, 1, DEVILDOLL, 1);
            use();
            boolean done = health > 11;
            // On success the tamed animal is moved to the pile's x of 2; at 11 health it stays at
            // 500.
            assertEquals(done ? 2 : 500, mine.getX(), 1e-6);
            assertEquals(500, other.getX(), 1e-6);
            assertEquals(done ? health - 10 : health, p.getHealth(), 1e-4);
            // Inputs are consumed only when the rite runs, so a refused rite keeps the pile whole.
            for (ItemEntity e : in) assertEquals(done, e.isRemoved());
            // The rite creates no space doll item; the effect is the teleport alone.
            assertEquals(0, lying(DOLLSPACE));
        }
        // Mistakes: a doll-eye pile one cube short, two gold stones at once, a doll and a cube without the shield: nothing changes.
        world();
        // Each of the three piles lies apart, so none can lend an input to another.
        List<ItemEntity> in = pile(2, 2, ECTOPLASMCUBE, 3, DEVILDOLL, 1, Items.f_42683_, 1, ZOMBIEEYE, 1);
        in.addAll(pile(-3, -3, STONE, 2));
        in.addAll(pile(2, -3, ECTOPLASMCUBE, 1, DEVILDOLL, 1));
        use();
        // No input of any pile is removed, including the two-stone stack, which converts only as a
        // single item.
        for (ItemEntity e : in) assertFalse(e.isRemoved());
        assertEquals(0, lying(DOLLEYE) + lying(GOLD) + lying(DOLLARMOR));
    }

    @Test
    void F04_dollTotemsActAroundThem() {
        world();
        // The four totem piles lie 3 blocks from the player along each axis, so one use builds all
        // four.
        pile(3, 0, ECTOPLASMCUBE, 2, Items.f_42412_, 64, Items.f_42411_, 1, DEVILDOLL, 1);
        pile(-3, 0, ECTOPLASMCUBE, 1, Items.f_42616_, 4, DEVILDOLL, 1);
        pile(0, 3, ECTOPLASMCUBE, 1, Items.f_42740_, 1, DEVILDOLL, 1);
        pile(0, -3, ECTOPLASMCUBE, 1, Items.f_42388_, 1, DEVILDOLL, 1);
        use();
        // The book's static fields hold the lying entity each totem became, and the test reads
        // them to check each totem was recognised.
        assertTrue(killbook.ARROW.getItem().is(DOLLARROW.get()) && killbook.HEAL.getItem().is(DOLLHEAL.get())
                && killbook.ARMOR.getItem().is(DOLLARMOR.get()) && killbook.itemStack.getItem().is(DOLLSTRENGTH.get()));
        ServerPlayer far = player(14, 0); // within the strength doll's 16, outside the 12 of heal and armour
        // Two bullets share a spot near the totems; one is owned by far, one by p. The third, at x
        // 30, is unowned.
        ShulkerBullet foreign = new ShulkerBullet(EntityType.SHULKER_BULLET, level), own = new ShulkerBullet(EntityType.SHULKER_BULLET, level),
                away = new ShulkerBullet(EntityType.SHULKER_BULLET, level);
        foreign.setOwner(far);
        own.setOwner(p);
        foreign.setPos(5, 64, 5); own.setPos(5, 64, 5); away.setPos(30, 64, 0);
        for (ShulkerBullet b : List.of(foreign, own, away)) level.addFreshEntity(b);
        p.setHealth(10);
        far.setHealth(10);
        // Health checks on both players follow this first tick, with both set to 10 just before
        // it.
        Game.tick(p); // tick 0: heal +1
        // Only the bullet owned by another player is removed; p's own bullet and the distant one
        // stay.
        assertTrue(foreign.isRemoved());
        assertFalse(own.isRemoved() || away.isRemoved());
        assertEquals(11, p.getHealth(), 1e-4);
        assertEquals(10, far.getHealth(), 1e-4);
        // Both effects are expected at amplifier 2 on p, but far, at 14, gets only the one whose
        // range reaches 16.
        MobEffectInstance res = p.getEffect(MobEffects.f_19606_), str = p.getEffect(MobEffects.f_19600_), farStr = far.getEffect(MobEffects.f_19600_);
        assertEquals(2, res.getAmplifier());
        assertEquals(2, str.getAmplifier());
        assertEquals(2, farStr.getAmplifier());
        assertNull(far.getEffect(MobEffects.f_19606_));
        // Ticks 1 to 39 bring no healing, so the heal repeats every 40 ticks: 11 after tick 0, 12
        // after tick 40.
        for (int i = 0; i < 39; i++) Game.tick(p);
        assertEquals(11, p.getHealth(), 1e-4);
        Game.tick(p); // tick 40
        assertEquals(12, p.getHealth(), 1e-4);

        world(); // the magnet pulls loose items within 64 onto itself
        pile(2, 2, ECTOPLASMCUBE, 2, Items.f_41912_, 1, Items.f_42432_, 1);
        use();
        // near lies 40 blocks out, inside 64; beyond lies 100 out, about 98 from a magnet near (2,
        // 2).
        ItemEntity magnet = killbook.MAGNET, near = drop(Items.BONE, 1, 40, 0), beyond = drop(Items.BONE, 1, 100, 0);
        assertTrue(magnet.getItem().is(DOLLMAGNET.get()));
        Game.tick(p);
        // After one tick the near item sits exactly on the magnet's x and z.
        assertEquals(magnet.getX(), near.getX(), 1e-6);
        assertEquals(magnet.getZ(), near.getZ(), 1e-6);
        assertEquals(100, beyond.getX(), 1e-6);
    }

    // ---- altars ----

    static BaseContainerBlockEntity box(int dx, int dz) { return (BaseContainerBlockEntity) level.getBlockEntity(O.offset(dx, 0, dz)); }
    static void fill(BaseContainerBlockEntity c, Object... in) {
        // Takes pairs into consecutive slots, slot i / 2. A ready ItemStack is copied, and its
        // paired count is ignored, so one stack passed to sides() is not shared between chests.
        for (int i = 0; i < in.length; i += 2) c.setItem(i / 2, in[i] instanceof ItemStack s ? s.copy() : new ItemStack(it(in[i]), (int) in[i + 1]));
    }
    /** A barrel at O, chests 3 blocks to its four sides, and (pillars) obsidian/obsidian/f_50312_ columns at the four corners. */
    static void altar(boolean pillars) {
        // altar() starts with world(), so every altar scenario gets a fresh level and player.
        world();
        // Altar rites require sneaking; the last F05 mistake clears this flag to show that.
        p.setShiftKeyDown(true);
        // Flag 3 is Minecraft's usual update-and-notify placement.
        level.setBlock(O, Blocks.BARREL.defaultBlockState(), 3);
        for (int[] d : new int[][] {{3, 0}, {0, 3}, {-3, 0}, {0, -3}}) level.setBlock(O.offset(d[0], 0, d[1]), Blocks.CHEST.defaultBlockState(), 3);
        // Each pillar is three blocks tall, at y 64 to 66, on the diagonals 3 away from the
        // barrel.
        if (pillars) for (int[] d : new int[][] {{3, 3}, {3, -3}, {-3, 3}, {-3, -3}}) {
            level.setBlock(O.offset(d[0], 0, d[1]), Blocks.f_50080_.defaultBlockState(), 3);
            level.setBlock(O.offset(d[0], 1, d[1]), Blocks.f_50080_.defaultBlockState(), 3);
            level.setBlock(O.offset(d[0], 2, d[1]), Blocks.f_50312_.defaultBlockState(), 3);
        }
    }
    /**
     * Puts the same contents in all four side chests.
     */
    static void sides(Object... in) { for (int[] d : new int[][] {{3, 0}, {0, 3}, {-3, 0}, {0, -3}}) fill(box(d[0], d[1]), in); }
    static boolean click() { return Game.rightClickBlock(p, InteractionHand.MAIN_HAND, O, Direction.UP); }
    static boolean allEmpty() {
        // Checks the barrel and all four side chests; a leftover in any of them fails.
        for (int[] d : new int[][] {{0, 0}, {3, 0}, {0, 3}, {-3, 0}, {0, -3}}) if (!box(d[0], d[1]).isEmpty()) return false;
        return true;
    }
    /**
     * Builds a kill-blood stack carrying an empty tag under the given entity key and another under
     * "moonstone". Only the entity key differs between the bat and zombie bloods used below.
     */
    static ItemStack batBlood(String entity) {
        ItemStack s = new ItemStack(KILLBLOOD.get());
        s.addTagElement(entity, new CompoundTag());
        s.addTagElement("moonstone", new CompoundTag());
        return s;
    }

    @Test
    void F05_altarRitesConsumeTheirOfferings() {
        // Every row here needs the pillars; TOOTHAMULET fails without them below.
        Object[][] pillarRites = { // result, then the barrel's slots
            {THESTONE, ECTOPLASMCUBE, 1, ZOMBIEEYE, 1, YOURBLOOD, 1, Items.f_42690_, 1, Items.f_41905_, 8},
            {SICKLE, BLOODCUBE, 1, TOOTH, 1, YOURBLOOD, 1, Items.f_42397_, 1, Items.f_42500_, 2},
            {TOOTHAMULET, ECTOPLASMCUBE, 1, TOOTH, 1, YOURBLOOD, 1},
            {SUPERBLOODHEAD, BLOODCUBE, 1, BLOODHEAD, 1, YOURBLOOD, 1},
        };
        for (Object[] r : pillarRites) {
            altar(true);
            // The barrel's slots are filled in order from the row, after the result.
            fill(box(0, 0), java.util.Arrays.copyOfRange(r, 1, r.length));
            click();
            assertEquals(1, lying(r[0]), it(r[0]).toString());
            assertTrue(allEmpty(), it(r[0]) + " offerings left");
        }
        // p was recreated by each altar() call, so this curse must come from the last rite in the
        // loop, SUPERBLOODHEAD.
        MobEffectInstance curse = p.getEffect(Effects.CURSE.get());
        assertEquals(600, curse.getDuration());
        assertEquals(2, curse.getAmplifier());
        // The game posts the click again for the off hand: the rite still runs once
        altar(true);
        fill(box(0, 0), ECTOPLASMCUBE, 2, ZOMBIEEYE, 2, YOURBLOOD, 2, Items.f_42690_, 2, Items.f_41905_, 16);
        click();
        // Clicking a second time with the off hand must not run the rite again.
        Game.rightClickBlock(p, InteractionHand.OFF_HAND, O, Direction.UP);
        // Doubled offerings leave exactly one set: slot 0 goes from 2 to 1 and slot 4 from 16 to
        // 8, with one stone produced.
        assertEquals(List.of(1, 1, 8), List.of(lying(THESTONE), box(0, 0).getItem(0).getCount(), box(0, 0).getItem(4).getCount()));

        altar(false); // the four bat bloods and a bone
        sides(batBlood("entity.minecraft.bat"), 1);
        fill(box(0, 0), Items.f_42500_, 1);
        click();
        assertEquals(1, lying(TOOTH));
        assertTrue(allEmpty());

        // Here the side chests also receive items and are emptied along with the barrel.
        altar(true); // four wither skeletons
        sides(YOURBLOOD, 1, Items.f_41951_, 1);
        fill(box(0, 0), ECTOPLASMCUBE, 1);
        click();
        // One wither skeleton is expected per side chest.
        assertEquals(4, level.getAllEntities().stream().filter(e -> e instanceof WitherSkeleton).count());
        assertTrue(allEmpty());

        altar(false);
        sides(YOURBLOOD, 1);
        fill(box(0, 0), SLAYER, 1, REDAMULET, 1);
        click();
        assertEquals(1, lying(BLOODAMULET));
        assertTrue(allEmpty());

        // The same cube-and-blood pair in all five containers makes one blood cube and empties
        // them all.
        altar(false);
        sides(ECTOPLASMCUBE, 1, YOURBLOOD, 1);
        fill(box(0, 0), ECTOPLASMCUBE, 1, YOURBLOOD, 1);
        click();
        assertEquals(1, lying(BLOODCUBE));
        assertTrue(allEmpty());

        // Mistakes: seven of the eight f_41905_; a zombie's blood among the bats'; no pillars; not sneaking.
        altar(true);
        fill(box(0, 0), ECTOPLASMCUBE, 1, ZOMBIEEYE, 1, YOURBLOOD, 1, Items.f_42690_, 1, Items.f_41905_, 7);
        click();
        assertEquals(0, lying(THESTONE));
        // One short of eight, the rite refuses and slot 4 keeps all seven.
        assertEquals(7, box(0, 0).getItem(4).getCount());
        altar(false);
        sides(batBlood("entity.minecraft.bat"), 1);
        // This overwrites the bat blood in the east chest, so only three of the four bloods are
        // bats'.
        fill(box(3, 0), batBlood("entity.minecraft.zombie"), 1);
        fill(box(0, 0), Items.f_42500_, 1);
        click();
        assertEquals(0, lying(TOOTH));
        // The barrel's item stays when the blood set is mixed.
        assertEquals(1, box(0, 0).getItem(0).getCount());
        altar(false);
        // TOOTHAMULET needs pillars, so without them nothing is made.
        fill(box(0, 0), ECTOPLASMCUBE, 1, TOOTH, 1, YOURBLOOD, 1);
        click();
        assertEquals(0, lying(TOOTHAMULET));
        altar(true);
        // Pillars are present but sneaking is off, so the rite is refused and slot 0 keeps its
        // item.
        p.setShiftKeyDown(false);
        fill(box(0, 0), ECTOPLASMCUBE, 1, TOOTH, 1, YOURBLOOD, 1);
        click();
        assertEquals(0, lying(TOOTHAMULET));
        assertEquals(1, box(0, 0).getItem(0).getCount());
    }

    @Test
    void F06_containerRitesForgeIntoSlotZero() {
        // Only the sword rite needs the player burning. Unlike the altar, the result goes into
        // slot 0 of the same chest.
        Object[][] rites = { // result, burning, then the chest's slots
            {BLOODHEAD, false, BADGEOFTHEDEAD, 1, YOURBLOOD, 1, Items.f_42500_, 1},
            {BLOODSWORD, true, ECTOPLASMCUBE, 1, YOURBLOOD, 1, Items.f_42393_, 1},
            {BLOODSHIELD, false, ECTOPLASMCUBE, 1, YOURBLOOD, 1, Items.f_42740_, 1, Items.f_42393_, 1},
            {BLOODAXE, false, ECTOPLASMCUBE, 1, YOURBLOOD, 1, DEMONICBLOOD, 1, Items.f_42396_, 1},
        };
        for (Object[] r : rites) {
            world();
            p.setShiftKeyDown(true);
            // Five seconds of fire is enough for the single click that follows.
            if ((boolean) r[1]) p.setSecondsOnFire(5);
            level.setBlock(O, Blocks.CHEST.defaultBlockState(), 3);
            BaseContainerBlockEntity chest = box(0, 0);
            fill(chest, java.util.Arrays.copyOfRange(r, 2, r.length));
            click();
            assertTrue(chest.getItem(0).is(it(r[0])), it(r[0]).toString());
            // Every other slot of the chest must be emptied.
            for (int i = 1; i < chest.getContainerSize(); i++) assertTrue(chest.getItem(i).isEmpty(), it(r[0]) + " slot " + i);
        }
        // Two of each: one of each is used, the rest stays and the product drops at the player
        world();
        p.setShiftKeyDown(true);
        level.setBlock(O, Blocks.CHEST.defaultBlockState(), 3);
        fill(box(0, 0), BADGEOFTHEDEAD, 2, YOURBLOOD, 2, Items.f_42500_, 2);
        click();
        // With two of each, one set is used: slots 0 to 2 keep one each, and the head drops as a
        // lying entity rather than into slot 0.
        assertEquals(List.of(1, 1, 1, 1), List.of(box(0, 0).getItem(0).getCount(), box(0, 0).getItem(1).getCount(), box(0, 0).getItem(2).getCount(), lying(BLOODHEAD)));
        // Slot 0 still holds the badge, which confirms the product did not replace it.
        assertTrue(box(0, 0).getItem(0).is(BADGEOFTHEDEAD.get()));
        // Mistakes: the sword rite without fire; the head rite with its bone missing; the head rite without the book in hand.
        Object[][] wrong = {{ECTOPLASMCUBE, 1, YOURBLOOD, 1, Items.f_42393_, 1}, {BADGEOFTHEDEAD, 1, YOURBLOOD, 1}, {BADGEOFTHEDEAD, 1, YOURBLOOD, 1, Items.f_42500_, 1}};
        for (int k = 0; k < wrong.length; k++) {
            world();
            p.setShiftKeyDown(true);
            // Only case 2 replaces the kill book, since the other cases test the offerings.
            if (k == 2) p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BOOK));
            level.setBlock(O, Blocks.CHEST.defaultBlockState(), 3);
            BaseContainerBlockEntity chest = box(0, 0);
            fill(chest, wrong[k]);
            click();
            // wrong[k].length / 2 is the number of filled slots; each must keep its single item.
            for (int i = 0; i < wrong[k].length / 2; i++) assertEquals(1, chest.getItem(i).getCount(), "case " + k + " slot " + i);
            // Neither container product may appear in slot 0 for any mistake.
            assertFalse(chest.getItem(0).is(BLOODHEAD.get()) || chest.getItem(0).is(BLOODSWORD.get()));
        }
    }
}
