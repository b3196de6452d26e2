package com.torsavik.moonstonemod;

import static org.junit.jupiter.api.Assertions.*;

import com.torsavik.moonstonemod.effect.Effects;
import com.torsavik.moonstonemod.init.InIt;
import com.torsavik.moonstonemod.items.R.extremistheart;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Curios;
import standin.Game;

/** F11-F13: curios that change damage dealt, crits and the horseshoes, on players and unarmoured mobs. */
class DamageDealtCuriosTest extends ForgeWorld {
    ServerPlayer q;
    Zombie z;

    @Override
    void beforeWorld() { extremistheart.life = 0; } // the bank is one static shared by the whole JVM
    @BeforeEach
    void secondPlayerAndZombie() {
        q = new ServerPlayer(level, "Q");
        Game.login(q, level);
        z = mob(new Zombie(EntityType.ZOMBIE, level));
    }

    <M extends Mob> M mob(M m) { return mob(m, 0); }
    ItemStack wear(RegistryObject<Item> item) { return wear(new ItemStack(item.get())); }
    ItemStack wear(ItemStack stack) {
        // Slots are tried in key order and the first that accepts keeps the stack. When none
        // accepts, this throws, so a refused item fails the test here.
        for (String slot : Curios.SLOTS.keySet()) if (Curios.equip(p, slot, stack)) return stack;
        throw new AssertionError("no slot for " + stack);
    }
    void off(RegistryObject<Item> item) { assertFalse(Curios.unequip(p, item.get()).isEmpty()); }

    /** Health the target (at full health) loses to the attacker's hit with this attack damage. */
    float dealt(Player attacker, LivingEntity target, double attack, boolean crit) {
        attacker.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(attack);
        // Full health first, so the difference measures this hit alone. A hit larger than max
        // health reads as max health.
        target.setHealth(target.getMaxHealth());
        // Cleared so back-to-back hits are not cut by the target's hurt frames, which would make
        // results depend on order.
        target.invulnerableTime = 0;
        Game.attack(attacker, target, crit);
        return target.getMaxHealth() - target.getHealth();
    }
    float dealt(double attack) { return dealt(p, z, attack, false); }
    DamageSource byZombie() { return z.damageSources().mobAttack(z); }

    @Test
    void F11_slateLineScalesTheWearersHits() {
        RegistryObject<?>[] slates = {InIt.MAGICSLATE, InIt.MAGICSLATECUBE, InIt.BIGMAGICSLATE, InIt.ARTIFICIALMAGICSLATE,
            InIt.ARTIFICIALMAGICSLATECUBE, InIt.BIGARTIFICIALMAGICSLATE, InIt.SUPERMAGICSLATECUBE, InIt.SUPERARTIFICIALMAGICSLATECUBE};
        // Paired by index with slates, so both arrays must keep the same order. For example, 4 x
        // 1.015 = 4.06.
        double[] factor = {1.015, 1.15, 1.05, 1.01, 1.09, 1.03, 1.35, 1.2};
        assertEquals(4, dealt(4), D);
        for (int i = 0; i < slates.length; i++) {
            @SuppressWarnings("unchecked") RegistryObject<Item> slate = (RegistryObject<Item>) slates[i];
            wear(slate);
            assertEquals(4 * factor[i], dealt(4), D);
            assertEquals(4, dealt(q, p, 4, false), D); // another player hitting the wearer: unchanged
            assertEquals(4, taken(byZombie(), 4), D);
            off(slate);
        }
        assertEquals(4, dealt(4), D);
    }

    @Test
    void F11_damageDealtCurios() {
        wear(InIt.DESTROYEREMBLEM); // x1.25, and a heavy hit (roll 1 of 12) x1.7 more with three break effects
        RandomSource.setGlobalSeed(0); // seeds that roll a plain and a heavy hit
        assertEquals(5, dealt(4), D);
        assertEquals(0, level.levelEvents.size());
        RandomSource.setGlobalSeed(11);
        // 4 x 1.25 x 1.7 = 8.5, and the three break effects show up as level events.
        assertEquals(8.5, dealt(4), D);
        assertEquals(3, level.levelEvents.size());
        off(InIt.DESTROYEREMBLEM);

        wear(InIt.FLOWER); // x1.2 only at exactly full health; food pinned at 20 then
        assertEquals(4.8, dealt(4), D);
        p.getFoodData().setFoodLevel(5);
        Game.tick(p);
        assertEquals(20, p.getFoodData().getFoodLevel());
        // Half a point below full already loses the bonus, so the health check is exact.
        p.setHealth(19.5F);
        assertEquals(4, dealt(4), D);
        off(InIt.FLOWER);
        p.setHealth(20);

        wear(InIt.CURSERUNECUBE); // x2 dealt and x2 taken
        assertEquals(8, dealt(4), D);
        assertEquals(6, taken(byZombie(), 3), D);
        off(InIt.CURSERUNECUBE);

        wear(InIt.FEARCUBE); // by day a zombie takes x1; at night on HARD x3; endermen and the dragon x6
        assertEquals(2, dealt(2), D);
        level.setDayTime(13000);
        assertEquals(2, dealt(2), D);
        level.difficulty = Difficulty.HARD;
        // 2 x 3 = 6 needs both night and HARD; night alone left it at 2.
        assertEquals(6, dealt(2), D);
        level.setDayTime(0);
        // Day time is back to 0 here, so endermen and the dragon take x6 at any hour: 2 x 6 = 12.
        assertEquals(12, dealt(p, mob(new EnderMan(EntityType.ENDERMAN, level)), 2, false), D);
        assertEquals(12, dealt(p, mob(new EnderDragon(EntityType.ENDER_DRAGON, level)), 2, false), D);
        p.setHealth(10); // half health missing: heals x(1+4/2), hits taken x(1+2/2)
        Game.heal(p, 1);
        // Half health missing: a heal of 1 becomes 1 x 3 = 3, so 10 goes to 13.
        assertEquals(13, p.getHealth(), D);
        p.setHealth(10);
        // At the same half health, 2 x 2 = 4.
        assertEquals(4, taken(byZombie(), 2), D);
        off(InIt.FEARCUBE);
        p.setHealth(20);

        ItemStack tagged = new ItemStack(InIt.WOODENHORSESHOE.get()); // powerstone tag: x1.1 per worn tagged curio
        tagged.addTagElement("powerstone", new CompoundTag());
        p.getInventory().add(tagged.copy());
        wear(InIt.WOODENHORSESHOE);
        assertEquals(4, dealt(4), D); // in the bag or untagged: nothing
        wear(tagged.copy());
        assertEquals(4.4, dealt(4), D);
        wear(tagged.copy());
        // Tagged copies multiply: 4 x 1.1 x 1.1 = 4.84. The untagged one worn and the copy in the
        // bag add nothing.
        assertEquals(4.84, dealt(4), D);

        wear(InIt.DEMONICBLOODORB); // x0.65 dealt, x1.25 taken (last: the orb binds itself), mobs target the wearer
        assertEquals(4.84 * 0.65, dealt(4), D);
        // Orb x1.25, then the worn wooden horseshoe x0.975: 4 x 1.25 x 0.975 = 4.875.
        assertEquals(5 * 0.975, taken(byZombie(), 4), D); // with the worn wooden horseshoe
        Game.tick(p);
        assertSame(p, z.getTarget());
    }

    @Test
    void F11_rageLine() {
        RegistryObject<?>[] rage = {InIt.RAGE, InIt.RAGEHEAD, InIt.RAGERING};
        double[] f = {1.2, 1.15, 1.075}, heal = {1.15, 1.1, 1.05};
        for (int i = 0; i < rage.length; i++) {
            @SuppressWarnings("unchecked") RegistryObject<Item> item = (RegistryObject<Item>) rage[i];
            wear(item); // attack attribute and the hurt both scaled
            // Both the attack attribute and the hurt are scaled, so the factor counts twice. For
            // RAGE, 4 x 1.2 x 1.2 = 5.76.
            assertEquals(4 * f[i] * f[i], dealt(4), D);
            assertEquals(4, taken(byZombie(), 4), D);
            p.setHealth(10);
            Game.heal(p, 4);
            assertEquals(10 + 4 * heal[i], p.getHealth(), D);
            off(item);
            assertEquals(4, dealt(4), D);
        }
    }

    @Test
    void F11_extremistheartAndOnHitCurios() {
        assertEquals(10, taken(byZombie(), 10), D); // not worn: nothing banked
        wear(InIt.EXTREMISTHEART); // a tenth of what the wearer takes goes to its next hit
        assertEquals(4, dealt(4), D);
        p.setHealth(20);
        taken(byZombie(), 10);
        // The 10 taken banked a tenth, 1, which this hit adds: 4 + 1 = 5. The next hit finds the
        // bank empty.
        assertEquals(5, dealt(4), D);
        assertEquals(4, dealt(4), D);
        off(InIt.EXTREMISTHEART);

        wear(InIt.BLOODCHARM); // a player attack sets the target on fire and gives BOOM
        Zombie other = mob(new Zombie(EntityType.ZOMBIE, level));
        // A mob-attack source carrying the player is not a player attack, so this gives neither
        // fire nor BOOM.
        Game.hurt(other, p.damageSources().mobAttack(p), 2); // not a player-attack type
        assertFalse(other.isOnFire() || other.hasEffect(Effects.BOOM.get()));
        dealt(2);
        assertTrue(z.isOnFire());
        assertEquals(1, z.getEffect(Effects.BOOM.get()).getAmplifier());
        off(InIt.BLOODCHARM);

        wear(InIt.TOOTHAMULET); // every hit: ARMORKILL 2 on the target, the wearer pays a tenth of its health
        p.setHealth(20);
        // Cleared so the wearer's own payment is not swallowed by its hurt frames.
        p.invulnerableTime = 0;
        dealt(2);
        assertEquals(2, z.getEffect(Effects.ARMORKILL.get()).getAmplifier());
        // A tenth of 20 paid for the hit leaves 18. Once the amulet is off, nothing more is paid.
        assertEquals(18, p.getHealth(), D);
        off(InIt.TOOTHAMULET);
        p.invulnerableTime = 0;
        dealt(p, other, 2, false);
        assertFalse(other.hasEffect(Effects.ARMORKILL.get()));
        assertEquals(18, p.getHealth(), D);

        wear(InIt.SUPERBLOODHEAD); // -4 armour; hits heal a third of health (1 in 2); hurt: +2 absorption (1 in 3), speed and resistance (1 in 4)
        p.getAttribute(Attributes.ARMOR).setBaseValue(10);
        assertEquals(6, p.getAttributeValue(Attributes.ARMOR), D);
        p.setHealth(9);
        RandomSource.setGlobalSeed(3); // seeds that roll: heal / none; on hurt: none / both
        dealt(2);
        // 9 + 9 / 3 = 12. On the next seed nothing rolls and health stays at 12.
        assertEquals(12, p.getHealth(), D);
        RandomSource.setGlobalSeed(0);
        dealt(2);
        assertEquals(12, p.getHealth(), D);
        RandomSource.setGlobalSeed(0);
        assertEquals(1, taken(p.damageSources().magic(), 1), D);
        RandomSource.setGlobalSeed(9); // resistance II takes 40% off, the new absorption soaks the rest
        // Resistance II leaves 0.6 of the 1, which the 2 new absorption soaks, leaving 1.4.
        assertEquals(0, taken(p.damageSources().magic(), 1), D);
        assertEquals(1.4, p.getAbsorptionAmount(), D);
        assertEquals(1, p.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
    }

    @Test
    void F12_critCurios() {
        assertEquals(6, dealt(p, z, 4, true), D);
        wear(InIt.ANALEPTIC); // crit modifier x1.25
        assertEquals(4, dealt(4), D); // no crit: unchanged
        assertEquals(7.5, dealt(p, z, 4, true), D);
        wear(InIt.SOULCONTAINER); // x1.25 more, and speed x1.1
        // The two crit factors multiply: 4 x 1.5 x 1.25 x 1.25 = 9.375.
        assertEquals(9.375, dealt(p, z, 4, true), D);
        assertEquals(0.1 * 1.1, p.getAttributeValue(Attributes.MOVEMENT_SPEED), D);
        off(InIt.ANALEPTIC);
        off(InIt.SOULCONTAINER);
        assertEquals(0.1, p.getAttributeValue(Attributes.MOVEMENT_SPEED), D);
        wear(InIt.FEARCRYSTAL); // by day x0.3, at night x1.3; fortune and looting 1
        assertEquals(4 * 1.5 * 0.3, dealt(p, z, 4, true), D);
        level.setDayTime(13000);
        // 4 x 1.5 x 1.3 = 7.8, against 1.8 by day.
        assertEquals(4 * 1.5 * 1.3, dealt(p, z, 4, true), D);
        assertEquals(1, Curios.fortune(p, null));
        assertEquals(6, dealt(q, z, 4, true), D); // q wears nothing
    }

    @Test
    void F13_horseshoesByTier() {
        RegistryObject<?>[] shoes = {InIt.WOODENHORSESHOE, InIt.IRONHORSESHOE, InIt.GOLDHORSESHOE, InIt.DIAMONDHORSESHOE, InIt.SUPERHORSESHOE};
        double[] hurt = {0.975, 0.95, 0.925, 0.9, 0.85};
        int[] fall = {9, 8, 7, 5, 3}; // ceil(10 x 0.9 / 0.75 / 0.625 / 0.5 / 0.25), then the hurt factor too
        double[] step = {0, 0, 0, 0.5, 0.5};
        for (int i = 0; i < shoes.length; i++) {
            @SuppressWarnings("unchecked") RegistryObject<Item> shoe = (RegistryObject<Item>) shoes[i];
            p.setHealth(20);
            wear(shoe);
            assertEquals(10 * hurt[i], taken(byZombie(), 10), D);
            p.setHealth(20);
            p.invulnerableTime = 0;
            Game.fall(p, 13, 1);
            // The 13-block fall does 10, cut and rounded up by tier, then the hurt factor: wooden
            // 9 x 0.975 = 8.775, super 3 x 0.85 = 2.55.
            assertEquals(fall[i] * hurt[i], 20 - p.getHealth(), D);
            assertEquals(step[i], p.getAttributeValue(ForgeMod.STEP_HEIGHT_ADDITION.get()), D);
            p.setHealth(20);
            // Only the super horseshoe halves lava on top of its hurt factor: 10 x 0.85 x 0.5 =
            // 4.25.
            assertEquals(10 * hurt[i] * (i == 4 ? 0.5 : 1), taken(p.damageSources().source(DamageTypes.LAVA), 10), D);
            off(shoe);
        }
        p.setHealth(20);
        assertEquals(10, taken(byZombie(), 10), D); // none worn
        wear(InIt.WOODENHORSESHOE);
        wear(InIt.WOODENHORSESHOE); // a second copy does not count twice
        // A single wooden horseshoe counts: 10 x 0.975 = 9.75.
        assertEquals(9.75, taken(byZombie(), 10), D);
    }
}
