/*
 * Checks how worn curios change player P's attributes, effects, loot levels and slot counts, and
 * that two drinks are not used up. Each test equips items through wear, which asserts success, or
 * refused, which expects rejection. It then advances the game with ticks and reads attributes,
 * effect durations or NBT tags on the worn stacks. The static looting field is written by a
 * LivingDropsEvent listener added once for the class. looting() sets it to -2 before a kill, so
 * "no event" stays apart from level 0. The global seed is set to 3 before every world, so the
 * starter charm rolls repeat from run to run.
 */
package com.torsavik.moonstonemod;

import static org.junit.jupiter.api.Assertions.*;

import com.torsavik.moonstonemod.INIT.init;
import com.torsavik.moonstonemod.Item.Tool.Bone;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Curios;
import standin.Game;
import standin.Loot;

/** Curios that change stats, effects, loot levels and slots, and the two reusable drinks (N12, N14-N19, N21). */
class CurioStatsTest extends NeoWorld {
    /**
     * looting holds the level from the last drops event and used counts use ticks in use(). Both
     * are static because the bus listener and the anonymous Item write to them.
     */
    static int looting, used;

    /**
     * Added once per class on the shared bus, not per test. Each drops event overwrites looting
     * with that event's level.
     */
    @BeforeAll
    static void listener() { NeoForge.EVENT_BUS.addListener(LivingDropsEvent.class, e -> looting = e.getLootingLevel()); }
    /**
     * Runs before the level and P are made, so every world in this class starts from seed 3 and
     * the charm rolls in N14 come out the same each run.
     */
    @Override
    void beforeWorld() { RandomSource.setGlobalSeed(3); }

    /**
     * Returns the stack that was actually equipped, so a test can later read the tags the item
     * writes while worn. A rejected equip fails the test with the slot and item in the message.
     */
    ItemStack wear(String slot, Supplier<? extends Item> item) {
        ItemStack s = new ItemStack(item.get());
        assertTrue(Curios.equip(p, slot, s), slot + " " + item.get());
        return s;
    }
    /**
     * True when equip rejects the stack, for example a second copy or an item whose required book
     * is not worn.
     */
    boolean refused(String slot, Supplier<? extends Item> item) { return !Curios.equip(p, slot, new ItemStack(item.get())); }
    /**
     * Each Game.tick(p) advances P by one tick, so effect durations fall by one per call.
     */
    void ticks(int n) { for (int i = 0; i < n; i++) Game.tick(p); }
    int slots(String id) { return Curios.inventory(p).getCurios().get(id).getSlots(); }
    /**
     * Expects the effect to be present: LivingEntity.getEffect returns null for an absent effect,
     * which makes this call throw.
     */
    int duration(MobEffect e) { return p.getEffect(e).getDuration(); }

    /** Ticks of use of a 32-tick item with the given animation. */
    int use(UseAnim anim) {
        used = 0;
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(new Item(new Item.Properties()) {
            public UseAnim getUseAnimation(ItemStack s) { return anim; }
            public int getUseDuration(ItemStack s) { return 32; }
            // startUsingItem is needed here; without it the item never enters use and onUseTick is
            // never called.
            public InteractionResultHolder<ItemStack> use(Level l, Player pl, InteractionHand h) { pl.startUsingItem(h); return InteractionResultHolder.consume(pl.getItemInHand(h)); }
            public void onUseTick(Level l, LivingEntity e, ItemStack s, int left) { used++; }
        }));
        Game.useItem(p, InteractionHand.MAIN_HAND);
        // Clears the use state so the next call to use() starts from zero and not from a use that
        // is still running.
        p.stopUsingItem();
        return used;
    }

    @Test
    void N12_moMucusMinesFasterAndEatsQuicker() {
        BlockPos pos = new BlockPos(0, 64, 0);
        // With nothing worn, the base speed of 2 comes back unchanged.
        assertEquals(2F, Game.breakSpeed(p, pos, 2F));
        assertEquals(32, use(UseAnim.EAT));
        wear("belt", init.MoMucus);
        // Wearing MoMucus turns 2 into 3, a factor of 1.5.
        assertEquals(3F, Game.breakSpeed(p, pos, 2F));
        // Eating now lasts 24 ticks instead of 32, a quarter shorter.
        assertEquals(24, use(UseAnim.EAT));
        assertEquals(32, use(UseAnim.DRINK)); // only eating is shortened
    }

    @Test
    void N14_starterCharmsRollOnceAndApplyWhileWorn() {
        ItemStack a = wear("charm", init.MoCharmA), t = wear("necklace", init.MoCharmT), o = wear("ring", init.MoCharmO);
        assertTrue(refused("ring", init.MoCharmO)); // a second copy
        // The charms need ticks on P to write their rolls into the size_a, size_t and size_o tags.
        // Before that, the tags hold no values.
        ticks(5);
        int health = a.getTag().getInt("size_a"), armor = t.getTag().getInt("size_t");
        float regen = o.getTag().getFloat("size_o"); // a fresh stack rolls on the server too
        assertTrue(o.getTag().getBoolean("size_name_o"));
        assertTrue(health >= -2 && health <= 6 && health != 0, "" + health);
        assertTrue(armor >= -2 && armor <= 8 && armor != 0, "" + armor);
        assertTrue(regen >= -0.12F && regen < 0.25F && regen != 0, "" + regen);
        // Max health is 20 plus the health roll. A roll of 4, for example, gives 24.
        assertEquals(20 + health, p.getMaxHealth());
        assertEquals(armor, p.getAttributeValue(Attributes.ARMOR));
        p.setHealth(10);
        p.heal(4);
        // The regen roll scales healing. With regen 0.1, heal(4) from 10 ends at 10 + 4 × 1.1 =
        // 14.4.
        assertEquals(10 + 4 * (1 + regen), p.getHealth(), 1e-4);
        ticks(40); // rolled once per stack
        assertEquals(health, a.getTag().getInt("size_a"));
        assertEquals(regen, o.getTag().getFloat("size_o"));

        // Taking all three off removes their bonuses: max health is back to 20, armor is 0, and a
        // heal of 4 from 10 gives exactly 14.
        Curios.unequip(p, "charm", 0);
        Curios.unequip(p, "necklace", 0);
        Curios.unequip(p, "ring", 0);
        assertEquals(20F, p.getMaxHealth());
        assertEquals(0D, p.getAttributeValue(Attributes.ARMOR));
        p.setHealth(10);
        p.heal(4);
        assertEquals(14F, p.getHealth(), 1e-4);
        assertTrue(Curios.equip(p, "charm", a)); // the same stack keeps its roll
        ticks(1);
        // After one tick, the re-equipped stack gives the same health bonus it had before.
        assertEquals(20 + health, p.getMaxHealth());
    }

    @Test
    void N15_nightmareStoneGrowsWithHarmfulEffectsAndProlongsThem() {
        // Four 100-tick effects. The test treats night vision as the one effect that is not
        // harmful.
        for (MobEffect e : List.of(MobEffects.BLINDNESS, MobEffects.DARKNESS, MobEffects.HUNGER, MobEffects.NIGHT_VISION))
            p.addEffect(new MobEffectInstance(e, 100, 0));
        assertTrue(refused("belt", init.NightmareStone)); // needs the DNABook
        wear("curio", init.DNABook);
        wear("belt", init.NightmareStone);
        ticks(2); // three harmful effects
        // Three harmful effects give these multipliers: max health ×1.3 (20 → 26), attack damage 1
        // → 1.21, speed 0.1 × 1.21 and attack speed 4 × 1.27.
        assertEquals(20 * 1.3, p.getMaxHealth(), 1e-4);
        assertEquals(1.21, p.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-5);
        assertEquals(0.1 * 1.21, p.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-5);
        assertEquals(4 * 1.27, p.getAttributeValue(Attributes.ATTACK_SPEED), 1e-5);
        ticks(39); // +20 at ticks 0 and 40
        // After 41 ticks, harmful effects stand at 100 − 41 + 2 × 20 = 99, from two extensions.
        // Night vision only counts down, to 59.
        assertEquals(99, duration(MobEffects.BLINDNESS));
        assertEquals(99, duration(MobEffects.HUNGER));
        assertEquals(59, duration(MobEffects.NIGHT_VISION));
        p.removeEffect(MobEffects.HUNGER);
        ticks(2);
        // With hunger gone, two harmful effects remain and max health is 20 × 1.2 = 24.
        assertEquals(20 * 1.2, p.getMaxHealth(), 1e-4);
        Curios.unequip(p, init.NightmareStone.get());
        assertEquals(20F, p.getMaxHealth());
        assertEquals(1D, p.getAttributeValue(Attributes.ATTACK_DAMAGE));
        ticks(40);
        // Once the stone is off, blindness only counts down: 99 − 2 = 97, then 97 − 40 = 57, with
        // no further +20.
        assertEquals(57, duration(MobEffects.BLINDNESS));
    }

    @Test
    void N16_boneSpendsItsChargeOnSaturationAndSpeed() {
        ItemStack bone = new ItemStack(init.Bone.get());
        // The charge lives in the stack's tag under the Bone.magic key and starts at 2.
        bone.getOrCreateTag().putFloat(Bone.magic, 2);
        assertFalse(Curios.equip(p, "belt", bone)); // needs the DNABook
        wear("curio", init.DNABook);
        assertTrue(Curios.equip(p, "belt", bone));
        ticks(1);
        // The first tick spends one charge (2 → 1). It gives saturation and Speed II (amplifier 1)
        // for 40 ticks, seen as 39 after that tick.
        assertEquals(1F, bone.getTag().getFloat(Bone.magic));
        assertTrue(p.hasEffect(MobEffects.SATURATION));
        assertEquals(1, p.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
        assertEquals(39, duration(MobEffects.MOVEMENT_SPEED));
        ticks(20);
        assertEquals(0F, bone.getTag().getFloat(Bone.magic));
        // Twenty ticks later the second charge is spent and speed is renewed to 39 again, so one
        // charge goes every 20 ticks.
        assertEquals(39, duration(MobEffects.MOVEMENT_SPEED));
        ticks(40); // no charge left: nothing renews them
        assertEquals(0F, bone.getTag().getFloat(Bone.magic));
        assertFalse(p.hasEffect(MobEffects.MOVEMENT_SPEED));
        assertFalse(p.hasEffect(MobEffects.SATURATION));
    }

    @Test
    void N17_godAppleBuffsEvery200Ticks() {
        assertTrue(refused("charm", init.GodApple)); // needs the MysteriousBook
        wear("curio", init.MysteriousBook);
        wear("charm", init.GodApple);
        List<MobEffect> buffs = List.of(MobEffects.MOVEMENT_SPEED, MobEffects.DIG_SPEED, MobEffects.REGENERATION, MobEffects.DAMAGE_RESISTANCE, MobEffects.FIRE_RESISTANCE);
        ticks(1);
        // The first tick applies each buff for 300 ticks at amplifier 0, which reads 299 after
        // that tick.
        for (MobEffect e : buffs) { assertEquals(299, duration(e), e.toString()); assertEquals(0, p.getEffect(e).getAmplifier()); }
        ticks(199);
        // 299 − 199 = 100, so nothing has been renewed yet.
        for (MobEffect e : buffs) assertEquals(100, duration(e));
        ticks(1);
        // Tick 201 renews all five to 299, which puts the refresh period at 200 ticks.
        for (MobEffect e : buffs) assertEquals(299, duration(e));
    }

    /**
     * Builds a loot context for the stone block table with P and no tool, and returns the fortune
     * bonus Curios.fortune reports for it.
     */
    int fortune() { return Curios.fortune(p, Loot.context(level, new ResourceLocation("minecraft", "blocks/stone"), p, ItemStack.EMPTY)); }
    /**
     * Spawns a zombie and kills it with a 100-damage player attack. The class listener copies the
     * looting level from the drops event, and -2 is left if no drops event fired.
     */
    int looting() {
        Zombie z = new Zombie(EntityType.ZOMBIE, level);
        level.addFreshEntity(z);
        looting = -2;
        Game.hurt(z, p.damageSources().playerAttack(p), 100);
        return looting;
    }

    @Test
    void N18_fortuneAndLootingFromSeedsAndCube() {
        assertEquals(0, fortune());
        assertEquals(0, looting());
        wear("belt", init.MoCube);
        // MoCube alone adds one level of fortune and one of looting.
        assertEquals(1, fortune());
        assertEquals(1, looting());
        wear("curio", init.MysteriousBook);
        wear("charm", init.OriginSeed);
        // OriginSeed, worn with MysteriousBook, adds one more of each, for 2.
        assertEquals(2, fortune());
        assertEquals(2, looting());
        assertTrue(refused("belt", init.DoomSeed)); // needs the DNABook
        assertEquals(2, fortune());
        wear("necklace", init.DNABook);
        wear("belt", init.DoomSeed);
        // DoomSeed adds two fortune levels (2 → 4) but no looting.
        assertEquals(4, fortune());
        assertEquals(2, looting());
    }

    @Test
    void N19_slotModifiersFromCubeSeedAndGazer() {
        // Before anything is worn, head, belt and charm each have one slot.
        assertEquals(List.of(1, 1, 1), List.of(slots("head"), slots("belt"), slots("charm")));
        wear("belt", init.MoCube);
        assertTrue(refused("belt", init.MoCube)); // a second copy
        assertEquals(2, slots("belt"));
        wear("curio", init.MysteriousBook);
        wear("charm", init.OriginSeed);
        assertEquals(2, slots("charm"));
        wear("head", init.Gazer);
        // Gazer adds one slot to each of the three: head 1 → 2, belt 2 → 3, charm 2 → 3.
        assertEquals(List.of(2, 3, 3), List.of(slots("head"), slots("belt"), slots("charm")));
        Curios.unequip(p, init.Gazer.get());
        // Taking off Gazer removes only its own extra slots, while Cube and Seed keep theirs.
        assertEquals(List.of(1, 2, 2), List.of(slots("head"), slots("belt"), slots("charm")));
        Curios.unequip(p, init.MoCube.get());
        assertEquals(1, slots("belt"));
    }

    @Test
    void N21_drinksHealAndBuffWithoutBeingUsedUp() {
        p.setHealth(5);
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(init.NightmareWater.get()));
        // Game.useItem returns the stack left in hand. It is still one NightmareWater, so the
        // drink is not consumed.
        ItemStack left = Game.useItem(p, InteractionHand.MAIN_HAND);
        assertTrue(left.is(init.NightmareWater.get()) && left.getCount() == 1);
        // The drink heals 10, from 5 to 15.
        assertEquals(15F, p.getHealth());
        // Besides Absorption V (amplifier 4) for 600 ticks, the drink applies seven harmful
        // effects, each at amplifier 0 for 400 ticks.
        assertEquals(4, p.getEffect(MobEffects.ABSORPTION).getAmplifier());
        assertEquals(600, duration(MobEffects.ABSORPTION));
        for (MobEffect e : List.of(MobEffects.HUNGER, MobEffects.POISON, MobEffects.DARKNESS, MobEffects.WITHER, MobEffects.UNLUCK, MobEffects.DIG_SLOWDOWN, MobEffects.MOVEMENT_SLOWDOWN)) {
            assertEquals(400, duration(e), e.toString());
            assertEquals(0, p.getEffect(e).getAmplifier());
        }
        // Clears the first drink's effects and use state so nothing carries into the grail checks.
        p.removeAllEffects();
        p.stopUsingItem();
        p.setHealth(18);
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(init.SkyRootHolyGrail.get()));
        left = Game.useItem(p, InteractionHand.MAIN_HAND);
        assertTrue(left.is(init.SkyRootHolyGrail.get()) && left.getCount() == 1);
        assertEquals(20F, p.getHealth()); // the heal of 4 stops at max health
        assertEquals(4, p.getEffect(MobEffects.ABSORPTION).getAmplifier());
        // The grail gives seven buffs, each for 1200 ticks at amplifier 1, alongside Absorption V.
        for (MobEffect e : List.of(MobEffects.DIG_SPEED, MobEffects.MOVEMENT_SPEED, MobEffects.JUMP, MobEffects.REGENERATION, MobEffects.DAMAGE_RESISTANCE, MobEffects.FIRE_RESISTANCE, MobEffects.DAMAGE_BOOST)) {
            assertEquals(1200, duration(e), e.toString());
            assertEquals(1, p.getEffect(e).getAmplifier());
        }
    }
}
