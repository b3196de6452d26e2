/*
 * Integration tests that pit the player against a fresh zombie and read the health each side loses
 * after the mod's handlers have run. dealt resets the zombie to 20 health and clears its hurt
 * cooldown before a single attack; taken clears the player's cooldown and measures from the
 * current health, so tests reset the player's health wherever an earlier hit or save would skew
 * the result. Curios go on through wear, which tries each slot type, and come off through off.
 * Each case builds on the state left by its earlier statements, so their order within a test
 * matters.
 */
package com.torsavik.moonstonemod;

import static org.junit.jupiter.api.Assertions.*;

import com.torsavik.moonstonemod.INIT.InitParticle;
import com.torsavik.moonstonemod.INIT.init;
import com.torsavik.moonstonemod.INIT.initEffect;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Curios;
import standin.Game;

/** N07-N11, N13: damage, heals and knockback as the mod's handlers change them, on a player and an unarmoured zombie. */
class CombatTest extends NeoWorld {
    /**
     * Tolerance for single-step results; products of several factors such as 1.05 x 1.07 use 1e-3
     * instead, since float rounding grows with each multiplication.
     */
    static final double D = 1e-4;
    Zombie z;

    @BeforeEach
    void zombie() {
        // A new zombie for each test, so its health, effects and cooldowns never carry over
        // between cases.
        z = new Zombie(EntityType.ZOMBIE, level);
        // With zero armour, the health lost equals the damage left after the handlers, with no
        // vanilla armour reduction mixed in.
        z.getAttribute(Attributes.ARMOR).setBaseValue(0);
        level.addFreshEntity(z);
    }

    /** Wears the stack in the first slot type whose curio takes it. */
    boolean wear(ItemStack stack) {
        // Slot types are tried in the map's key order and the first that accepts wins; false means
        // every slot refused, which the tests use to check prerequisites and duplicate copies.
        for (String slot : Curios.SLOTS.keySet()) if (Curios.equip(p, slot, stack)) return true;
        return false;
    }
    boolean wear(Item item) { return wear(new ItemStack(item)); }
    void off(Item... items) { for (Item i : items) Curios.unequip(p, i); }

    /** Health the zombie (at 20) loses to the player's attack with this attack damage. */
    float dealt(double attack, boolean crit) {
        p.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(attack);
        z.setHealth(20);
        // Clearing the cooldown lets back-to-back dealt calls land; without it the second hit
        // inside the window would be ignored, as N08 shows.
        z.invulnerableTime = 0;
        Game.attack(p, z, crit);
        return 20 - z.getHealth();
    }
    /** Health the player loses to a hit. */
    float taken(DamageSource source, float amount) {
        float h = p.getHealth();
        // The baseline is read before the hit, so a heal during the hit shows up as a smaller
        // loss, for example 4.75 from a 5 hit with GodOrb worn.
        p.invulnerableTime = 0;
        Game.hurt(p, source, amount);
        return h - p.getHealth();
    }
    /**
     * A melee hit credited to the zombie, which counts as an undead mob attack for MoShell.
     */
    DamageSource byZombie() { return z.damageSources().mobAttack(z); }
    DamageSource of(ResourceKey<DamageType> type) { return p.damageSources().source(type); }

    @Test
    void N07_rageScalesDamageAndBleeds() {
        // Baselines with no effect active: damage passes through unchanged in both directions.
        assertEquals(7, dealt(7, false), D);
        assertEquals(5, taken(byZombie(), 5), D);
        p.addEffect(new MobEffectInstance(initEffect.Rage.get(), 1, 1)); // amplifier 1: dealt x(1+2/7), taken x(1+2/5)
        assertEquals(9, dealt(7, false), D);
        assertEquals(7, taken(byZombie(), 5), D);
        Game.tick(p); // 4 blood particles this tick, then the effect runs out
        Game.tick(p);
        // Still 4 after two ticks, so the second tick sent none once the one-tick effect had
        // ended.
        assertEquals(4, level.sentParticles.get(InitParticle.Blood.get()));
        // With the effect gone its multiplier is gone too: 7 deals 7.
        assertEquals(7, dealt(7, false), D);
        z.addEffect(new MobEffectInstance(initEffect.Rage.get(), 100, 1)); // a raged mob: neither its hits nor its particles
        Game.tick(z);
        assertEquals(5, taken(byZombie(), 5), D);
        assertEquals(4, level.sentParticles.get(InitParticle.Blood.get()));
    }

    @Test
    void N08_attackerCurios() {
        assertEquals(8, dealt(8, false), D);
        assertFalse(wear(init.DevilHand.get())); // needs the book worn
        assertTrue(wear(init.DNABook.get()));
        assertEquals(6, dealt(8, false), D); // book x0.75
        // With DNABook worn the devil hand now equips, and MysteriousBook then lets GoldHand go
        // on.
        assertTrue(wear(init.DevilHand.get()) && wear(init.MysteriousBook.get()) && wear(init.GoldHand.get()));
        p.setHealth(10);
        // The damage result is ignored; only the wearer's heal from the two hands is checked.
        dealt(8, false);
        assertEquals(10 + 20 / 7F + 2, p.getHealth(), D); // gold hand max/7, devil hand max/10 of the target
        // The emblem's level and timer are written straight into its tag rather than earned
        // through kills: level 10, timer 200.
        ItemStack emblem = new ItemStack(init.BloodWrathEmblem.get());
        emblem.getOrCreateTag().putFloat("blood_wrath_emblem", 10);
        emblem.getOrCreateTag().putInt("blood_wrath_emblem_time", 200);
        assertTrue(wear(emblem));
        assertEquals(8 * 1.5 * 0.75, dealt(8, false), D); // x(1+10/20) while the timer runs
        // A timer of 0 switches the bonus off even though the level stays 10, so 8 x 0.75 gives 6
        // again.
        emblem.getOrCreateTag().putInt("blood_wrath_emblem_time", 0);
        assertEquals(6, dealt(8, false), D);
        // 2 x 0.75 = 1.5 lands, leaving the zombie at 18.5 for the cooldown check below.
        dealt(2, false);
        Game.attack(p, z, false); // inside the zombie's hurt cooldown: ignored
        assertEquals(18.5, z.getHealth(), D);
        assertTrue(wear(init.MoHead.get()));
        // With MoHead worn the same two hits both land: 20 - 1.5 - 1.5 = 17.
        dealt(2, false);
        assertEquals(0, z.invulnerableTime);
        Game.attack(p, z, false);
        assertEquals(17, z.getHealth(), D);
    }

    @Test
    void N09_victimCurios() {
        assertTrue(wear(init.MoShell.get()));
        assertEquals(3, taken(byZombie(), 4), D); // undead x0.75
        Spider spider = new Spider(EntityType.SPIDER, level);
        assertEquals(4, taken(spider.damageSources().mobAttack(spider), 4), D); // not undead
        assertTrue(wear(init.MoStone.get()));
        // MoShell is still worn, but a fall has no undead attacker, so only MoStone's flat 0.5
        // comes off.
        assertEquals(3.5, taken(of(DamageTypes.FALL), 4), D);
        off(init.MoShell.get(), init.MoStone.get());

        Item orb = init.GodOrb.get(), head = init.GodHead.get();
        assertTrue(wear(init.MysteriousBook.get()) && wear(orb));
        assertEquals(0, taken(byZombie(), 4), D); // off cooldown: blocked, 200 ticks cooldown
        assertEquals(200, p.getCooldowns().getRemaining(orb));
        p.setHealth(15);
        assertEquals(5 - 0.25, taken(byZombie(), 5), D); // on cooldown: stores 2x, heals 1/20
        // Magic damage passes in full and adds nothing to the store, which stays at 2 x 5 = 10.
        assertEquals(3, taken(of(DamageTypes.MAGIC), 3), D);
        // The store lives in the worn stack's tag, so the test fetches that stack through the
        // curios inventory.
        ItemStack worn = Curios.inventory(p).findCurios(s -> s.is(orb)).get(0).stack();
        assertEquals(10, worn.getTag().getInt("god_orb_size"));
        taken(byZombie(), 160); // lethal with more than 300 stored: blocked, heals a tenth, store emptied
        assertEquals(20, p.getHealth(), D);
        assertEquals(0, worn.getTag().getInt("god_orb_size"));
        // Another 5 from the zombie refills the store to 2 x 5 = 10 while the orb is still cooling
        // down.
        taken(byZombie(), 5);
        // 200 ticks run the orb's cooldown out, so the next zombie hit is blocked again.
        for (int i = 0; i < 200; i++) Game.tick(p);
        assertEquals(0, taken(byZombie(), 2), D);
        assertEquals(10, z.getHealth(), D); // the store of 10 goes back as magic damage
        off(orb);

        assertTrue(wear(head) && wear(init.GodSternum.get()) && wear(init.Cross.get()));
        p.setHealth(5);
        assertEquals(0, taken(byZombie(), 8), D); // lethal save, 600 ticks cooldown
        assertEquals(600, p.getCooldowns().getRemaining(head));
        assertEquals(40, p.invulnerableTime); // cross: +20
        p.setHealth(20);
        // GodSternum cuts lava to 0.3 of its value: 4 becomes 1.2.
        assertEquals(4 * 0.3, taken(of(DamageTypes.LAVA), 4), D);
        // Zombie melee is not cut, and two God pieces give no set bonus, so 4 lands as 4.
        assertEquals(4, taken(byZombie(), 4), D);
        off(init.MysteriousBook.get(), head, init.GodSternum.get(), init.Cross.get());

        p.setHealth(20);
        assertTrue(wear(init.DNABook.get()));
        assertEquals(6, taken(of(DamageTypes.FALL), 4), D); // book x1.5
        ItemStack emblem = new ItemStack(init.BloodWrathEmblem.get());
        emblem.getOrCreateTag().putFloat("blood_wrath_emblem", 10);
        emblem.getOrCreateTag().putInt("blood_wrath_emblem_time", 200);
        assertTrue(wear(emblem));
        p.setHealth(20);
        // Level 10 with the timer running raises damage taken by x1.1 on top of the book's x1.5,
        // giving 6.6.
        assertEquals(4 * 1.1 * 1.5, taken(of(DamageTypes.FALL), 4), D);
        off(emblem.getItem());
        assertTrue(wear(init.DevilSternum.get()));
        p.setHealth(20);
        // DevilSternum's lava cut of x0.85 applies after the book's x1.5, giving 5.1.
        assertEquals(4 * 1.5 * 0.85, taken(of(DamageTypes.LAVA), 4), D);
        // Melee gets only the book's x1.5.
        assertEquals(6, taken(byZombie(), 4), D);
        off(init.DevilSternum.get());
        assertTrue(wear(init.AbyssGourd.get()));
        p.setHealth(20);
        RandomSource.setGlobalSeed(1); // rolls 1: x0.01
        assertEquals(2 * 0.01 * 1.5, taken(of(DamageTypes.FALL), 2), D);
        RandomSource.setGlobalSeed(2); // rolls 2: x5
        // 2 x 5 x 1.5 = 15.
        assertEquals(15, taken(of(DamageTypes.FALL), 2), D);
        off(init.AbyssGourd.get());
        assertTrue(wear(init.Gear.get()));
        p.setHealth(5);
        taken(byZombie(), 4); // 6 is lethal: blocked, heals 10, 12000 ticks cooldown
        assertEquals(15, p.getHealth(), D);
        assertEquals(12000, p.getCooldowns().getRemaining(init.Gear.get()));
        // With Gear on cooldown the next 4 lands as the book's 6.
        assertEquals(6, taken(byZombie(), 4), D);
    }

    @Test
    void N10_godSet() {
        assertTrue(wear(init.MysteriousBook.get()) && wear(init.GodSternum.get()) && wear(init.GoldHand.get()));
        assertEquals(10, dealt(10, false), D); // two pieces: no bonus
        assertEquals(5, taken(byZombie(), 5), D);
        // A critical hit without the set bonus gets only the vanilla x1.5: 5 becomes 7.5.
        assertEquals(7.5, dealt(5, true), D);
        assertTrue(wear(init.GodHead.get()));
        assertFalse(wear(init.GodHead.get())); // a second copy is refused
        // Three pieces give dealt x1.2: 10 becomes 12.
        assertEquals(12, dealt(10, false), D);
        p.setHealth(20);
        // Damage taken x0.8: 5 becomes 4.
        assertEquals(4, taken(byZombie(), 5), D);
        assertEquals(5 * 1.5 * 1.33 * 1.2, dealt(5, true), 1e-3); // crit modifier x1.33, then dealt x1.2
    }

    @Test
    void N11_devilSet() {
        assertTrue(wear(init.DNABook.get()) && wear(init.DevilSternum.get()) && wear(init.DevilHand.get()));
        assertEquals(7.5, dealt(10, false), D); // no set: the book's x0.75 and x1.5 only
        assertEquals(6, taken(byZombie(), 4), D);
        assertTrue(wear(init.DevilHead.get()));
        // With DevilHead all three pieces are worn: 7.5 x 1.05 x 1.07, about 8.43.
        assertEquals(7.5 * 1.05 * 1.07, dealt(10, false), 1e-3);
        p.setHealth(20);
        assertEquals(6 * 0.95 * 0.93, taken(byZombie(), 4), 1e-3);
        off(init.DevilHand.get());
        // Without the hand the x1.05 stays and the x1.07 goes, so the x1.07 needs the hand and the
        // x1.05 does not.
        assertEquals(7.5 * 1.05, dealt(10, false), 1e-3);
        p.setHealth(20);
        assertEquals(6 * 0.95, taken(byZombie(), 4), 1e-3);
    }

    @Test
    void N13_moRingHealAndKnockback() {
        p.setHealth(10);
        // Baselines without the ring: a heal of 4 restores 4, and a 0.4 knockback moves the player
        // by 0.4.
        p.heal(4);
        assertEquals(14, p.getHealth(), D);
        Game.knockBack(p, 0.4F, 1, 0);
        // A knockback with an x ratio of 1 pushes toward negative x.
        assertEquals(-0.4, p.getDeltaMovement().x, D);
        assertTrue(Curios.equip(p, "ring", new ItemStack(init.MoRing.get())));
        assertFalse(Curios.equip(p, "ring", new ItemStack(init.MoRing.get()))); // a second copy is refused
        p.setHealth(10);
        p.heal(4);
        assertEquals(10 + 4 * 1.35, p.getHealth(), D);
        // Motion is cleared first because knockback builds on the current velocity, and the
        // earlier push would otherwise skew the reading.
        p.setDeltaMovement(0, 0, 0);
        Game.knockBack(p, 0.4F, 1, 0);
        // 0.4 x 1.5 = 0.6.
        assertEquals(-0.6, p.getDeltaMovement().x, D);
    }
}
