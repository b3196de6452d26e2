/*
 * Checks equip rules between items and the books they need, the gifts given at login, the
 * set-status lines and colours items add to tooltips, tooltip border colours and the items' own
 * hover text. world() is overridden so P is made without logging in. That keeps P's inventory
 * empty and leaves gifts to N03, which logs its own players in. The override also clears
 * Screen.shiftDown, because N04 and N06 set it. Tooltip lines are compared as Component.getString
 * returns them, so most expected strings are translation keys. Tests wear items through
 * Curios.equip and read worn stacks through CuriosApi.
 */
package com.torsavik.moonstonemod;

import static com.torsavik.moonstonemod.INIT.init.*;
import static org.junit.jupiter.api.Assertions.*;

import com.torsavik.moonstonemod.Item.Moon.Belt.NightmareStone;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Curios;
import standin.Game;
import top.theillusivec4.curios.api.CuriosApi;

/** N02-N06: equip rules, login gifts, set-status tooltip lines, tooltip borders and the items' own hover text. */
class EquipAndTooltipTest extends NeoWorld {
    /** Here P does not log in. */
    @Override
    @BeforeEach
    void world() { Game.reset(); Screen.shiftDown = false; level = new ServerLevel(); p = new ServerPlayer(level, "P"); }

    /**
     * Returns the equip result instead of asserting it, so a test can check refusals as well as
     * successes.
     */
    boolean wear(String slot, Supplier<? extends Item> item) { return Curios.equip(p, slot, new ItemStack(item.get())); }
    /**
     * Returns the stack that is really in the slot, not a new one, so rolls written while worn can
     * be read. If no such item is worn, the empty list makes get(0) throw.
     */
    ItemStack worn(Supplier<? extends Item> item) { return CuriosApi.getCuriosInventory(p).get().findCurios(item.get()).get(0).stack(); }
    static List<String> text(List<Component> lines) { return lines.stream().map(Component::getString).toList(); }
    /**
     * Tooltip of a fresh, unworn stack, seen by P and given as plain strings.
     */
    List<String> tip(Supplier<? extends Item> item) { return text(Game.tooltip(new ItemStack(item.get()), p, TooltipFlag.NORMAL)); }
    static String last(List<String> l) { return l.get(l.size() - 1); }
    /**
     * Colour of line i as an int, compared against a ChatFormatting colour.
     */
    static int colour(List<Component> l, int i) { return l.get(i).getStyle().getColor(); }

    @Test
    void N02_equipRules() {
        // MoHead needs no book, but a second copy is refused.
        assertTrue(wear("curio", MoHead), "Mo needs no book");
        assertFalse(wear("ring", MoHead), "second Mo copy");
        Curios.unequip(p, MoHead.get());
        // EmptyCube has no rule, so two copies fit in the ring slots.
        assertTrue(wear("ring", EmptyCube) && wear("ring", EmptyCube), "Ectoplasm: no rule, second copy too");
        // Items in dna require a worn DNABook and items in god require a worn MysteriousBook.
        List<Supplier<? extends Item>> dna = List.of(DevilHead, DevilCrystal, Bone, NightmareEye, AbyssGourd), god = List.of(GodHead, Cross);
        for (var i : dna) assertFalse(wear("curio", i), "no DNABook: " + i.get());
        for (var i : god) assertFalse(wear("curio", i), "no MysteriousBook: " + i.get());
        assertTrue(wear("charm", DNABook), "NotRedItem: no rule");
        // Each DNA item equips once the book is worn, and a second copy is refused. It is then
        // taken off so the next item is tested alone.
        for (var i : dna) {
            assertTrue(wear("curio", i), "with DNABook: " + i.get());
            assertFalse(wear("belt", i), "second copy: " + i.get());
            Curios.unequip(p, i.get());
        }
        for (var i : god) assertFalse(wear("curio", i), "DNABook is not MysteriousBook: " + i.get());
        // MysteriousBook itself needs no book but allows only one copy.
        assertTrue(wear("head", MysteriousBook));
        assertFalse(wear("belt", MysteriousBook), "second MysteriousBook");
        for (var i : god) {
            assertTrue(wear("curio", i), "with MysteriousBook: " + i.get());
            assertFalse(wear("belt", i), "second copy: " + i.get());
            Curios.unequip(p, i.get());
        }
    }

    @Test
    void N03_loginGifts() {
        // The six charms that can be gifted, in the order the random index uses.
        List<Supplier<? extends Item>> charms = List.of(MoCharmA, MoCharmO, MoCharmT, EctoplasmFoodA, EctoplasmFoodB, EctoplasmFoodC);
        for (long seed : new long[] {5, 3}) {
            // The expected charm comes from the same draw login makes: nextInt(1, 6) − 1 gives an
            // index from 0 to 5. The seed is set again just before login so both draws match.
            RandomSource.setGlobalSeed(seed);
            Item charm = charms.get(Mth.nextInt(RandomSource.create(), 1, 6) - 1).get();
            ServerPlayer q = new ServerPlayer(level, "Q" + seed);
            RandomSource.setGlobalSeed(seed);
            // The tag marks a player who already got the book, so seed 3 should receive the charm
            // only.
            if (seed == 3) q.addTag("give_book_moonstone"); // already had the book gift
            Game.login(q, level);
            Game.login(q, level); // a second login gives nothing more
            List<Item> got = q.getInventory().items.stream().filter(s -> !s.isEmpty()).map(ItemStack::getItem).toList();
            // Seed 5 gets DNABook, then the charm, and seed 3 gets only the charm. The second
            // login adds nothing in either case.
            assertEquals(seed == 5 ? List.of(DNABook.get(), charm) : List.of(charm), got);
        }
    }

    @Test
    void N04_setStatusLines() {
        List<String> l = tip(AbyssGourd);
        assertEquals(List.of("item.moonstone.abyssgourd", "item.moonstone.nightmaretreasure"), l.subList(1, 3));
        assertFalse(l.contains("abyss.moonstone.event.1"));
        assertEquals("anvil.moonstone.event.null", last(tip(NightmareOrb)), "Nightmare item without DNABook");
        // Without Shift held, GodHead and DevilHand show only a SHIFT hint and a blank line where
        // the set list would be.
        assertEquals(List.of("SHIFT", ""), tip(GodHead).subList(1, 3));
        assertEquals(List.of("SHIFT", ""), tip(DevilHand).subList(1, 3));

        wear("charm", DNABook); wear("belt", AbyssGourd); wear("curio", NightmareTreasure);
        List<Component> c = Game.tooltip(new ItemStack(AbyssGourd.get()), p, TooltipFlag.NORMAL);
        assertEquals("abyss.moonstone.event.1", c.get(3).getString());
        assertEquals(ChatFormatting.RED.getColor(), colour(c, 1));
        assertEquals("anvil.moonstone.event.nightmareeye", last(tip(NightmareEye)));
        assertNotEquals("anvil.moonstone.event.nightmareorb", last(tip(NightmareOrb)), "eye not worn");
        wear("head", NightmareEye);
        // NightmareOrb's last line changes only once NightmareEye is worn.
        assertEquals("anvil.moonstone.event.nightmareorb", last(tip(NightmareOrb)));

        Screen.shiftDown = true;
        // With Shift held, DevilHand lists the three set pieces, then a blank line.
        assertEquals(List.of("item.moonstone.devilsternum", "item.moonstone.devilhead", "item.moonstone.devilhand", ""), tip(DevilHand).subList(1, 5));
        wear("body", DevilSternum); wear("ring", DevilHead);
        assertEquals(List.of("devil.moonstone.event.1", "item.moonstone.devilsternum"), tip(DevilHand).subList(1, 3));
        wear("hands", DevilHand);
        c = Game.tooltip(new ItemStack(DevilHand.get()), p, TooltipFlag.NORMAL);
        assertEquals(List.of("devil.moonstone.event.1", "devil.moonstone.event.2", "item.moonstone.devilsternum"), text(c).subList(1, 4));
        assertEquals(ChatFormatting.RED.getColor(), colour(c, 3));

        c = Game.tooltip(new ItemStack(GodHead.get()), p, TooltipFlag.NORMAL);
        assertEquals(List.of("item.moonstone.godhead", "item.moonstone.goldhand", "item.moonstone.godsternum", ""), text(c).subList(1, 5));
        // Unworn, the God set lists its three pieces in gray.
        assertEquals(ChatFormatting.GRAY.getColor(), colour(c, 1));
        wear("necklace", MysteriousBook); wear("back", GodHead); wear("bracelet", GoldHand); wear("ring", GodSternum);
        c = Game.tooltip(new ItemStack(GodHead.get()), p, TooltipFlag.NORMAL);
        assertEquals(List.of("god.moonstone.event.1", "god.moonstone.event.2", "item.moonstone.godhead"), text(c).subList(1, 4));
        assertEquals(ChatFormatting.GOLD.getColor(), colour(c, 3));
        assertEquals("item.moonstone.godhead", text(Game.tooltip(new ItemStack(GodHead.get()), null, TooltipFlag.NORMAL)).get(1), "no player (menu)");
    }

    @Test
    void N05_borderColours() {
        // Each family has a pair of border colours, compared exactly as listed.
        int[] red = {0xff8B0000, 0xff8B0000}, gold = {0xffffff00, 0xffffa500}, ecto = {0xff008cff, 0xff0700ff}, mo = {0xff00ff02, 0xff074a00};
        for (var i : List.of(DevilHead, DNABook, Gear, DoomApple, NightmareStone, AbyssGourd, Bone))
            assertArrayEquals(red, Game.tooltipColor(new ItemStack(i.get())), i.get().toString());
        for (var i : List.of(GodHead, Cross, MysteriousBook)) assertArrayEquals(gold, Game.tooltipColor(new ItemStack(i.get())));
        assertArrayEquals(ecto, Game.tooltipColor(new ItemStack(EmptyCube.get())));
        assertArrayEquals(mo, Game.tooltipColor(new ItemStack(MoCharmA.get())));
        // A vanilla item keeps its default pair.
        assertArrayEquals(new int[] {0x505000FF, 0x5028007F}, Game.tooltipColor(new ItemStack(Items.DIAMOND_BLOCK)), "vanilla item unchanged");
    }

    @Test
    void N06_ownHoverText() {
        // NightmareStone: live percentages per harmful effect with Shift
        wear("charm", DNABook); wear("belt", NightmareStone);
        // Weakness and slowness count as harmful and speed does not, so the stone reacts to two
        // effects.
        p.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 200)); p.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 200));
        p.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 200));
        // One tick lets the stone read P's current effects before its tooltip is built.
        Game.tick(p);
        assertEquals("Shift", last(tip(NightmareStone)));
        Screen.shiftDown = true;
        List<String> l = tip(NightmareStone);
        // With Shift held, the last five lines are the stone's percentages computed from those
        // effects.
        assertEquals(List.of("nightmarestone.moonstone.tooltip.614.0%", "nightmarestone.moonstone.tooltip.718.0%", "nightmarestone.moonstone.tooltip.814.0%",
                "nightmarestone.moonstone.tooltip.912.0%", "nightmarestone.moonstone.tooltip.1020.0%"), l.subList(l.size() - 5, l.size()));
        p.removeAllEffects(); Game.tick(p);
        assertEquals("nightmarestone.moonstone.tooltip.100.0%", last(tip(NightmareStone)), "no harmful effect");

        // GodOrb: the stored level, fed by a hit while the orb is on cooldown
        wear("head", MysteriousBook); wear("curio", GodOrb);
        // A freshly worn GodOrb has stored nothing yet.
        assertEquals("Lvl0", last(text(Game.tooltip(worn(GodOrb), p, TooltipFlag.NORMAL))));
        p.getCooldowns().addCooldown(GodOrb.get(), 100);
        Game.hurt(p, p.damageSources().fall(), 3);
        // A hit of 3 while the orb is on cooldown raises the stored level to 6.
        assertEquals("Lvl6", last(text(Game.tooltip(worn(GodOrb), p, TooltipFlag.NORMAL))));

        // starter charms: the rolled value, 0 before the roll, then fixed
        RandomSource.setGlobalSeed(4);
        // MoCharmO and MoCharmT share the ring slot type.
        wear("back", MoCharmA); wear("ring", MoCharmO); wear("ring", MoCharmT);
        // Before any tick the charm has no roll, so it shows 0.
        assertEquals("Health:0", last(text(Game.tooltip(worn(MoCharmA), p, TooltipFlag.NORMAL))));
        // Each tick is followed by a tooltip read of all three charms, so the rolls are made and
        // stored during these three ticks.
        for (int t = 0; t < 3; t++) { Game.tick(p); for (var i : List.of(MoCharmA, MoCharmO, MoCharmT)) Game.tooltip(worn(i), p, TooltipFlag.NORMAL); }
        int a = worn(MoCharmA).getTag().getInt("size_a"), t = worn(MoCharmT).getTag().getInt("size_t");
        float o = worn(MoCharmO).getTag().getFloat("size_o");
        assertTrue(a >= -2 && a <= 6 && t >= -2 && t <= 8 && o >= -0.12F && o < 0.25F && worn(MoCharmO).getTag().getBoolean("size_name_o"));
        Game.tick(p);
        assertEquals("Health:" + a, last(text(Game.tooltip(worn(MoCharmA), p, TooltipFlag.NORMAL))));
        assertEquals("Armor:" + t, last(text(Game.tooltip(worn(MoCharmT), p, TooltipFlag.NORMAL))));
        // Regeneration is shown as a truncated percentage. A roll of 0.157, for example, shows as
        // 15%.
        assertEquals("Regeneration:" + (int) (o * 100) + "%", last(text(Game.tooltip(worn(MoCharmO), p, TooltipFlag.NORMAL))));
    }
}
