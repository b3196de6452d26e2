/*
 * Runs strengthening rites, tooltip property lines, anvil stone tagging and set bonuses in the
 * world inherited from ForgeWorld, whose level and player p the tests share. The helpers log in
 * extra players, put curios into the first slot type that accepts them, and measure one hit's
 * health loss after restoring full health. altar builds four pillars around a chest and readies p,
 * so rite can fill the chest's slots and right-click it. The tests then check NBT keys on the
 * results and the attribute, damage, healing and display-name changes those keys and worn sets
 * cause.
 */
package com.torsavik.moonstonemod;

import static org.junit.jupiter.api.Assertions.*;

import com.torsavik.moonstonemod.init.InIt;
import com.torsavik.moonstonemod.itemeffect.deadeffect;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Curios;
import standin.Game;

/** Gear strengthening, strengthened tooltips, strengthening stones and set bonuses (F07-F10). */
class StrengthenAndSetsTest extends ForgeWorld {
    /**
     * Fixes the global random seed at 7 in ForgeWorld's hook, so random rolls repeat from run to
     * run.
     */
    @Override
    void beforeWorld() { RandomSource.setGlobalSeed(7); }
    /**
     * Reseeds the shared level to 7 before each test, so each test starts its level rolls from the
     * same seed whatever ran before it.
     */
    @BeforeEach
    void levelSeed() { level.setSeed(7); }

    /**
     * Each call logs in a fresh player named "P" in the shared level; set bonuses are checked
     * against display names such as "[...]P".
     */
    ServerPlayer player() { ServerPlayer q = new ServerPlayer(level, "P"); Game.login(q, level); return q; }
    /** Wears the item in the first slot type that takes it. */
    void wear(ServerPlayer q, Supplier<? extends Item> item) { wear(q, new ItemStack(item.get())); }
    /**
     * Slot types are tried in Curios.SLOTS key order and the first successful equip ends the
     * search; if none takes the stack the test fails here, so no later check runs against an
     * unworn item.
     */
    void wear(ServerPlayer q, ItemStack s) {
        for (String slot : Curios.SLOTS.keySet()) if (Curios.equip(q, slot, s)) return;
        fail("not worn: " + s);
    }
    /** Health the target loses from one hit of the given amount (health reset first). */
    float lost(LivingEntity e, DamageSource src, float amount) {
        // Full health and a cleared invulnerableTime let back-to-back calls each register a whole
        // hit; otherwise a second hit inside the invulnerability window could be cut or ignored.
        // Example: max 20, an 8 blast halved once leaves 16, so 4 is returned.
        e.setHealth(e.getMaxHealth()); e.invulnerableTime = 0;
        Game.hurt(e, src, amount);
        return e.getMaxHealth() - e.getHealth();
    }
    /**
     * Final value of the shared player p's attribute, including every modifier the worn items and
     * held gear add.
     */
    double attr(Attribute a) { return p.getAttributeValue(a); }
    /**
     * The spider is added to the level so hits on it can kill it and fire the kill handlers.
     */
    Spider spider() { Spider s = new Spider(EntityType.SPIDER, level); level.addFreshEntity(s); return s; }
    /**
     * True when the key is present at all, whatever its value; an empty compound counts, which is
     * what tagged relies on.
     */
    static boolean has(ItemStack s, String key) { return s.hasTag() && s.getTag().get(key) != null; }

    /** Four three-high pillars at (+-3, +-3) around a chest; the player sneaks with the kill_book. */
    ChestBlockEntity altar(BlockPos c) {
        level.setBlock(c, Blocks.CHEST.defaultBlockState(), 3);
        // The two loops give the four corners (-3,-3), (-3,3), (3,-3) and (3,3); each pillar is
        // two of one block with a different block on top, at heights 0 to 2 above the chest's
        // level.
        for (int dx : new int[] {-3, 3}) for (int dz : new int[] {-3, 3}) {
            level.setBlock(c.offset(dx, 0, dz), Blocks.f_50080_.defaultBlockState(), 3);
            level.setBlock(c.offset(dx, 1, dz), Blocks.f_50080_.defaultBlockState(), 3);
            level.setBlock(c.offset(dx, 2, dz), Blocks.f_50312_.defaultBlockState(), 3);
        }
        // The held kill book and sneaking stay set on p, so each later right-click on the chest
        // runs the rite with them.
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(InIt.KILLBOOK.get()));
        p.setShiftKeyDown(true);
        return (ChestBlockEntity) level.getBlockEntity(c);
    }
    /** Fills slots 0-2 and the gear slot 4, clicks the chest, returns slot 4. */
    ItemStack rite(ChestBlockEntity chest, ItemStack gear, ItemStack... in) {
        // Inputs go into slots 0-2 and the gear into slot 4; in needs at least three stacks. Slot
        // 3 is never written, and leftovers from an earlier rite are overwritten, not added to.
        for (int i = 0; i < 3; i++) chest.setItem(i, in[i]);
        chest.setItem(4, gear);
        Game.rightClickBlock(p, InteractionHand.MAIN_HAND, chest.getBlockPos(), Direction.UP);
        return chest.getItem(4);
    }

    @Test
    void F07_strengthenRitesTagGearAndTheTagsAct() {
        ChestBlockEntity chest = altar(new BlockPos(0, 64, 0));
        // creeper: exactly 4 and 8 of the first two inputs; 5 is refused and nothing is taken
        ItemStack armour = rite(chest, new ItemStack(Items.NETHERITE_CHESTPLATE), new ItemStack(Items.f_41913_, 5), new ItemStack(Items.f_41996_, 8), new ItemStack(InIt.ECTOPLASMCUBE.get()));
        assertFalse(has(armour, "creeper"));
        assertEquals(5, chest.getItem(0).getCount());
        // The same armour stack goes back in, now with exactly 4 and 8, and all three input slots
        // are emptied.
        armour = rite(chest, armour, new ItemStack(Items.f_41913_, 4), new ItemStack(Items.f_41996_, 8), new ItemStack(InIt.ECTOPLASMCUBE.get()));
        assertTrue(has(armour, "creeper") && has(armour, "moonstone"));
        assertTrue(chest.getItem(0).isEmpty() && chest.getItem(1).isEmpty() && chest.getItem(2).isEmpty());
        // A second creeper-tagged piece; it is later put in the feet slot for the two-piece blast
        // check.
        ItemStack boots = rite(chest, new ItemStack(Items.NETHERITE_CHESTPLATE), new ItemStack(Items.f_41913_, 4), new ItemStack(Items.f_41996_, 8), new ItemStack(InIt.ECTOPLASMCUBE.get()));
        ItemStack heavy = rite(chest, new ItemStack(Items.f_42393_), new ItemStack(Items.f_42146_), new ItemStack(Items.f_41999_, 8), new ItemStack(InIt.ECTOPLASMCUBE.get()));
        assertTrue(has(heavy, "weight") && !has(heavy, "creeper"));
        ItemStack thirsty = rite(chest, new ItemStack(Items.f_42393_), new ItemStack(InIt.YOURBLOOD.get(), 3), new ItemStack(InIt.TOOTH.get(), 2), new ItemStack(InIt.ECTOPLASMCUBE.get(), 5));
        assertTrue(has(thirsty, "blood"));
        // The off-hand click must not repeat the rite: slot 0 stays at 2 of 3 and slot 2 at 4 of
        // 5, one taken from each by the main-hand click.
        Game.rightClickBlock(p, InteractionHand.OFF_HAND, chest.getBlockPos(), Direction.UP); // the game's second click, for the off hand
        assertEquals(2, chest.getItem(0).getCount());
        assertEquals(4, chest.getItem(2).getCount());

        // blast damage halved per tagged piece (chest, then feet); other damage untouched
        DamageSource blast = p.damageSources().explosion(null, null);
        // Untagged, an 8 blast costs 8; one tagged piece halves it to 4, two give 2, and the feet
        // piece alone gives 4 again.
        assertEquals(8, lost(p, blast, 8), 1e-4);
        p.setItemSlot(net.minecraft.world.entity.EquipmentSlot.CHEST, armour);
        assertEquals(4, lost(p, blast, 8), 1e-4);
        p.setItemSlot(net.minecraft.world.entity.EquipmentSlot.FEET, boots);
        assertEquals(2, lost(p, blast, 8), 1e-4);
        p.setItemSlot(net.minecraft.world.entity.EquipmentSlot.CHEST, ItemStack.EMPTY);
        assertEquals(4, lost(p, blast, 8), 1e-4);   // the boots count without a tagged chest
        // Magic damage ignores the creeper tag and stays at 8.
        assertEquals(8, lost(p, p.damageSources().magic(), 8), 1e-4);

        // weight in the main hand: speed x0.85, damage x1.5, attack speed x0.65; gone when put away
        double speed = attr(Attributes.MOVEMENT_SPEED), hit = attr(Attributes.ATTACK_DAMAGE), rate = attr(Attributes.ATTACK_SPEED);
        // The weight modifiers appear only after a tick, so values read before holding the weapon
        // are the baseline.
        p.setItemInHand(InteractionHand.MAIN_HAND, heavy);
        Game.tick(p);
        assertEquals(speed * 0.85, attr(Attributes.MOVEMENT_SPEED), 1e-6);
        assertEquals(hit * 1.5, attr(Attributes.ATTACK_DAMAGE), 1e-6);
        assertEquals(rate * 0.65, attr(Attributes.ATTACK_SPEED), 1e-6);
        // Swapping to the blood weapon and ticking removes the weight modifiers, returning attack
        // damage to its baseline.
        p.setItemInHand(InteractionHand.MAIN_HAND, thirsty);
        Game.tick(p);
        assertEquals(hit, attr(Attributes.ATTACK_DAMAGE), 1e-6);

        // blood: a kill heals max/5 + 1; a kill by a mob heals no one
        p.setHealth(10);
        // A player kill with the blood weapon heals 20/5 + 1 = 5, from 10 to 15.
        Game.hurt(spider(), p.damageSources().playerAttack(p), 100);
        assertEquals(15, p.getHealth(), 1e-4);
        Zombie z = new Zombie(EntityType.ZOMBIE, level);
        level.addFreshEntity(z);
        // The same kill credited to a zombie's attack leaves p at 15.
        Game.hurt(spider(), p.damageSources().mobAttack(z), 100);
        assertEquals(15, p.getHealth(), 1e-4);
    }

    String line(ItemStack s) {
        // The first tooltip line (the item's name) is skipped; the first later line holding the
        // property marker is returned, or null when none has it.
        List<Component> lines = Game.tooltip(s, p, TooltipFlag.NORMAL);
        return lines.subList(1, lines.size()).stream().map(Component::getString).filter(l -> l.contains("属性:")).findFirst().orElse(null);
    }
    static ItemStack tagged(Item item, String... keys) {
        // Each key gets an empty compound, enough for presence checks and for the tooltip lines to
        // list that property.
        ItemStack s = new ItemStack(item);
        for (String k : keys) s.addTagElement(k, new CompoundTag());
        return s;
    }

    @Test
    void F08_tooltipLinesForStrengthenedGearAndCurios() {
        assertEquals("属性:§7 防爆 §7 吸血 ", line(tagged(Items.NETHERITE_CHESTPLATE, "creeper", "blood", "moonstone")));
        assertEquals("属性:§7 超重 ", line(tagged(Items.f_42393_, "weight", "moonstone")));
        assertEquals("饰品属性:§7 生命石 ", line(tagged(InIt.LATENTSHELL.get(), "healthstone", "the_moonstone")));
        assertEquals("饰品属性:§7 夜猫石 ", line(tagged(InIt.LATENTSHELL.get(), "eyestone", "the_moonstone")));
        assertEquals("饰品属性:§7 自然草 ", line(tagged(InIt.LATENTSHELL.get(), "naturalgrass", "the_moonstone")));
        assertEquals("饰品属性:§7 地壳岩 ", line(tagged(InIt.LATENTSHELL.get(), "ahealthstone", "the_moonstone")));
        assertEquals("饰品属性:§7 强击石 ", line(tagged(InIt.LATENTSHELL.get(), "powerstone", "the_moonstone")));
        // the sub-keys alone, without the marker, show nothing; nor does plain gear
        assertNull(line(tagged(Items.NETHERITE_CHESTPLATE, "creeper")));
        assertNull(line(tagged(InIt.LATENTSHELL.get(), "eyestone")));
        assertNull(line(new ItemStack(Items.NETHERITE_CHESTPLATE)));
    }

    @Test
    void F09_stonesTagCuriosAtTheAnvilAndActWhileWorn() {
        // stones and keys are parallel arrays: index i pairs each stone with the NBT key it should
        // add.
        @SuppressWarnings("unchecked") Supplier<Item>[] stones = new Supplier[] {InIt.EYESTONE, InIt.AHEALTHSTONE, InIt.HEALTHSTONE, InIt.NATURALGRASSSTONE, InIt.POWERSTONE};
        String[] keys = {"eyestone", "ahealthstone", "healthstone", "naturalgrass", "powerstone"};
        ItemStack[] shells = new ItemStack[5];
        for (int i = 0; i < 5; i++) {
            ItemStack left = new ItemStack(InIt.LATENTSHELL.get());
            // Ten stones on the right; the anvil asks 10 levels and uses all 10 stones, and the
            // left input keeps no new key because the output is a separate stack.
            Game.Anvil a = Game.anvil(p, left, new ItemStack(stones[i].get(), 10), "");
            assertTrue(has(a.output, keys[i]) && has(a.output, "the_moonstone"), keys[i]);
            assertEquals(10, a.cost);
            assertEquals(10, a.materialCost);
            assertFalse(has(left, keys[i]));
            shells[i] = a.output;
        }
        // one stone per curio: a strengthened one takes no second stone
        assertTrue(Game.anvil(p, shells[0], new ItemStack(InIt.HEALTHSTONE.get(), 10), "").output.isEmpty());
        // TickTick marks the M items in the inventory, so they take no stone
        @SuppressWarnings("unchecked") Supplier<Item>[] ms = new Supplier[] {InIt.MBlock, InIt.Msnailshell, InIt.Mbottle, InIt.Morb, InIt.Mquiver, InIt.LATENTSHELL};
        // Inventory slots 20-25 take the five M items plus a plain shell; after one tick only
        // indices 0-4 carry the marker.
        for (int i = 0; i < 6; i++) p.getInventory().setItem(20 + i, new ItemStack(ms[i].get()));
        Game.tick(p);
        for (int i = 0; i < 6; i++) assertEquals(i < 5, has(p.getInventory().getItem(20 + i), "the_moonstone"), ms[i].get().toString());
        // An M item marked by the tick is refused a stone like an already strengthened shell.
        assertTrue(Game.anvil(p, p.getInventory().getItem(20), new ItemStack(InIt.POWERSTONE.get(), 10), "").output.isEmpty());

        // carried, not worn: no effect
        p.getAttribute(Attributes.ARMOR).setBaseValue(10);
        for (int i = 0; i < 5; i++) p.getInventory().setItem(11 + i, shells[i]);
        Spider sp = spider();
        // Baseline loss for a 10 player hit on the spider, taken while the shells are only
        // carried.
        float base = lost(sp, p.damageSources().playerAttack(p), 10);
        Game.tick(p);
        assertFalse(p.hasEffect(MobEffects.NIGHT_VISION));
        assertEquals(20, p.getMaxHealth(), 1e-6);
        // worn: night vision, armour x1.1, max health x1.1, 0.005 health a tick, hits x1.1 (players only)
        for (int i = 0; i < 5; i++) { p.getInventory().setItem(11 + i, ItemStack.EMPTY); wear(p, shells[i]); }
        p.setHealth(10);
        Game.tick(p);
        assertEquals(2, p.getEffect(MobEffects.NIGHT_VISION).getAmplifier());
        assertEquals(11, attr(Attributes.ARMOR), 1e-6);
        assertEquals(22, p.getMaxHealth(), 1e-4);
        // Health 10 plus one tick's 0.005 regeneration; max health 20 x1.1 = 22 and armour 10 x1.1
        // = 11.
        assertEquals(10.005, p.getHealth(), 1e-4);
        assertEquals(base * 1.1, lost(sp, p.damageSources().playerAttack(p), 10), 1e-4);
        Zombie z = new Zombie(EntityType.ZOMBIE, level);
        // A mob-sourced hit gets no x1.1, so the spider loses the full 10.
        assertEquals(10, lost(sp, p.damageSources().mobAttack(z), 10), 1e-4);
        // taken off: the armour and the max health go back
        for (int i = 0; i < 5; i++) Curios.unequip(p, InIt.LATENTSHELL.get());
        Game.tick(p);
        assertEquals(List.of(10.0, 20.0), List.of(attr(Attributes.ARMOR), (double) p.getMaxHealth()));
    }

    @Test
    void F10_setBonuses() {
        Zombie z = new Zombie(EntityType.ZOMBIE, level);
        level.addFreshEntity(z);
        DamageSource mob = p.damageSources().mobAttack(z);
        Spider sp = spider();

        // rage: three pieces take x0.9 damage and x1.5 knockback; ruler + reactor make it x1.08
        ServerPlayer two = player();
        wear(two, InIt.RAGE); wear(two, InIt.RAGERING);
        assertEquals(10, lost(two, mob, 10), 1e-4);
        assertEquals("P", Game.displayName(two).getString());
        wear(p, InIt.RAGE); wear(p, InIt.RAGERING); wear(p, InIt.RAGEHEAD);
        // Three pieces: a 10 hit becomes 9.
        assertEquals(9, lost(p, mob, 10), 1e-4);
        assertEquals("[狂暴 - 镇静]P", Game.displayName(p).getString());
        p.setDeltaMovement(net.minecraft.world.phys.Vec3.ZERO);
        // With strength 0.4 toward x = 1 and no prior motion, plain knockback would set x to -0.4;
        // the x1.5 makes it -0.6.
        Game.knockBack(p, 0.4F, 1, 0);
        assertEquals(-0.6, p.getDeltaMovement().x, 1e-5);
        wear(p, InIt.RAGERULER); wear(p, InIt.RAGEREACTOR);
        // Ruler and reactor turn the x0.9 into x1.08: 10 becomes 10.8, and the name gains a colour
        // code.
        assertEquals(10.8, lost(p, mob, 10), 1e-4);
        assertEquals("§4[狂暴 - 镇静]P", Game.displayName(p).getString());

        // fear: a Warden's hits x0.25 (others not), own hits x0.75
        ServerPlayer f = player();
        Warden w = new Warden(EntityType.WARDEN, level);
        wear(f, InIt.FEARCRYSTAL);
        assertEquals(8, lost(f, f.damageSources().mobAttack(w), 8), 1e-4);
        wear(f, InIt.FEARCUBE);
        // With both fear pieces a Warden's 8 becomes 2, a zombie's stays 8, and the wearer's own 8
        // on the spider becomes 6.
        assertEquals(2, lost(f, f.damageSources().mobAttack(w), 8), 1e-4);
        assertEquals(8, lost(f, mob, 8), 1e-4);
        assertEquals(6, lost(sp, f.damageSources().playerAttack(f), 8), 1e-4);
        assertEquals("[恐惧 - 冲动]P", Game.displayName(f).getString());

        // dead (departed book on cooldown): a lethal hit leaves 1 + max/5 at night, 1 + max/10 by day
        ServerPlayer d = player();
        wear(d, InIt.BADGEOFTHEDEAD); wear(d, InIt.TABOOBOOKDEPARTED);
        d.getCooldowns().addCooldown(InIt.TABOOBOOKDEPARTED.get(), 1000);
        // Day time 14000 counts as night; without the zombie eye the lethal 30 still kills.
        level.setDayTime(14000);
        Game.hurt(d, mob, 30);
        assertTrue(d.isDeadOrDying());
        d = player();
        wear(d, InIt.BADGEOFTHEDEAD); wear(d, InIt.TABOOBOOKDEPARTED); wear(d, InIt.ZOMBIEEYE);
        d.getCooldowns().addCooldown(InIt.TABOOBOOKDEPARTED.get(), 1000);
        Game.hurt(d, mob, 30);
        // With the eye, the night rule leaves 1 + 20/5 = 5.
        assertEquals(5, d.getHealth(), 1e-4);
        assertEquals(2400, deadeffect.an.get(d), 1e-6);
        level.setDayTime(1000);
        d.invulnerableTime = 0;
        // By day the next lethal hit kills d; a fresh wearer, e, is left with 1 + 20/10 = 3.
        Game.hurt(d, mob, 30);
        assertTrue(d.isDeadOrDying());
        ServerPlayer e = player();   // another wearer keeps a full charge of their own
        wear(e, InIt.BADGEOFTHEDEAD); wear(e, InIt.TABOOBOOKDEPARTED); wear(e, InIt.ZOMBIEEYE);
        e.getCooldowns().addCooldown(InIt.TABOOBOOKDEPARTED.get(), 1000);
        Game.hurt(e, mob, 30);
        assertEquals(3, e.getHealth(), 1e-4);
        // The set prefix still shows on d's name after death.
        assertEquals("[灵界 - 复生]P", Game.displayName(d).getString());

        // twisted greed: mining x1.5 with all four
        ServerPlayer g = player();
        wear(g, InIt.TWISTEDSKULL); wear(g, InIt.TWISTEDBADGE); wear(g, InIt.TWISTEDSTONE);
        // Three twisted pieces leave a break speed of 2 unchanged; the fourth, the greedy crystal,
        // makes it 3.
        assertEquals(2, Game.breakSpeed(g, BlockPos.ZERO, 2), 1e-6);
        wear(g, InIt.BIGGREEDYCRYSTAL);
        assertEquals(3, Game.breakSpeed(g, BlockPos.ZERO, 2), 1e-6);
        assertEquals("§c[扭曲 - 贪婪]P", Game.displayName(g).getString());

        // twisted war: mobs around turn on the wearer, own hits x1.2
        ServerPlayer t = player();
        wear(t, InIt.TWISTEDSKULL); wear(t, InIt.TWISTEDRING); wear(t, InIt.TWISTEDYOKE); wear(t, InIt.BIGWARCRYSTAL);
        // With four pieces the tick leaves the zombie without a target and hits unchanged; the bat
        // completes the set, turning the zombie on t and making 5 into 6.
        Game.tick(t);
        assertNull(z.getTarget());
        assertEquals(5, lost(sp, t.damageSources().playerAttack(t), 5), 1e-4);
        wear(t, InIt.TWISTEDBAT);
        Game.tick(t);
        assertSame(t, z.getTarget());
        assertEquals(6, lost(sp, t.damageSources().playerAttack(t), 5), 1e-4);
        assertEquals("§c[扭曲 - 战争]P", Game.displayName(t).getString());

        // universe: falls x2 (none in the End), magic halved (an eighth in the End), own hits x0.5 (x1.5 in the End)
        ServerPlayer u = player();
        wear(u, InIt.MOONSTONE); wear(u, InIt.ENDLESSGUARD);
        u.setHealth(20);
        Game.fall(u, 10, 1);
        // 20 to 13 is a 7 fall; with the shell added the same fall costs 14, 20 to 6.
        assertEquals(13, u.getHealth(), 1e-4);
        wear(u, InIt.LATENTSHELL);
        u.setHealth(20); u.invulnerableTime = 0;
        Game.fall(u, 10, 1);
        assertEquals(6, u.getHealth(), 1e-4);
        // Magic 8 becomes 4 and own hits 8 become 4 outside the End.
        assertEquals(4, lost(u, u.damageSources().magic(), 8), 1e-4);
        assertEquals(4, lost(sp, u.damageSources().playerAttack(u), 8), 1e-4);
        assertEquals("§d[终焉 - 寰宇]P", Game.displayName(u).getString());
        level.dimension = Level.END;
        u.setHealth(20); u.invulnerableTime = 0;
        Game.fall(u, 10, 1);
        // In the End the fall costs nothing, magic 8 becomes 1 and own hits 8 become 12.
        assertEquals(20, u.getHealth(), 1e-4);
        assertEquals(1, lost(u, u.damageSources().magic(), 8), 1e-4);
        assertEquals(12, lost(sp, u.damageSources().playerAttack(u), 8), 1e-4);
        level.dimension = Level.OVERWORLD;

        // curse set: the charm and badge give nothing without the orb; with it the charm gives
        // speed and damage x1.25 and +4 health, the full set x1.1 health and x1.25 attack speed,
        // and the badge fortune 2
        ServerPlayer c = player();
        wear(c, InIt.CURSECHARM); wear(c, InIt.CURSEBADGE);
        // Charm and badge without the orb: max health stays 20 and fortune 0.
        assertEquals(20, c.getMaxHealth(), 1e-4);
        assertEquals(0, Curios.fortune(c, null));
        c = player();
        // Attack speed is read before wearing anything, as the base for the x1.25 check.
        double rate = c.getAttributeValue(Attributes.ATTACK_SPEED);
        wear(c, InIt.DEMONICBLOODORB); wear(c, InIt.CURSECHARM);
        // With the orb the charm gives 20 + 4 = 24 health, speed 0.1 x1.25 = 0.125 and damage 1
        // x1.25 = 1.25.
        assertEquals(24, c.getMaxHealth(), 1e-4);
        assertEquals(0.125, c.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
        assertEquals(1.25, c.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-6);
        wear(c, InIt.CURSEBADGE);
        // The full set multiplies 24 by 1.1 to 26.4, scales attack speed by 1.25 and lets the
        // badge give fortune 2.
        assertEquals(26.4, c.getMaxHealth(), 1e-4);
        assertEquals(rate * 1.25, c.getAttributeValue(Attributes.ATTACK_SPEED), 1e-6);
        assertEquals(2, Curios.fortune(c, null));
    }
}
