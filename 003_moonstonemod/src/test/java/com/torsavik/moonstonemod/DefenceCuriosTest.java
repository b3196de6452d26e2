/*
 * Tests curios that change the damage the wearer takes, hit back, save it from a lethal hit, grant
 * absorption or change healing. Before each test a zombie is placed 2 blocks off and another 30
 * off, and the shared nightmareeye.swimTime is reset. Each case wears a curio, measures damage
 * taken or health lost, and takes the curio off so its effects don't leak into the next case.
 * Random outcomes are pinned by setting the global seed just before the action, and timed effects
 * are driven by tickAt, one tick at a chosen tick count.
 */
package com.torsavik.moonstonemod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.torsavik.moonstonemod.effect.Effects;
import com.torsavik.moonstonemod.init.InIt;
import com.torsavik.moonstonemod.items.N.abyssbadge;
import com.torsavik.moonstonemod.items.N.nightmareeye;
import com.torsavik.moonstonemod.items.R.extremistshield;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Curios;
import standin.Game;

/** F14, F15: curios that change damage taken, save or heal the wearer; a player beside an unarmoured zombie, another far off. */
class DefenceCuriosTest extends ForgeWorld {
    /**
     * z, 2 blocks off, is inside every range these cases test (12 for bullets, 10 for the
     * contract); farZ, 30 off, is outside all of them.
     */
    Zombie z, farZ;

    @BeforeEach
    void zombies() {
        // Recreated before each test, so a zombie killed or given effects in one test doesn't
        // carry over to the next.
        z = zombie(2);
        farZ = zombie(30);
        nightmareeye.swimTime = 10; // a static shared by all players: at 140 every player gets debuffs
    }

    boolean wear(Item item) { return wear(p, item); }
    /**
     * Tries each slot id with a new stack and returns true at the first slot that accepts it.
     * False means every slot refused, which is how the one-per-wearer rules for the shell and the
     * bottle are checked.
     */
    boolean wear(ServerPlayer who, Item item) {
        for (String slot : Curios.SLOTS.keySet()) if (Curios.equip(who, slot, new ItemStack(item))) return true;
        return false;
    }
    /**
     * Takes off each item in turn, so one call clears a whole set of curios between cases.
     */
    void off(Item... items) { for (Item i : items) takeOff(i); }
    /**
     * The zombie's own attack, a source with a living attacker; the reflecting curios send damage
     * back to that attacker.
     */
    DamageSource byZombie() { return z.damageSources().mobAttack(z); }
    /**
     * A source of the given type with no attacking entity, used for the magic, fire and fall
     * cases.
     */
    DamageSource of(ResourceKey<DamageType> type) { return p.damageSources().source(type); }
    /** One tick of the player at the given tick count. */
    void tickAt(int tickCount) { p.f_19797_ = tickCount; Game.tick(p); }
    /**
     * Counts shulker bullets within 64 of the wearer's bounding box, which covers any bullet fired
     * at mobs within 12.
     */
    int bullets() { return level.getEntitiesOfClass(ShulkerBullet.class, p.getBoundingBox().inflate(64)).size(); }
    /**
     * Placed at (x, 0, 0), so the pets' distances differ only by x, which sets which one is
     * nearest and which is beyond 16.
     */
    TamableAnimal pet(double x) {
        TamableAnimal a = new TamableAnimal(null, level);
        a.setPos(x, 0, 0);
        level.addFreshEntity(a);
        return a;
    }
    /**
     * The potion goes in the main hand and is used through Game.useItem, the path the Mbottle
     * reacts to.
     */
    void drink(Potion potion) {
        p.setItemInHand(InteractionHand.MAIN_HAND, PotionUtils.setPotion(new ItemStack(Items.POTION), potion));
        Game.useItem(p, InteractionHand.MAIN_HAND);
    }

    @Test
    void F14_curiosCutDamageTakenAndSaveTheWearer() {
        Item shell = InIt.Msnailshell.get();
        assertEquals(4, taken(byZombie(), 4), D); // not worn
        assertTrue(wear(shell));
        assertFalse(wear(shell)); // one shell only
        assertEquals(3, taken(byZombie(), 4), D); // undead mob x0.75
        // The zombie is undead: 4 x 0.75 = 3. The spider isn't, and takes the full 4.
        Spider spider = new Spider(EntityType.SPIDER, level);
        assertEquals(4, taken(spider.damageSources().mobAttack(spider), 4), D);
        off(shell);

        Item obsidian = InIt.OBSIDIANBADGE.get();
        assertTrue(wear(obsidian));
        p.setHealth(20);
        // Lava and both fire types halve the damage, 4 to 2; fall damage is not cut.
        for (var type : List.of(DamageTypes.LAVA, DamageTypes.IN_FIRE, DamageTypes.ON_FIRE)) assertEquals(2, taken(of(type), 4), D);
        assertEquals(4, taken(of(DamageTypes.FALL), 4), D);
        off(obsidian);

        Item yoke = InIt.TWISTEDYOKE.get(), key = InIt.KEY.get();
        assertTrue(wear(yoke));
        p.setHealth(10);
        assertEquals(3, taken(byZombie(), 10), D); // x0.3
        assertEquals(0, lost(p, () -> Game.heal(p, 5)), D); // no healing
        p.addEffect(new MobEffectInstance(MobEffects.POISON, 100));
        p.getFoodData().setFoodLevel(3);
        // With the yoke, one tick clears the poison and fills food from 3 to 20.
        Game.tick(p);
        assertTrue(p.getActiveEffects().isEmpty());
        assertEquals(20, p.getFoodData().getFoodLevel());
        assertTrue(wear(key));
        Game.tick(p); // the key pops the yoke off onto the ground
        // The yoke is gone from the curios and lies on the ground within 1 block of the wearer.
        assertTrue(Curios.inventory(p).findCurios(s -> s.is(yoke)).isEmpty());
        assertEquals(1, level.getEntitiesOfClass(ItemEntity.class, p.getBoundingBox().inflate(1), e -> e.getItem().is(yoke)).size());
        off(key);

        Item eShield = InIt.EXTREMISTSHIELD.get();
        assertTrue(wear(eShield));
        p.setHealth(20);
        assertEquals(6, taken(byZombie(), 10), D); // health >= 80%: x0.6
        p.setHealth(12);
        // At 12 of 20 (60%) neither band applies, so 4 stays 4.
        assertEquals(4, taken(byZombie(), 4), D);
        p.setHealth(10);
        assertEquals(8, taken(byZombie(), 4), D); // health <= 50%: x2
        tickAt(200); // a shield point every 200 ticks
        // extremistshield.shield is keyed by the wearer's UUID; after the tick at 200 it holds 1.
        assertEquals(1, extremistshield.shield.get(p.getUUID()), D);
        p.setHealth(20);
        // 10 x 0.6 = 6, and the stored point then divides by 8 to give 0.75.
        assertEquals(0.75, taken(byZombie(), 10), D); // x0.6, then the point spent: /8
        assertEquals(0, extremistshield.shield.get(p.getUUID()), D);
        off(eShield);

        Item guard = InIt.ENDLESSGUARD.get();
        assertTrue(wear(guard));
        RandomSource.setGlobalSeed(2); // rolls 2 of 1..2
        taken(of(DamageTypes.MAGIC), 1);
        assertEquals(0, bullets());
        RandomSource.setGlobalSeed(1); // one bullet per mob within 12: z, not farZ
        taken(of(DamageTypes.MAGIC), 1);
        assertEquals(1, bullets());
        // At y -70 in the overworld the tick leaves the wearer where it is. With the level's
        // dimension set to END, the next tick puts it at (0, 100, 0).
        p.setPos(0, -70, 0);
        Game.tick(p);
        assertEquals(-70, p.getY(), D); // the void rescue is for the End only
        level.dimension = Level.END;
        Game.tick(p);
        assertEquals(new Vec3(0, 100, 0), p.position());
        // The dimension and position are restored so the later cases run in the overworld at the
        // origin.
        level.dimension = Level.OVERWORLD;
        p.setPos(0, 0, 0);
        off(guard);

        Item book = InIt.EXTREMISTBOOK.get();
        assertTrue(wear(book));
        TamableAnimal far = pet(-20);
        // The pet at 20 is beyond 16, so the wearer takes the full 4.
        assertEquals(4, taken(byZombie(), 4), D); // no tamable animal within 16
        TamableAnimal near = pet(-5), further = pet(-10);
        assertEquals(0, taken(byZombie(), 4), D);
        assertEquals(16, near.getHealth(), D); // the nearest takes it all
        assertEquals(20, further.getHealth(), D);
        assertEquals(20, far.getHealth(), D);
        // Discarded so the pets don't soak up hits meant for the wearer in later cases.
        for (TamableAnimal a : List.of(far, near, further)) a.discard();
        off(book);

        Item bear = InIt.SQUIDSTEDDYBEAR.get(), stone = InIt.NIGHTMARESTONE.get(), badge = InIt.ABYSSBADGE.get();
        assertTrue(wear(bear));
        assertEquals(1, lost(z, () -> Game.shieldBlock(p, byZombie(), 10)), D); // 1/10 back
        assertEquals(0, lost(z, () -> Game.shieldBlock(p, of(DamageTypes.MAGIC), 10)), D); // no living attacker
        off(bear);
        assertTrue(wear(stone) && wear(badge));
        assertEquals(0, lost(z, () -> Game.shieldBlock(p, byZombie(), 10)), D); // without eye and orb
        p.setHealth(20);
        assertEquals(4, taken(of(DamageTypes.MAGIC), 4), D); // badge without eye
        // Without the eye, the badge doesn't cut magic damage and makes no protectionLevel entry
        // for the wearer.
        assertNull(abyssbadge.protectionLevel.get(p.getUUID()));
        assertTrue(wear(InIt.DEMONICBLOODORB.get()) && wear(InIt.NIGHTMAREEYE.get()));
        assertEquals(5, lost(z, () -> Game.shieldBlock(p, byZombie(), 10)), D); // 1/2 back and three debuffs
        for (var e : List.of(MobEffects.MOVEMENT_SLOWDOWN, MobEffects.BLINDNESS, MobEffects.DARKNESS)) assertEquals(1, z.getEffect(e).getAmplifier());
        assertEquals(60, p.getCooldowns().getRemaining(Items.f_42740_));
        p.setHealth(16);
        // 10 x 1.25 = 12.5 from the orb, then 1% off at level 1 gives 12.375.
        assertEquals(10 * 1.25 * 0.99, taken(of(DamageTypes.MAGIC), 10), D); // orb x1.25, badge level 1: -1%
        ServerPlayer q = new ServerPlayer(level, "Q"); // a second wearer's hits raise only its own level
        Game.login(q, level);
        assertTrue(wear(q, InIt.DEMONICBLOODORB.get()) && wear(q, InIt.NIGHTMAREEYE.get()) && wear(q, badge));
        Game.hurt(q, of(DamageTypes.MAGIC), 1);
        // The wearer's level stays 1 after Q is hit, so each wearer's level is stored under its
        // own UUID.
        assertEquals(1, abyssbadge.protectionLevel.get(p.getUUID()));
        abyssbadge.protectionLevel.put(p.getUUID(), 29);
        p.setHealth(16);
        // With level 29 set before the hit: 10 x 1.25 x 0.7 = 8.75, a 30% cut.
        assertEquals(10 * 1.25 * 0.7, taken(of(DamageTypes.MAGIC), 10), D);
        abyssbadge.protectionLevel.put(p.getUUID(), 41);
        // Movement is zeroed first so any knockback shows up as a non-zero delta.
        p.setDeltaMovement(Vec3.ZERO);
        Game.knockBack(p, 1, 1, 0);
        assertEquals(Vec3.ZERO, p.getDeltaMovement()); // above 40: no knockback
        abyssbadge.protectionLevel.put(p.getUUID(), 40);
        Game.knockBack(p, 1, 1, 0);
        assertNotEquals(Vec3.ZERO, p.getDeltaMovement());
        abyssbadge.protectionLevel.put(p.getUUID(), 50);
        tickAt(60); // at 50: explosion, then back to 0
        assertEquals(1, level.explosions.size());
        assertEquals(0, abyssbadge.protectionLevel.get(p.getUUID()));
        assertTrue(z.isDeadOrDying() && p.getHealth() > 0); // the blast kills the zombie, not the wearer
        z.discard();
        // A new zombie replaces the dead one, since the later cases hit and measure z.
        z = zombie(2);
        off(stone, badge, InIt.NIGHTMAREEYE.get(), InIt.DEMONICBLOODORB.get());

        Item titan = InIt.TITANSTONE.get(), guardian = InIt.GUARDIAN.get();
        assertTrue(wear(titan));
        // Tick 20 isn't a multiple of 19, so absorption stays 0; the tick at 19 then shows the
        // stone's timing.
        tickAt(20);
        assertEquals(0, p.getAbsorptionAmount(), D);
        tickAt(19); // every 19 ticks absorption is set to 1
        assertEquals(1, p.getAbsorptionAmount(), D);
        assertTrue(wear(guardian));
        p.setAbsorptionAmount(0);
        tickAt(300); // guardian: +1 every 300 ticks below half max health, titan stone put on cooldown
        assertEquals(1, p.getAbsorptionAmount(), D);
        p.setAbsorptionAmount(0);
        // 380 is 20 x 19, yet absorption stays 0: the guardian's proc at 300 put the titan stone
        // on cooldown.
        tickAt(380);
        assertEquals(0, p.getAbsorptionAmount(), D);
        p.setAbsorptionAmount(10);
        // At 600, a multiple of 300, the 10 absorption already there is neither raised nor cut.
        tickAt(600);
        assertEquals(10, p.getAbsorptionAmount(), D);
        off(titan, guardian);

        Item apple = InIt.SUPERAPPLE.get();
        assertTrue(wear(apple));
        p.setAbsorptionAmount(0);
        RandomSource.setGlobalSeed(0); // rolls above 20
        tickAt(1000);
        assertFalse(p.hasEffect(MobEffects.ABSORPTION));
        RandomSource.setGlobalSeed(1); // rolls at most 20 of 0..2000
        tickAt(1000);
        // Absorption at amplifier 0 gives 4 points.
        assertEquals(0, p.getEffect(MobEffects.ABSORPTION).getAmplifier());
        assertEquals(4, p.getAbsorptionAmount(), D);
        off(apple);
        p.removeAllEffects();
        p.setAbsorptionAmount(0);

        // amulets: a 1-in-5 roll on each hit taken and each damage dealt; the seeds roll 1 except the first
        p.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(4);
        Item blue = InIt.BLUEAMULET.get(), green = InIt.GREENAMULET.get(), red = InIt.REDAMULET.get();
        assertTrue(wear(blue));
        p.setHealth(20);
        RandomSource.setGlobalSeed(0);
        assertEquals(10, taken(byZombie(), 10), D);
        RandomSource.setGlobalSeed(14); // resistance II on the wearer, for this hit too
        // Resistance II cuts 40%, so 10 becomes 6.
        assertEquals(6, taken(byZombie(), 10), D);
        RandomSource.setGlobalSeed(0); // weakness on what the wearer hits
        lost(z, () -> Game.attack(p, z, false));
        assertTrue(z.hasEffect(MobEffects.WEAKNESS));
        off(blue);
        p.removeAllEffects();
        assertTrue(wear(green));
        p.setHealth(20);
        RandomSource.setGlobalSeed(14); // +2 absorption, for this hit too
        // The +2 absorption takes 2 of the 4 damage.
        assertEquals(2, taken(byZombie(), 4), D);
        p.setHealth(10);
        z.invulnerableTime = 0;
        RandomSource.setGlobalSeed(0); // heals the wearer 1
        // lost is -1 because the wearer's health rises by one.
        assertEquals(-1, lost(p, () -> Game.attack(p, z, false)), D);
        off(green);
        assertTrue(wear(red));
        RandomSource.setGlobalSeed(0); // 4 back to the attacker
        // The zombie loses 4 although the hit on the wearer was 1.
        assertEquals(4, lost(z, () -> taken(byZombie(), 1)), D);
        RandomSource.setGlobalSeed(0); // strength II
        lost(z, () -> Game.attack(p, z, false));
        assertEquals(1, p.getEffect(MobEffects.DAMAGE_BOOST).getAmplifier());
        off(red);
        p.removeAllEffects();

        // broken contract 5% max health, ectoplasm apple 10% + 1, to all within 10 (the wearer's own hit is within its frames); magic taken is cancelled
        Item contract = InIt.BROKENCONTRACT.get(), ecto = InIt.ECTOPLASMAPPLE.get();
        assertTrue(wear(contract));
        p.setHealth(20);
        z.setHealth(20);
        RandomSource.setGlobalSeed(2);
        // Seed 2 gives no proc. Seed 1 deals 5% of 20 = 1 to z but not to farZ, 30 off, while the
        // wearer still takes the full 4.
        assertEquals(0, lost(z, () -> assertEquals(4, taken(byZombie(), 4), D)), D);
        RandomSource.setGlobalSeed(1);
        assertEquals(1, lost(z, () -> assertEquals(4, taken(byZombie(), 4), D)), D);
        assertEquals(20, farZ.getHealth(), D);
        RandomSource.setGlobalSeed(1);
        // The magic hit on the wearer drops to 0, yet z still loses 1.
        assertEquals(1, lost(z, () -> assertEquals(0, taken(of(DamageTypes.MAGIC), 4), D)), D);
        off(contract);
        assertTrue(wear(ecto));
        p.setHealth(20);
        RandomSource.setGlobalSeed(1);
        // 10% of 20 plus 1 = 3 dealt to z.
        assertEquals(3, lost(z, () -> assertEquals(4, taken(byZombie(), 4), D)), D);
        off(ecto);

        // taboo book of the departed: a lethal hit leaves half max health and five buffs, then 3600 ticks cooldown
        Item departed = InIt.TABOOBOOKDEPARTED.get();
        assertTrue(wear(departed));
        p.setHealth(20);
        // A non-lethal 5 from 20 passes through untouched.
        assertEquals(5, taken(byZombie(), 5), D);
        p.setHealth(5);
        // 8 damage at 5 health is lethal, so the wearer is left at half of 20, which is 10.
        taken(byZombie(), 8);
        assertEquals(10, p.getHealth(), D);
        assertEquals(3600, p.getCooldowns().getRemaining(departed));
        assertEquals(4, p.getEffect(MobEffects.ABSORPTION).getAmplifier());
        for (var e : List.of(MobEffects.FIRE_RESISTANCE, MobEffects.DAMAGE_RESISTANCE, MobEffects.REGENERATION, MobEffects.MOVEMENT_SPEED)) assertEquals(1, p.getEffect(e).getAmplifier());
        p.removeAllEffects();
        p.setAbsorptionAmount(0);
        // A second lethal hit inside the 3600-tick cooldown kills the wearer.
        taken(byZombie(), 20); // on cooldown
        assertTrue(p.isDeadOrDying());
    }

    @Test
    void F15_healingCurios() {
        // Attack base 10, so the bat's fifth heals 2 per hit: 10 to 12.
        p.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(10);
        p.setHealth(10);
        Game.attack(p, z, false);
        assertEquals(10, p.getHealth(), D); // no bat
        Item bat = InIt.TWISTEDBAT.get();
        assertTrue(wear(bat));
        lost(z, () -> Game.attack(p, z, false));
        assertEquals(12, p.getHealth(), D); // a fifth of the damage dealt
        off(bat);

        Item heart = InIt.DEMONICHEART.get();
        assertTrue(wear(heart));
        // The heart adds 10 max health, 20 to 30.
        assertEquals(30, p.getMaxHealth(), D);
        tickAt(150);
        // Tick 150 is not a multiple of 100, so health stays at 12; the tick at 200 adds 1.
        assertEquals(12, p.getHealth(), D);
        tickAt(200); // 1 every 100 ticks
        assertEquals(13, p.getHealth(), D);
        off(heart);
        assertEquals(20, p.getMaxHealth(), D);

        Item abyss = InIt.ABYSSHEART.get();
        assertTrue(wear(abyss));
        // lost is negative for a heal, hence the minus sign: 4 x 0.75 = 3.
        assertEquals(3, -lost(p, () -> Game.heal(p, 4)), D); // heals x0.75
        off(abyss);
        assertEquals(4, -lost(p, () -> Game.heal(p, 4)), D);

        // Amplifier 1 makes the poison level II. Regeneration isn't harmful, so the bottle ignores
        // it.
        Potion poison = new Potion("strong_poison", new MobEffectInstance(MobEffects.POISON, 432, 1));
        Potion regen = new Potion("regeneration", new MobEffectInstance(MobEffects.REGENERATION, 900));
        Item bottle = InIt.Mbottle.get();
        p.setHealth(1);
        drink(poison); // no bottle worn
        assertEquals(1, p.getHealth(), D);
        assertTrue(wear(bottle));
        assertFalse(wear(bottle)); // one bottle only
        drink(regen);
        assertEquals(1, p.getHealth(), D);
        assertEquals(0, p.getAbsorptionAmount(), D);
        drink(poison); // harmful level II: heals 10 + 20% max health x 2, absorption 4 x 2
        assertEquals(19, p.getHealth(), D);
        assertEquals(8, p.getAbsorptionAmount(), D);
        off(bottle);
        p.removeAllEffects();

        // curse amplifier 5: with a blood amulet worn, speed x2, attack x(1 + 1/3); without, nothing
        double speed = p.getAttributeValue(Attributes.MOVEMENT_SPEED);
        // With curse at amplifier 5 and no amulet, speed keeps the value read before.
        p.addEffect(new MobEffectInstance(Effects.CURSE.get(), 100, 5));
        Game.tick(p);
        assertEquals(speed, p.getAttributeValue(Attributes.MOVEMENT_SPEED), D);
        Item amulet = InIt.BLOODAMULET.get();
        assertTrue(wear(amulet));
        Game.tick(p);
        // Speed doubles, and attack goes from 10 to 10 x (1 + 1/3), about 13.33.
        assertEquals(speed * 2, p.getAttributeValue(Attributes.MOVEMENT_SPEED), D);
        assertEquals(10 * (1 + 1 / 3.0), p.getAttributeValue(Attributes.ATTACK_DAMAGE), D);
        off(amulet);
        // After the amulet comes off, one tick restores the speed read at the start.
        Game.tick(p);
        assertEquals(speed, p.getAttributeValue(Attributes.MOVEMENT_SPEED), D);
    }
}
