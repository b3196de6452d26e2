package com.torsavik.moonstonemod;

import static org.junit.jupiter.api.Assertions.*;

import com.torsavik.moonstonemod.Particle.TYPES;
import com.torsavik.moonstonemod.effect.Effects;
import com.torsavik.moonstonemod.init.InIt;
import com.torsavik.moonstonemod.items.N.abysshydra;
import com.torsavik.moonstonemod.items.N.nightmareeye;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Curios;
import standin.Game;

/** F19-F21: weapons and tools, foods and drinks, the three effects and the cursed-mob drop. */
class WeaponsFoodsEffectsTest extends ForgeWorld {
    static final InteractionHand MAIN = InteractionHand.MAIN_HAND;
    Zombie z;

    /**
     * Each test starts with its own zombie, so effects and lost health don't carry from one test
     * to the next.
     */
    @BeforeEach
    void withZombie() { z = zombie(2); }

    /**
     * Tries the curio slot first and the charm slot only if that fails; the test fails when
     * neither takes the item.
     */
    void wear(net.minecraftforge.registries.RegistryObject<Item> o) { assertTrue(Curios.equip(p, "curio", new ItemStack(o.get())) || Curios.equip(p, "charm", new ItemStack(o.get()))); }
    void hold(ItemStack s) { p.setItemInHand(MAIN, s); }
    /** The player hits the target with the held stack; health the target lost. */
    float hit(LivingEntity target) {
        float h = target.getHealth();
        // Cleared so a second hit in the same test isn't swallowed by the hurt immunity left by
        // the first.
        target.invulnerableTime = 0;
        Game.attack(p, target, false);
        return h - target.getHealth();
    }
    int amp(LivingEntity e, MobEffect m) { MobEffectInstance i = e.getEffect(m); return i == null ? -1 : i.getAmplifier(); }

    @Test
    void F19_weaponsAndTools() {
        // cursebranch: every hit puts CURSE on the target for 100 ticks
        MobEffect curse = Effects.CURSE.get();
        hold(new ItemStack(InIt.CURSEBRANCH.get()));
        hit(z);
        assertEquals(100, z.getEffect(curse).getDuration());
        assertEquals(0, amp(z, curse));

        // cursesword: an ordinary hit without the orb; with it fangs, slowness II, fatigue II and +9 magic
        hold(new ItemStack(InIt.CURSESWORD.get()));
        assertEquals(1, hit(z), D);
        assertNull(z.getEffect(MobEffects.MOVEMENT_SLOWDOWN));
        wear(InIt.DEMONICBLOODORB);
        // 0.65 + 9 = 9.65: only the plain hit is scaled by the orb, and the 9 is added after.
        assertEquals(1 * 0.65F + 9, hit(z), D); // the orb cuts the wearer's hits to 65%
        assertEquals(1, amp(z, MobEffects.MOVEMENT_SLOWDOWN));
        assertEquals(1, amp(z, MobEffects.DIG_SLOWDOWN));
        assertEquals(5, level.getEntitiesOfClass(EvokerFangs.class, new AABB(-9, -9, -9, 9, 9, 9)).size());

        // curseshield: released near a mob, maxHP/10 to it and a 200-tick cooldown; without the orb the use never starts
        takeOff(InIt.DEMONICBLOODORB.get());
        // At full 20 health, maxHP/10 shows as a clear 2 (20 to 18).
        z.setHealth(20);
        z.invulnerableTime = 0;
        hold(new ItemStack(InIt.CURSESHIELD.get()));
        Game.useItem(p, MAIN, 20);
        assertEquals(20, z.getHealth(), D);
        wear(InIt.DEMONICBLOODORB);
        Game.useItem(p, MAIN, 20);
        assertEquals(18, z.getHealth(), D);
        assertTrue(p.getCooldowns().isOnCooldown(InIt.CURSESHIELD.get()));
        // Cleared so that an unchanged 18 can only come from the cooldown, not from hurt immunity.
        z.invulnerableTime = 0;
        Game.useItem(p, MAIN, 20);
        assertEquals(18, z.getHealth(), D);                  // not used again on cooldown

        // curseelytra: put on by use; chest bonuses; glides (1 durability per 20 ticks) only with the orb, debuffs without it
        hold(new ItemStack(InIt.CURSEELYTRA.get()));
        Game.useItem(p, MAIN);
        ItemStack chest = p.getItemBySlot(EquipmentSlot.CHEST);
        assertTrue(chest.is(InIt.CURSEELYTRA.get()) && p.getMainHandItem().isEmpty());
        Game.tick(p);
        // 30 against the player's base 20, and 0.12 against its base speed 0.1.
        assertEquals(30, p.getMaxHealth(), D);
        assertEquals(0.12, p.getAttributeValue(Attributes.MOVEMENT_SPEED), D);
        assertNull(p.getEffect(MobEffects.BLINDNESS));
        assertTrue(p.tryToStartFallFlying());
        // Nineteen ticks after the glide starts already cost the first point of durability.
        for (int i = 0; i < 19; i++) Game.tick(p);
        assertEquals(1, chest.getDamageValue());
        takeOff(InIt.DEMONICBLOODORB.get());
        Game.tick(p);
        assertFalse(p.isFallFlying() || p.tryToStartFallFlying());
        assertEquals(10, amp(p, MobEffects.BLINDNESS));
        assertEquals(10, amp(p, MobEffects.WEAKNESS));
        // The effects, the elytra and its chest bonuses go, with a tick, before the off-hand
        // checks below read speed and attack.
        p.removeAllEffects();
        p.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        Game.tick(p);

        // fearsword: 1 durability a hit, +10 against a warden only
        ItemStack fear = new ItemStack(InIt.FEARSWORD.get());
        hold(fear);
        assertEquals(1, hit(z), D);
        assertEquals(1, fear.getDamageValue());
        Warden w = mob(new Warden(EntityType.WARDEN, level), 1);
        assertEquals(1 + 10, hit(w), D);

        // bloodsword: the wielder pays a tenth of its health; a roll of 2 in 1..3 heals maxHP/4+1; the target burns 10 s
        p.setHealth(10);
        hold(new ItemStack(InIt.BLOODSWORD.get()));
        // The roll is made to miss, so only the cost and the burning show.
        seedFor(1, 3, 2, false);
        hit(z);
        assertEquals(9, p.getHealth(), D);
        assertTrue(z.isOnFire());
        p.setHealth(10);
        // Cleared so the second cost isn't absorbed by immunity from the first.
        p.invulnerableTime = 0;
        seedFor(1, 3, 2, true);
        hit(z);
        // 10 - 1 + (20 / 4 + 1) = 15.
        assertEquals(9 + 6, p.getHealth(), D);

        // bloodshield: off-hand bonuses; a full charge while sneaking heals maxHP/20+2 with three debuffs and a cooldown
        hold(ItemStack.EMPTY);
        p.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(InIt.BLOODSHIELD.get()));
        Game.tick(p);
        assertEquals(1.1, p.getAttributeValue(Attributes.ATTACK_DAMAGE), D);
        assertEquals(0.12, p.getAttributeValue(Attributes.MOVEMENT_SPEED), D);
        p.setHealth(10);
        Game.useItem(p, InteractionHand.OFF_HAND, 20);
        assertEquals(10, p.getHealth(), D);
        p.setShiftKeyDown(true);
        Game.useItem(p, InteractionHand.OFF_HAND, 20);
        // 10 + 20 / 20 + 2 = 13.
        assertEquals(13, p.getHealth(), D);
        assertEquals(2, amp(p, MobEffects.WEAKNESS));
        assertTrue(p.getCooldowns().isOnCooldown(InIt.BLOODSHIELD.get()));
        // The shield leaves the off hand, with a tick, so its bonuses don't reach the checks that
        // follow.
        p.setShiftKeyDown(false);
        p.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        Game.tick(p);

        // bloodaxe: a hit curses III for 200 ticks; a release curses everyone within 12, the user too, and costs it 6
        hold(new ItemStack(InIt.BLOODAXE.get()));
        hit(z);
        // A hit and a release differ: amplifier 3 for 200 ticks here, amplifier 2 for 300 on the
        // user below.
        assertEquals(3, amp(z, curse));
        assertEquals(200, z.getEffect(curse).getDuration());
        p.setHealth(20);
        p.invulnerableTime = 0;
        Game.useItem(p, MAIN, 5);
        assertEquals(2, amp(p, curse));
        assertEquals(300, p.getEffect(curse).getDuration());
        assertEquals(14, p.getHealth(), D);
        assertTrue(p.getCooldowns().isOnCooldown(InIt.BLOODAXE.get()));

        // sickle: a roll of 3 in 1..4 knocks back 3 and puts BOOM II on the target
        MobEffect boom = Effects.BOOM.get();
        hold(new ItemStack(InIt.SICKLE.get()));
        // A forced miss first proves that BOOM comes only from the roll.
        seedFor(1, 4, 3, false);
        hit(z);
        assertNull(z.getEffect(boom));
        seedFor(1, 4, 3, true);
        hit(z);
        assertEquals(1, amp(z, boom));
        assertTrue(z.getDeltaMovement().z > 2.9);
        assertEquals(8, level.sentParticles.get(TYPES.AIM.get()));

        // abysshydra: with the nightmare eye worn, +10 against a wither, weakens mobs within 8, and a roll of 1 in 1..2 heals
        // maxHP/10+1 and lowers the sigil, which then scales the main hand's attributes
        p.removeAllEffects();
        // Static, so it is zeroed before use and again after, or its value would leak between
        // tests.
        abysshydra.sigilStacks = 0;
        Zombie y = mob(new Zombie(EntityType.ZOMBIE, level), 3);
        WitherBoss wb = mob(new WitherBoss(EntityType.WITHER, level), 4);
        hold(new ItemStack(InIt.ABYSSHYDRA.get()));
        // Without the orb and the eye the wither takes a plain 1 and no nearby mob is weakened.
        assertEquals(1, hit(wb), D);
        assertNull(y.getEffect(MobEffects.WEAKNESS));
        wear(InIt.DEMONICBLOODORB);
        wear(InIt.NIGHTMAREEYE);
        p.setHealth(10);
        seedFor(1, 2, 1, true);
        // 0.8 x 0.65 = 0.52 from the hit plus 10 - 0.8 = 9.2 bonus, 9.72 in all.
        assertEquals(0.8F * 0.65F + (10 - 0.8F), hit(wb), D); // the eye: attack and max health x0.8
        assertEquals(0, amp(y, MobEffects.WEAKNESS));
        // Under the eye max health is 20 x 0.8 = 16, so the heal is 16 / 10 + 1 = 2.6: 10 to 12.6.
        assertEquals(10 + 16 / 10F + 1, p.getHealth(), D);
        assertEquals(-0.1, abysshydra.sigilStacks, D);
        // The sword leaves the hand and comes back, with a tick each, so its attributes are read
        // again with the new sigil.
        hold(ItemStack.EMPTY);
        Game.tick(p);
        hold(new ItemStack(InIt.ABYSSHYDRA.get()));
        Game.tick(p);
        // 10 x 1.05 x 0.8 = 8.4.
        assertEquals((1 + 3 + 6) * 1.05 * 0.8, p.getAttributeValue(Attributes.ATTACK_DAMAGE), D);
        takeOff(InIt.NIGHTMAREEYE.get());
        takeOff(InIt.DEMONICBLOODORB.get());
        abysshydra.sigilStacks = -0.3;                        // the tooltip counts stacks of -0.1
        // A literal match on the line's ending; a change to the tooltip text breaks it.
        assertTrue(Game.tooltip(new ItemStack(InIt.ABYSSHYDRA.get()), p, TooltipFlag.NORMAL).stream().anyMatch(c -> c.getString().endsWith("已叠加至3层")));
        abysshydra.sigilStacks = 0;

        // cursebone: needs a level; a 40-tick charge is power 8: 8 damage to mobs within 5, 4 points of experience
        Zombie far = mob(new Zombie(EntityType.ZOMBIE, level), 7);
        hold(new ItemStack(InIt.CURSEBONE.get()));
        Game.useItem(p, MAIN, 40);
        assertEquals(20, y.getHealth(), D);
        p.giveExperienceLevels(5);
        Game.useItem(p, MAIN, 40);
        assertEquals(12, y.getHealth(), D);
        assertEquals(20, far.getHealth(), D);
        assertEquals(4, p.f_36078_);

        // dolleye: strikes the mob looked at within 8 for levels/15, only above one level
        Zombie front = mob(new Zombie(EntityType.ZOMBIE, level), 0);
        // Three blocks along z, inside the 8-block reach of the look.
        front.setPos(0, 0, 3);
        hold(new ItemStack(InIt.DOLLEYE.get()));
        p.giveExperienceLevels(-3);
        Game.useItem(p, MAIN);
        assertEquals(20, front.getHealth(), D);
        // 20 to 18 is 2 damage, so levels / 15 must come to 2 once these 29 are added.
        p.giveExperienceLevels(29);
        Game.useItem(p, MAIN);
        assertEquals(18, front.getHealth(), D);

        // killbottle: one bottle of the stack becomes a KILLBLOOD tagged with the victim's type
        ItemStack bottles = new ItemStack(InIt.KILLBOTTLE.get(), 2);
        // A stack of 2 keeps one bottle in hand, so the blood must land in the inventory.
        hold(bottles);
        hit(front);
        assertEquals(1, bottles.getCount());
        ItemStack blood = find(InIt.KILLBLOOD.get());
        assertTrue(blood.getTag().contains("entity.minecraft.zombie"));
    }

    @Test
    void F20_foodsAndDrinks() {
        var food = p.getFoodData();
        // cake: each bite takes 1 durability and adds 10 food and 10 saturation while each is below 20; the cake stays
        ItemStack cake = new ItemStack(InIt.CAKE.get());
        hold(cake);
        food.setFoodLevel(15);
        food.setSaturation(5);
        // The very same stack comes back: a bite never uses the cake up.
        assertSame(cake, Game.useItem(p, MAIN));
        // 15 + 10 = 25: the food level is not capped at 20.
        assertEquals(25, food.getFoodLevel());
        assertEquals(15, food.getSaturationLevel(), D);
        Game.useItem(p, MAIN);
        assertEquals(15, food.getSaturationLevel(), D);     // not eaten at full food
        food.setFoodLevel(10);
        Game.useItem(p, MAIN);
        assertEquals(20, food.getFoodLevel());
        // Saturation 15 was still below 20, so it also gains 10.
        assertEquals(25, food.getSaturationLevel(), D);
        assertEquals(2, cake.getDamageValue());

        // poopicecream: eaten, +10 health
        p.setHealth(5);
        // The cake left food above 20, and a player with full food can't start eating ordinary
        // food.
        food.setFoodLevel(10);
        assertTrue(eat(InIt.POOPICECREAM).isEmpty());
        assertEquals(15, p.getHealth(), D);

        // twistedforbiddenfruit: the last fruit comes back; from a larger stack a copy goes to the inventory; none in creative
        food.setFoodLevel(0);
        assertEquals(1, eat(InIt.TWISTEDFORBIDDENFRUIT).getCount());
        assertEquals(8, food.getFoodLevel());
        assertEquals(1, count(InIt.TWISTEDFORBIDDENFRUIT));
        // 2 - 1 eaten + 1 copy in the inventory = 2.
        hold(new ItemStack(InIt.TWISTEDFORBIDDENFRUIT.get(), 2));
        Game.useItem(p, MAIN);
        assertEquals(2, count(InIt.TWISTEDFORBIDDENFRUIT));
        p.getAbilities().f_35937_ = true;
        eat(InIt.TWISTEDFORBIDDENFRUIT); // replaces the fruit in the hand
        // The earlier copy plus the fruit in hand; no new copy is added with the flag set.
        assertEquals(2, count(InIt.TWISTEDFORBIDDENFRUIT));
        // Cleared so later eating isn't affected.
        p.getAbilities().f_35937_ = false;

        // abyssbrewing: never used up; without the nightmare eye three debuffs and maxHP/5+5 magic damage,
        // with it +2 health, five buffs, +4 food and +8 saturation
        p.setHealth(20);
        assertTrue(eat(InIt.ABYSSBREWING).is(InIt.ABYSSBREWING.get()));
        // 20 - (20 / 5 + 5) = 11.
        assertEquals(11, p.getHealth(), D);
        assertEquals(2, amp(p, MobEffects.BLINDNESS));
        // Blindness left by the first drink would defeat the null check below.
        p.removeAllEffects();
        wear(InIt.DEMONICBLOODORB);
        wear(InIt.NIGHTMAREEYE);
        p.setHealth(10);
        food.setFoodLevel(10);
        food.setSaturation(5);
        assertEquals(1, eat(InIt.ABYSSBREWING).getCount());
        // Health 10 + 2 = 12, food 10 + 4 = 14, saturation 5 + 8 = 13.
        assertEquals(12, p.getHealth(), D);
        assertEquals(1, amp(p, MobEffects.REGENERATION));
        assertNull(p.getEffect(MobEffects.BLINDNESS));
        assertEquals(14, food.getFoodLevel());
        assertEquals(13, food.getSaturationLevel(), D);
        hold(new ItemStack(InIt.ABYSSBREWING.get(), 3));
        assertEquals(3, Game.useItem(p, MAIN).getCount()); // from a stack, none is lost

        // bloodbread, soulblood, ectoplasmball, ectoplasmcloub lower the eye's soul counter by 20, 5, 10, 20 while it is above 10
        nightmareeye.swimTime = 50;
        assertTrue(eat(InIt.BLOODBREAD).isEmpty());
        assertEquals(30, nightmareeye.swimTime);
        eat(InIt.SOULBLOOD);
        assertEquals(25, nightmareeye.swimTime);
        eat(InIt.ECTOPLASMBALL);
        assertEquals(15, nightmareeye.swimTime);
        eat(InIt.ECTOPLASMCLOUB);
        assertEquals(-5, nightmareeye.swimTime);
        eat(InIt.ECTOPLASMBALL);
        assertEquals(-5, nightmareeye.swimTime);
        // Static, so it is set back before another test reads it.
        nightmareeye.swimTime = 10;
    }

    @Test
    void F21_effectsAndCursedDrops() {
        MobEffect curse = Effects.CURSE.get(), armorkill = Effects.ARMORKILL.get(), boom = Effects.BOOM.get();
        // curse: on a player wearing bloodamulet its ticks raise speed by amp/5 and attack by amp/15; when it runs out,
        // amp*3 + maxHP/5 magic damage and the bonuses go
        p.addEffect(new MobEffectInstance(curse, 3, 2));
        Game.tick(p);
        assertEquals(0.1, p.getAttributeValue(Attributes.MOVEMENT_SPEED), D);
        wear(InIt.BLOODAMULET);
        Game.tick(p);
        // Amplifier 2 / 5 = 0.4, so speed is 0.1 x 1.4.
        assertEquals(0.1 * 1.4, p.getAttributeValue(Attributes.MOVEMENT_SPEED), D);
        assertEquals(1 + 2 / 15.0, p.getAttributeValue(Attributes.ATTACK_DAMAGE), D);
        Game.tick(p);
        assertNull(p.getEffect(curse));
        // 20 - 2 x 3 - 20 / 5 = 10, and the speed bonus is gone.
        assertEquals(20 - 2 * 3 - 20 / 5, p.getHealth(), D);
        assertEquals(0.1, p.getAttributeValue(Attributes.MOVEMENT_SPEED), D);
        // Amplifier 0 on a mob still costs maxHP/5: 20 to 16.
        z.addEffect(new MobEffectInstance(curse, 1, 0));
        Game.tick(z);
        assertEquals(16, z.getHealth(), D);

        // armorkill: armour x(1 - 0.2 amp) while it lasts
        z.getAttribute(Attributes.ARMOR).setBaseValue(10);
        z.addEffect(new MobEffectInstance(armorkill, 2, 2));
        Game.tick(z);
        // 10 x (1 - 0.2 x 2) = 6, and back to 10 once the two ticks are over.
        assertEquals(6, z.getAttributeValue(Attributes.ARMOR), D);
        Game.tick(z);
        assertEquals(10, z.getAttributeValue(Attributes.ARMOR), D);
        z.getAttribute(Attributes.ARMOR).setBaseValue(0);

        // boom: when it ends, amp*10 magic damage and one BOOM particle
        z.invulnerableTime = 0;
        z.addEffect(new MobEffectInstance(boom, 1, 0));
        Game.tick(z);
        // Amplifier 0 does no damage, yet the particle is still sent.
        assertEquals(16, z.getHealth(), D);
        assertEquals(1, level.sentParticles.get(TYPES.BOOM.get()));
        z.invulnerableTime = 0;
        z.addEffect(new MobEffectInstance(boom, 1, 1));
        Game.tick(z);
        // Amplifier 1: 16 - 10 = 6.
        assertEquals(6, z.getHealth(), D);

        // cursed mobs drop one demonicblood when they die; others none
        Zombie plain = mob(new Zombie(EntityType.ZOMBIE, level), 5);
        Game.hurt(plain, p.damageSources().playerAttack(p), 100);
        assertEquals(0, drops(InIt.DEMONICBLOOD));
        // The curse lasts 100 ticks, so it is still on the zombie when it dies.
        z.addEffect(new MobEffectInstance(curse, 100, 0));
        z.invulnerableTime = 0;
        Game.hurt(z, p.damageSources().playerAttack(p), 100);
        assertEquals(1, drops(InIt.DEMONICBLOOD));
    }

    /**
     * Holds a fresh single item and returns what the use leaves in the hand.
     */
    ItemStack eat(net.minecraftforge.registries.RegistryObject<Item> o) {
        hold(new ItemStack(o.get()));
        return Game.useItem(p, MAIN);
    }
    /**
     * Sums the main inventory, the held hotbar slot included; the off hand is not counted.
     */
    int count(net.minecraftforge.registries.RegistryObject<Item> o) {
        int n = 0;
        for (ItemStack s : p.getInventory().items) if (s.is(o.get())) n += s.getCount();
        return n;
    }
    /**
     * Counts dropped items within 20 blocks of the origin each way, which covers both zombies
     * killed in the test.
     */
    long drops(net.minecraftforge.registries.RegistryObject<Item> o) {
        return level.getEntitiesOfClass(ItemEntity.class, new AABB(-20, -20, -20, 20, 20, 20)).stream().filter(e -> e.getItem().is(o.get())).count();
    }

    /**
     * Gives ItemStack.EMPTY when the item is not found.
     */
    ItemStack find(Item item) {
        for (ItemStack s : p.getInventory().items) if (s.is(item)) return s;
        return ItemStack.EMPTY;
    }

    /** A global seed whose first six RandomSource.create() all roll (min..max == want) as asked, whichever of them the code reads. */
    static long seedFor(int min, int max, int want, boolean hits) {
        // Tries seeds from 0 upward; when hits is true and want lies outside min..max, no seed
        // matches and the search never ends.
        for (long s = 0; ; s++) {
            RandomSource.setGlobalSeed(s);
            int k = 0;
            while (k < 6 && (net.minecraft.util.Mth.nextInt(RandomSource.create(), min, max) == want) == hits) k++;
            // Set again because the probe used up the six creations; the code under test must
            // start from the same six.
            if (k == 6) { RandomSource.setGlobalSeed(s); return s; }
        }
    }
}
