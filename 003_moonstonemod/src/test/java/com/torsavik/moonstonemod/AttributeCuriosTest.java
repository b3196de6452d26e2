package com.torsavik.moonstonemod;

import static org.junit.jupiter.api.Assertions.*;

import com.google.common.collect.Iterables;
import com.torsavik.moonstonemod.Config.MainConfig;
import com.torsavik.moonstonemod.client.ItemItem.ragereactor;
import com.torsavik.moonstonemod.init.InIt;
import com.torsavik.moonstonemod.items.C.cursecontract;
import com.torsavik.moonstonemod.items.N.nightmarecharm;
import com.torsavik.moonstonemod.items.N.nightmareeye;
import com.torsavik.moonstonemod.items.R.rageruler;
import com.torsavik.moonstonemod.items.R.tempeststone;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Curios;
import standin.Game;

/** F16: attribute curios, their modifiers while worn and gone once taken off. */
class AttributeCuriosTest extends ForgeWorld {
    static final Attribute HP = Attributes.f_22276_, SPEED = Attributes.f_22279_, ATK = Attributes.f_22281_, ATKSPEED = Attributes.f_22283_, ARMOR = Attributes.f_22284_;

    @Override
    void beforeWorld() {
        RandomSource.setGlobalSeed(5);
        nightmareeye.swimTime = 10;
    }
    /** Equips a new stack in the first slot that takes it; null when refused. */
    ItemStack wear(RegistryObject<Item> item) { return wear(p, item); }
    ItemStack wear(ServerPlayer who, RegistryObject<Item> item) {
        ItemStack s = new ItemStack(item.get());
        for (String id : Curios.SLOTS.keySet()) if (Curios.equip(who, id, s)) return s;
        return null;
    }
    /** A second player, Q, logged in and wearing the item. */
    ServerPlayer other(RegistryObject<Item> item) { ServerPlayer q = new ServerPlayer(level, "Q"); Game.login(q, level); wear(q, item); return q; }
    /** The one modifier on the attribute. */
    double amount(Attribute a) { return Iterables.getOnlyElement(p.getAttribute(a).getModifiers()).getAmount(); }
    void ticks(int n) { for (int i = 0; i < n; i++) Game.tick(p); }
    int slots(String id) { return Curios.inventory(p).getCurios().get(id).getSlots(); }
    Zombie zombie(double x, double z) { Zombie m = new Zombie(EntityType.ZOMBIE, level); m.setPos(x, 0, z); level.addFreshEntity(m); return m; }
    void use(Item item) { p.invulnerableTime = 0; p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item)); Game.useItem(p, InteractionHand.MAIN_HAND); }
    void kill() { Game.hurt(zombie(3, 3), p.damageSources().playerAttack(p), 100); }
    /** Pairs of attribute and its expected value. */
    void has(Object... attributeValue) {
        for (int i = 0; i < attributeValue.length; i += 2) assertEquals(((Number) attributeValue[i + 1]).doubleValue(), p.getAttributeValue((Attribute) attributeValue[i]), 1e-6, ((Attribute) attributeValue[i]).getDescriptionId());
    }
    /** The curios' shared statics and the config value, from zero before and after each test. */
    @BeforeEach
    @AfterEach
    void statics() {
        tempeststone.speed = nightmarecharm.anInt = 0;
        if (MainConfig.ModConfig.server != null) MainConfig.ModConfig.server.ragerulerConfig.rageV.set(MainConfig.ModConfig.server.ragerulerConfig.rageV.getDefault());
    }
    /** Worn alone for a tick: each attribute's value; then taken off: the player's base values. */
    void alone(RegistryObject<Item> item, Object... attributeValue) throws Exception {
        world();
        assertNotNull(wear(item));
        ticks(1);
        has(attributeValue);
        Curios.unequip(p, item.get());
        has(HP, 20, SPEED, 0.1, ATK, 1, ATKSPEED, 4, ARMOR, 0, ForgeMod.ENTITY_GRAVITY.get(), 0.08);
    }

    @Test
    void F16_attributeCuriosWhileWorn() throws Exception {
        alone(InIt.MUGPLUS, HP, 30.0);
        alone(InIt.SOULCUBE, HP, 36.0);
        alone(InIt.MASK, ARMOR, 2.0);
        alone(InIt.BLOODHEAD, ARMOR, 4.0);
        alone(InIt.BATTERY, SPEED, 0.12, ATKSPEED, 4.4);
        alone(InIt.BIGWARCRYSTAL, ATK, 1.2);
        alone(InIt.WARCRYSTAL, ATK, 1.1);
        alone(InIt.BLACKORB, ATK, 1.1);
        alone(InIt.SLAYER, ATK, 1.2);
        alone(InIt.bighead, ForgeMod.ENTITY_GRAVITY.get(), 0.04);
        alone(InIt.WHITEORB, ATKSPEED, 4.2);
        wear(InIt.BLACKORB); // whiteorb triples its bonus beside a blackorb
        wear(InIt.WHITEORB);
        has(ATKSPEED, 4.6);
        alone(InIt.TWISTEDSKULL, SPEED, 0.1, ARMOR, 0.0); // full health: nothing
        alone(InIt.MOONSTONE, ForgeMod.ENTITY_GRAVITY.get(), 0.06);
        wear(InIt.MOONSTONE);
        ticks(1);
        assertEquals(1, p.getEffect(MobEffects.JUMP).getAmplifier());

        // thestone: armour and slowness on the wearer; weakness and slowness on what it looks at within 6
        alone(InIt.THESTONE, ARMOR, 1.0, SPEED, 0.09);
        Zombie seen = zombie(0, 3), far = zombie(0, 8);
        wear(InIt.THESTONE);
        ticks(1);
        assertTrue(seen.hasEffect(MobEffects.WEAKNESS) && seen.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
        assertFalse(far.hasEffect(MobEffects.WEAKNESS));

        // ice: slower, and water within 6 under the wearer freezes
        alone(InIt.ICE, SPEED, 0.085);
        BlockPos near = new BlockPos(3, -1, 0), away = new BlockPos(9, -1, 0);
        level.setBlockAndUpdate(near, Blocks.WATER.defaultBlockState());
        level.setBlockAndUpdate(away, Blocks.WATER.defaultBlockState());
        wear(InIt.ICE);
        ticks(1);
        assertTrue(level.getBlockState(near).is(Blocks.FROSTED_ICE));
        assertTrue(level.getBlockState(away).is(Blocks.WATER));

        // twisted skull: per missing health point, read again when the stack wears down
        world();
        p.setHealth(10);
        ItemStack skull = wear(InIt.TWISTEDSKULL);
        ticks(1);
        has(SPEED, 0.125, ATKSPEED, 5, ATK, 1.25, ARMOR, 5);
        assertEquals(100, p.getEffect(MobEffects.UNLUCK).getAmplifier());
        assertEquals(1, skull.getDamageValue());
        p.setHealth(16);
        ticks(1);
        has(ARMOR, 2);

        // twistedring: five rolled modifiers, binding curse; a new wearing rolls anew
        world();
        ItemStack ring = wear(InIt.TWISTEDRING);
        ticks(2);
        assertEquals(1, EnchantmentHelper.getItemEnchantmentLevel(Enchantments.BINDING_CURSE, ring));
        Attribute[] rolled = {SPEED, ATKSPEED, ATK, HP, ARMOR};
        for (int i = 0; i < 5; i++) { // in [-1.0 - i/10, 1.5 + i/10)
            double a = amount(rolled[i]);
            assertTrue(a >= -1.0 - i / 10.0 && a < 1.5 + i / 10.0, "" + a);
        }
        double first = amount(SPEED);
        assertTrue(Curios.unequip(p, InIt.TWISTEDRING.get()).isEmpty()); // bound to a survival player
        takeOff(InIt.TWISTEDRING.get());
        has(SPEED, 0.1, HP, 20);
        wear(InIt.TWISTEDRING);
        assertNotEquals(first, amount(SPEED));

        // nightmareeye: only beside a demonicbloodorb; -20% on five stats, two nightmare slots and one slotslot
        world();
        assertNull(wear(InIt.NIGHTMAREEYE));
        wear(InIt.DEMONICBLOODORB);
        assertNotNull(wear(InIt.NIGHTMAREEYE));
        ticks(1);
        has(HP, 16, ATK, 0.8, ATKSPEED, 3.2, SPEED, 0.08);
        assertEquals(2, slots("nightmare"));
        assertEquals(1, slots("slotslot"));
        takeOff(InIt.NIGHTMAREEYE.get());
        assertEquals(0, slots("nightmare"));
        has(HP, 20);

        // the +1 slot curios, each counted once (a second copy of an M item is refused)
        world();
        int n = 0;
        for (RegistryObject<Item> item : List.of(InIt.EYE, InIt.MBlock, InIt.Morb, InIt.Mquiver, InIt.Msnailshell, InIt.Mbottle, InIt.CRUSTALEYE, InIt.ABYSSHEART)) {
            assertNotNull(wear(item));
            assertEquals(++n, slots("slotslot"), item.getId().toString());
        }
        assertNull(wear(InIt.MBlock));
        Curios.unequip(p, InIt.CRUSTALEYE.get());
        assertEquals(7, slots("slotslot"));
    }

    @Test
    void F16_curiosDrivenByKillsSprintsAndBlood() throws Exception {
        // rageruler: a wearer's kill sets the bonus to the config value; it drains 0.001 a tick
        world();
        kill(); // not worn yet
        assertNull(rageruler.ruler.get(p.getUUID()));
        wear(InIt.RAGERULER);
        ticks(1); // the stack wears each tick, so its modifiers are read again on the next
        kill();
        assertEquals(0.1, rageruler.ruler.get(p.getUUID()), 1e-9);
        ServerPlayer q = other(InIt.RAGERULER); // a second wearer: no bonus from P's kill, and its tick leaves P's alone
        Game.tick(q);
        assertEquals(20, q.getAttributeValue(HP), 1e-6);
        ticks(1);
        has(HP, 22, ATK, 1.1, ATKSPEED, 4.4, SPEED, 0.11);
        assertEquals(0.099, rageruler.ruler.get(p.getUUID()), 1e-9);
        var rageV = MainConfig.ModConfig.server.ragerulerConfig.rageV;
        rageV.set(0.5);
        kill();
        ticks(1);
        has(HP, 30);

        // tempeststone: +0.01 a tick while sprinting, -0.005 a tick otherwise
        world();
        wear(InIt.TEMPESTSTONE);
        p.setSprinting(true);
        ticks(11);
        has(SPEED, 0.11);
        p.setSprinting(false);
        ticks(2);
        has(SPEED, 0.1105);

        // cloub: +0.03 speed while sprinting, fall damage x0.8
        world();
        wear(InIt.CLOUB);
        p.setSprinting(true);
        ticks(1);
        has(SPEED, 0.13);
        p.setSprinting(false);
        ticks(1);
        has(SPEED, 0.1);
        Game.fall(p, 13, 1);
        assertEquals(12, p.getHealth(), 1e-6);
        Curios.unequip(p, InIt.CLOUB.get());
        p.invulnerableTime = 0;
        Game.fall(p, 8, 1);
        assertEquals(7, p.getHealth(), 1e-6);

        // cursecontract: use with a demonicbloodorb worn: +0.01 blood (attack +blood, max health +4 blood)
        world();
        wear(InIt.CURSECONTRACT);
        ticks(1);
        use(InIt.CURSECONTRACT.get()); // no orb: nothing
        assertNull(cursecontract.blood.get(p));
        assertEquals(20, p.getHealth());
        wear(InIt.DEMONICBLOODORB);
        for (int i = 0; i < 10; i++) use(InIt.CURSECONTRACT.get());
        assertEquals(0.1, cursecontract.blood.get(p), 1e-9);
        assertTrue(p.getHealth() < 20);
        ticks(1);
        has(ATK, 1.1, HP, 20.4);
        assertEquals(0.1 - 1 / 60000.0, cursecontract.blood.get(p), 1e-9);
        assertEquals(1, other(InIt.CURSECONTRACT).getAttributeValue(ATK), 1e-6); // P's blood is P's alone

        // ragereactor: lava bucket +2 rage, water bucket -1; max health, armour, attack scale with rage; heals x1.5 above 5
        world();
        use(Items.LAVA_BUCKET); // not worn
        assertNull(ragereactor.rage_level.get(p.getUUID()));
        wear(InIt.RAGEREACTOR);
        use(Items.LAVA_BUCKET);
        assertEquals(2, ragereactor.rage_level.get(p.getUUID()), 1e-9);
        ServerPlayer r = other(InIt.RAGEREACTOR); // P's rage is P's alone
        Game.tick(r);
        assertEquals(20, r.getAttributeValue(HP), 1e-6);
        assertTrue(p.getMainHandItem().is(Items.BUCKET)); // the lava bucket went, an empty one came back
        ticks(1);
        has(HP, 22, ATK, 1.02);
        p.setHealth(10);
        p.heal(2);
        assertEquals(12, p.getHealth(), 1e-6);
        use(Items.LAVA_BUCKET);
        use(Items.LAVA_BUCKET);
        p.heal(2);
        assertEquals(15, p.getHealth(), 1e-6);
        use(Items.WATER_BUCKET);
        assertEquals(5.0083, ragereactor.rage_level.get(p.getUUID()), 1e-9);
        Curios.unequip(p, InIt.RAGEREACTOR.get());
        ticks(1);
        has(HP, 20, ATK, 1);

        // nightmarecharm: only beside a nightmareeye; sprinting builds speed (charge/200) and at 100 rams entities within 2
        world();
        wear(InIt.DEMONICBLOODORB);
        assertNull(wear(InIt.NIGHTMARECHARM));
        wear(InIt.NIGHTMAREEYE);
        assertNotNull(wear(InIt.NIGHTMARECHARM));
        Zombie z = zombie(1, 0);
        p.setSprinting(true);
        ticks(25);
        has(SPEED, 0.1 * 0.8 * 1.1);
        assertEquals(20, z.getHealth());
        ticks(76);
        has(SPEED, 0.1 * 0.8 * 1.5);
        assertEquals(16, z.getHealth(), 1e-6);
        Curios.unequip(p, InIt.NIGHTMARECHARM.get());
        ticks(1);
        has(SPEED, 0.08);
    }
}
