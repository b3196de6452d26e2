package com.torsavik.moonstonemod;

import static org.junit.jupiter.api.Assertions.*;

import com.torsavik.moonstonemod.init.InIt;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Curios;
import standin.Game;

/** F27-F30: the virus system of folder 002 (anvil grafts, growth, counters, necroa); players in a plains level by day. */
class VirusTest extends ForgeWorld {
    @Override
    void beforeWorld() { RandomSource.setGlobalSeed(7); }
    @BeforeEach
    void plainsByDay() {
        level.setDayTime(1000);
        p.getAttribute(Attributes.ARMOR).setBaseValue(10);
    }

    ServerPlayer player() {
        ServerPlayer pl = new ServerPlayer(level, "P");
        Game.login(pl, level);
        return pl;
    }
    /** Damage left after armor (no toughness), as the game computes it. */
    static double armored(double amount, double armor) { return amount * (1 - Math.max(armor / 5, Math.min(armor - amount / 2, 20)) / 25); }
    static boolean wear(Player pl, ItemStack s) {
        for (String slot : Curios.SLOTS.keySet()) if (Curios.equip(pl, slot, s)) return true;
        return false;
    }
    Game.Anvil anvil(ItemStack left, Item right) { return Game.anvil(p, left, new ItemStack(right, 64), ""); }
    /** A graft that takes: 10 levels, 10 of the right-hand item, the key on a copy of the left. */
    ItemStack graft(ItemStack left, RegistryObject<Item> right, String key) {
        Game.Anvil a = anvil(left, right.get());
        assertEquals(10, a.cost);
        assertEquals(10, a.materialCost);
        assertTrue(a.output.getTag().contains(key), key);
        assertNotSame(left, a.output);
        return a.output;
    }
    /** A virus with the two DNA grafted (key: the DNA's name + "_dna"). */
    ItemStack dna(RegistryObject<Item> a, RegistryObject<Item> b) {
        ItemStack v = new ItemStack(InIt.virus.get());
        for (RegistryObject<Item> d : java.util.List.of(a, b)) v = graft(v, d, d.getId().getPath() + "_dna");
        assertEquals(2, v.getTag().getInt("dna"));
        return v;
    }
    /** Takes the worn virus off and wears the given one, then one tick. */
    void swap(ItemStack virus) {
        Curios.unequip(p, InIt.virus.get());
        assertTrue(wear(p, virus));
        Game.tick(p);
    }
    float taken(Player pl, DamageSource source, float amount) { pl.setHealth(20); return lost(pl, () -> Game.hurt(pl, source, amount)); }
    float dealt(Player pl, LivingEntity target, float amount) { target.setHealth(target.getMaxHealth()); return lost(target, () -> Game.hurt(target, pl.damageSources().playerAttack(pl), amount)); }
    float healed(Player pl, float health, float amount) { pl.setHealth(health); return -lost(pl, () -> Game.heal(pl, amount)); }
    void eat(Player pl, Item food) {
        pl.getFoodData().setFoodLevel(0); // hungry, so every food is eaten
        pl.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(food)); // gifts go to the inventory, not this hand
        Game.useItem(pl, InteractionHand.OFF_HAND);
    }
    void ticks(Player pl, int n) { for (int i = 0; i < n; i++) Game.tick(pl); }
    static int count(Player pl, Item item) { int n = 0; for (ItemStack s : pl.getInventory().items) if (s.is(item)) n += s.getCount(); return n; }
    double swim(Player pl) { return pl.getAttributeValue(ForgeMod.SWIM_SPEED.get()); }
    void biome(Biome b) { level.biome = Holder.direct(b); }
    /** Effects a kill by p gives p (each kill starts without effects). */
    java.util.List<MobEffectInstance> killGives() {
        p.removeAllEffects();
        Game.hurt(zombie(2), p.damageSources().playerAttack(p), 100);
        return new java.util.ArrayList<>(p.getActiveEffects());
    }

    @Test
    void F27_genesGraftedOntoTheVirus() {
        Item virus = InIt.virus.get();
        assertTrue(anvil(new ItemStack(virus), Items.DIAMOND).output.isEmpty()); // no gene on the right
        assertTrue(anvil(new ItemStack(InIt.bacteria.get()), InIt.waterdna.get()).output.isEmpty()); // genes take only the virus
        ItemStack water = graft(graft(graft(new ItemStack(virus), InIt.waterdna, "waterdna_a"), InIt.waterdna_b, "waterdna_b"), InIt.waterdna_c, "waterdna_c");
        assertEquals(3, water.getTag().getInt("virus"));
        assertTrue(anvil(water, InIt.earthdna.get()).output.isEmpty()); // three genes at most
        ItemStack earth = graft(graft(graft(new ItemStack(virus), InIt.earthdna, "earthdna_a"), InIt.earthdna_b, "earthdna_b"), InIt.earthdna_c, "earthdna_c");

        // water genes: swim and movement speed in an ocean only
        assertTrue(wear(p, water));
        assertFalse(wear(p, earth.copy())); // one virus per player
        Game.tick(p);
        assertEquals(1, swim(p), D);
        assertEquals(0.1, p.getAttributeValue(Attributes.MOVEMENT_SPEED), D);
        biome(Biome.OCEAN);
        Game.tick(p);
        assertEquals(1.15 * 1.2 * 1.25, swim(p), D);
        assertEquals(0.1 * 1.1 * 1.15 * 1.2, p.getAttributeValue(Attributes.MOVEMENT_SPEED), D);
        assertEquals(10, p.getAttributeValue(Attributes.ARMOR), D);
        // earth genes: armor and knockback resistance out of an ocean only
        swap(earth);
        assertEquals(1, swim(p), D);
        assertEquals(10, p.getAttributeValue(Attributes.ARMOR), D);
        biome(Biome.PLAINS);
        Game.tick(p);
        assertEquals(10 * 1.05 * 1.1 * 1.15, p.getAttributeValue(Attributes.ARMOR), D);
        assertEquals(0.1 + 0.2 + 0.3, p.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE), D);
        Curios.unequip(p, virus);
        assertEquals(10, p.getAttributeValue(Attributes.ARMOR), D);
    }

    @Test
    void F28_dnaGraftedOntoTheVirus() {
        ItemStack v = dna(InIt.water, InIt.earth);
        assertTrue(anvil(v, InIt.hhodna.get()).output.isEmpty()); // two DNA at most on the virus
        ItemStack bacteria = graft(graft(new ItemStack(InIt.bacteria.get()), InIt.cell, "cell_dna"), InIt.atp, "atp_dna");
        assertTrue(anvil(bacteria, InIt.oodna.get()).output.isEmpty()); // two DNA at most on bacteria too
        ItemStack fungus = new ItemStack(InIt.fungus.get());
        for (RegistryObject<Item> d : java.util.List.of(InIt.adddna, InIt.downdna, InIt.imitatedna)) assertTrue(anvil(fungus, d.get()).output.isEmpty());
        graft(fungus, InIt.skydna, "skydna_dna");

        // water: swim in an ocean; earth: knockback resistance out of one
        swap(v);
        assertEquals(1, swim(p), D);
        assertEquals(0.55, p.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE), D);
        biome(Biome.OCEAN);
        Game.tick(p);
        assertEquals(1.45, swim(p), D);
        assertEquals(0, p.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE), D);
        biome(Biome.PLAINS);
        // hhodna: swim; oodna: movement
        swap(dna(InIt.hhodna, InIt.oodna));
        assertEquals(1.35, swim(p), D);
        assertEquals(0.12, p.getAttributeValue(Attributes.MOVEMENT_SPEED), D);
        // offcell: movement, attack, armor; imitatedna: damage taken x0.9
        assertEquals(10, taken(p, p.damageSources().magic(), 10), D);
        swap(dna(InIt.offcell, InIt.imitatedna));
        assertEquals(0.115, p.getAttributeValue(Attributes.MOVEMENT_SPEED), D);
        assertEquals(1.15, p.getAttributeValue(Attributes.ATTACK_DAMAGE), D);
        assertEquals(11.5, p.getAttributeValue(Attributes.ARMOR), D);
        assertEquals(9, taken(p, p.damageSources().magic(), 10), D);
        // downdna: a kill gives a level I buff one time in five; cell: eating gives +2 food, +3 saturation
        int buffs = 0;
        for (int i = 0; i < 40; i++) { var e = killGives(); assertTrue(e.size() <= 1 && e.stream().allMatch(x -> x.getAmplifier() == 0)); buffs += e.size(); }
        assertEquals(0, buffs); // not grafted on the worn virus
        p.getFoodData().setFoodLevel(0);
        p.getFoodData().setSaturation(0);
        eat(p, Items.f_42677_);
        assertEquals(6, p.getFoodData().getFoodLevel());
        swap(dna(InIt.downdna, InIt.cell));
        for (int i = 0; i < 40; i++) { var e = killGives(); assertTrue(e.size() <= 1 && e.stream().allMatch(x -> x.getAmplifier() == 0)); buffs += e.size(); }
        assertTrue(buffs >= 3 && buffs <= 16, "" + buffs);
        p.getFoodData().setFoodLevel(0);
        p.getFoodData().setSaturation(0);
        eat(p, Items.f_42677_);
        assertEquals(8, p.getFoodData().getFoodLevel());
        assertEquals(9, p.getFoodData().getSaturationLevel(), D);
        // adddna: every kill gives a level II buff or a level I debuff; slowcell: a hurt gives +1 food one time in two
        swap(dna(InIt.adddna, InIt.slowcell));
        int good = 0, bad = 0;
        for (int i = 0; i < 30; i++) {
            var e = killGives();
            assertEquals(1, e.size());
            if (e.get(0).getAmplifier() == 1) good++; else bad++;
        }
        assertTrue(good > 5 && bad > 5, good + "/" + bad);
        p.removeAllEffects();
        p.getFoodData().setFoodLevel(0);
        for (int i = 0; i < 30; i++) taken(p, p.damageSources().magic(), 1);
        int food = p.getFoodData().getFoodLevel();
        assertTrue(food > 5 && food < 25, "" + food);
        // speedcell: food above 18 burns down while hurt and saturation is at most 1; skydna: fall damage halved
        assertEquals(10, lost(p, () -> Game.fall(p, 13, 1)), D);
        swap(dna(InIt.speedcell, InIt.skydna));
        p.getFoodData().setFoodLevel(20);
        p.getFoodData().setSaturation(0);
        p.setHealth(20);
        ticks(p, 3);
        assertEquals(20, p.getFoodData().getFoodLevel()); // full health
        p.setHealth(15);
        ticks(p, 3);
        assertEquals(18, p.getFoodData().getFoodLevel());
        assertEquals(5, lost(p, () -> Game.fall(p, 13, 1)), D);
        // a second wearer without the DNA neither takes P's effect nor ends it, by ticking or taking his virus off
        ServerPlayer q = player();
        assertTrue(wear(q, new ItemStack(InIt.virus.get())));
        Game.tick(p);
        assertEquals(10, lost(q, () -> Game.fall(q, 13, 1)), D);
        Game.tick(q);
        assertEquals(5, lost(p, () -> Game.fall(p, 13, 1)), D);
        Curios.unequip(q, InIt.virus.get());
        assertEquals(5, lost(p, () -> Game.fall(p, 13, 1)), D);
        // atp: the virus opens two charm slots instead of one
        assertEquals(2, Curios.inventory(p).slots.get("charm").getSlots());
        swap(dna(InIt.atp, InIt.water));
        assertEquals(3, Curios.inventory(p).slots.get("charm").getSlots());
    }

    @Test
    void F29_virusGrowthAndCounters() {
        Item virus = InIt.virus.get(), parasite = InIt.parasite.get(), fungus = InIt.fungus.get(), bacteria = InIt.bacteria.get();
        Item[] foods = {Items.f_42579_, Items.f_42485_, Items.f_42581_, Items.f_42697_, Items.f_42526_, Items.f_42527_, Items.f_42658_, Items.f_42437_};
        // the eight foods eaten with the virus worn give one parasite
        for (Item f : foods) eat(p, f); // not worn yet: not counted
        ItemStack v = new ItemStack(virus);
        assertTrue(wear(p, v));
        ticks(p, 3);
        for (int i = 0; i < 7; i++) eat(p, foods[i]);
        ticks(p, 3);
        assertEquals(0, count(p, parasite));
        eat(p, foods[7]);
        ticks(p, 3);
        assertEquals(1, count(p, parasite));
        // the 100th mushroom stew gives a fungus (another food does not count)
        for (int i = 0; i < 99; i++) eat(p, Items.f_42400_);
        eat(p, Items.f_42677_);
        ticks(p, 110);
        assertEquals(0, count(p, fungus));
        eat(p, Items.f_42400_);
        ticks(p, 3);
        assertEquals(1, count(p, fungus));
        assertEquals(1, count(p, parasite));
        // a meal marks the eater's own virus, not another wearer's
        ServerPlayer w = player();
        ItemStack other = new ItemStack(virus);
        assertTrue(wear(w, other));
        eat(p, foods[0]);
        ticks(w, 3);
        assertFalse(other.getOrCreateTag().contains("beef"));
        Curios.unequip(p, virus);

        // bacteria: kills while worn count; from 100, 200 and 300 the damage taken is x0.97, x0.95, x0.93 more
        ServerPlayer b = player();
        Zombie z = zombie(2);
        for (int i = 0; i < 5; i++) Game.hurt(zombie(2), b.damageSources().playerAttack(b), 100); // not worn
        ItemStack bac = new ItemStack(bacteria);
        assertTrue(wear(b, bac));
        assertFalse(wear(b, new ItemStack(bacteria)));
        for (int i = 0; i < 99; i++) Game.hurt(zombie(2), b.damageSources().playerAttack(b), 100);
        Game.hurt(zombie(2), z.damageSources().mobAttack(z), 100); // not a player's kill
        ticks(b, 120);
        assertEquals(10, taken(b, z.damageSources().mobAttack(z), 10), D);
        Game.hurt(zombie(2), b.damageSources().playerAttack(b), 100);
        ticks(b, 2);
        assertEquals(100, bac.getTag().getInt("bacteria_int"));
        assertEquals(9.7, taken(b, z.damageSources().mobAttack(z), 10), D);
        for (int i = 0; i < 100; i++) Game.hurt(zombie(2), b.damageSources().playerAttack(b), 100);
        ticks(b, 101);
        assertEquals(10 * 0.97 * 0.95, taken(b, z.damageSources().mobAttack(z), 10), D);
        for (int i = 0; i < 100; i++) Game.hurt(zombie(2), b.damageSources().playerAttack(b), 100);
        ticks(b, 101);
        assertEquals(10 * 0.97 * 0.95 * 0.93, taken(b, z.damageSources().mobAttack(z), 10), D);

        // fungus: hits from afar (Manhattan distance / 4.5 = out) add out to the_fungus and go through its tiers
        ServerPlayer f = player();
        Zombie far = zombie(315), near = zombie(9);
        for (Zombie t : new Zombie[] {far, near}) { t.getAttribute(Attributes.MAX_HEALTH).setBaseValue(1000); }
        assertEquals(40, dealt(f, far, 40), D); // not worn
        ItemStack fun = new ItemStack(fungus);
        assertTrue(wear(f, fun));
        assertEquals(38, dealt(f, near, 40), D); // out 2: -2
        assertEquals(40, lost(far, () -> Game.hurt(far, z.damageSources().mobAttack(z), 40)), D); // not a player's hit
        for (int i = 0; i < 7; i++) assertEquals(0, dealt(f, far, 40), D); // out 70: nothing under 500
        assertEquals(490, fun.getTag().getDouble("the_fungus"), D);
        assertEquals((40 - 35) * 1.5, dealt(f, far, 40), D);
        assertEquals(39, dealt(f, near, 40), D);
        for (int i = 0; i < 6; i++) dealt(f, far, 40);
        assertEquals((40 - 17.5) * 2, dealt(f, far, 40), D); // 1050
        for (int i = 0; i < 6; i++) dealt(f, far, 40);
        assertEquals(120, dealt(f, far, 40), D); // 1540: x3
        assertEquals(40, dealt(f, near, 40), D);

        // parasite: each meal eaten while worn costs 2 saturation and adds 5 points; 300 points give x1.1 at the next equip
        ServerPlayer q = player();
        q.getFoodData().setFoodLevel(0);
        q.getFoodData().setSaturation(0);
        eat(q, Items.f_42677_);
        assertEquals(6, q.getFoodData().getSaturationLevel(), D); // not worn
        ItemStack par = new ItemStack(parasite);
        assertTrue(wear(q, par));
        assertEquals(20, q.getMaxHealth(), D);
        q.getFoodData().setFoodLevel(0);
        q.getFoodData().setSaturation(0);
        eat(q, Items.f_42677_);
        assertEquals(4, q.getFoodData().getSaturationLevel(), D);
        for (int i = 0; i < 58; i++) eat(q, Items.f_42677_);
        ticks(q, 70);
        assertEquals(295, par.getTag().getInt("the_parasite"));
        Curios.unequip(q, parasite);
        assertTrue(wear(q, par));
        assertEquals(20, q.getMaxHealth(), D); // below 300
        eat(q, Items.f_42677_);
        ticks(q, 2);
        Curios.unequip(q, parasite);
        assertTrue(wear(q, par));
        assertEquals(22, q.getMaxHealth(), D);
        assertEquals(1.1, q.getAttributeValue(Attributes.ATTACK_DAMAGE), D);
        assertEquals(0.11, q.getAttributeValue(Attributes.MOVEMENT_SPEED), D);
        assertEquals(1.1, swim(q), D);
    }

    @Test
    void F30_necroaAndItsDna() {
        Item necroa = InIt.necroa.get();
        assertTrue(anvil(new ItemStack(InIt.bacteria.get()), Items.f_42681_).output.isEmpty()); // made from the virus only
        ItemStack grown = new ItemStack(InIt.virus.get());
        grown.getOrCreateTag().putInt("virus", 2);
        Game.Anvil a = anvil(grown, Items.f_42681_);
        assertTrue(a.output.is(necroa));
        assertFalse(a.output.hasTag());
        assertEquals(30, a.cost);
        assertEquals(30, a.materialCost);

        // worn: armor +4, attack +2, swim x0.2, slots, undead hits x1.35, golems and villagers
        level.setDayTime(14000); // night
        IronGolem golem = mob(new IronGolem(EntityType.IRON_GOLEM, level), 5), farGolem = mob(new IronGolem(EntityType.IRON_GOLEM, level), 20);
        Villager villager = mob(new Villager(EntityType.VILLAGER, level), 4);
        Zombie z = zombie(2);
        assertTrue(wear(p, a.output));
        assertFalse(wear(p, new ItemStack(necroa)));
        Game.tick(p);
        assertEquals(14, p.getAttributeValue(Attributes.ARMOR), D);
        assertEquals(3, p.getAttributeValue(Attributes.ATTACK_DAMAGE), D);
        assertEquals(0.2, swim(p), D);
        assertEquals(3, Curios.inventory(p).slots.get("the_virus").getSlots());
        assertEquals(2, Curios.inventory(p).slots.get("charm").getSlots());
        assertSame(p, golem.getTarget());
        assertNull(farGolem.getTarget());
        assertFalse(villager.goalSelector.getAvailableGoals().isEmpty());
        assertFalse(p.hasEffect(MobEffects.WEAKNESS) || p.isOnFire());
        assertEquals(armored(13.5, 14), taken(p, z.damageSources().mobAttack(z), 10), D);
        assertEquals(armored(10, 14), taken(p, golem.damageSources().mobAttack(golem), 10), D); // not undead
        // by day: slowness, weakness, mining fatigue; burning without a helmet under the sky
        level.setDayTime(1000);
        Game.tick(p);
        for (MobEffect e : new MobEffect[] {MobEffects.MOVEMENT_SLOWDOWN, MobEffects.WEAKNESS, MobEffects.DIG_SLOWDOWN}) assertTrue(p.hasEffect(e));
        assertTrue(p.isOnFire());
        assertTrue(Curios.unequip(p, necroa).isEmpty()); // only creative players take it off
        p.getAbilities().f_35937_ = true;
        assertTrue(Curios.unequip(p, necroa).is(necroa));
        assertEquals(10, p.getAttributeValue(Attributes.ARMOR), D);
        assertEquals(1, swim(p), D);
        ServerPlayer h = player();
        h.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.DIAMOND));
        assertTrue(wear(h, new ItemStack(necroa)));
        Game.tick(h);
        assertTrue(h.hasEffect(MobEffects.WEAKNESS));
        assertFalse(h.isOnFire());
        // with all three war crystals worn, a warcharm once
        for (Item c : new Item[] {InIt.WARCRYSTAL.get(), InIt.BIGWARCRYSTAL.get()}) assertTrue(wear(h, new ItemStack(c)));
        ticks(h, 2);
        assertEquals(0, count(h, InIt.warcharm.get()));
        assertTrue(wear(h, new ItemStack(InIt.mayhemcrystal.get())));
        ticks(h, 3);
        assertEquals(1, count(h, InIt.warcharm.get()));

        // autolytic: no swim penalty; thermo: no day symptoms, fire x0.7
        ServerPlayer t = player();
        assertTrue(wear(t, new ItemStack(necroa)) && wear(t, new ItemStack(InIt.autolytic.get())) && wear(t, new ItemStack(InIt.thermo.get())));
        Game.tick(t);
        assertEquals(1, swim(t), D);
        assertFalse(t.hasEffect(MobEffects.WEAKNESS) || t.isOnFire());
        DamageSource fire = t.damageSources().source(DamageTypes.ON_FIRE);
        assertEquals(7, taken(t, fire, 10), D);
        assertEquals(10, taken(h, fire, 10), D);
        // atpoverdose: one more curio slot; cytopathic: movement x1.3, knockback resistance +0.15
        ServerPlayer c = player();
        assertTrue(wear(c, new ItemStack(InIt.atpoverdose.get())) && wear(c, new ItemStack(InIt.cytopathic.get())));
        Game.tick(c);
        assertEquals(2, Curios.inventory(c).slots.get("curio").getSlots());
        assertEquals(0.13, c.getAttributeValue(Attributes.MOVEMENT_SPEED), D);
        assertEquals(0.15, c.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE), D);
        // cranial: falling blocks x0.1; putrefactive: wither x0.25
        FallingBlockEntity block = new FallingBlockEntity(EntityType.FALLING_BLOCK, level);
        DamageSource falling = c.damageSources().fallingBlock(block), wither = c.damageSources().wither();
        assertEquals(10, taken(c, falling, 10), D);
        assertEquals(10, taken(c, wither, 10), D);
        assertTrue(wear(c, new ItemStack(InIt.cranial.get())) && wear(c, new ItemStack(InIt.putrefactive.get())));
        assertEquals(1, taken(c, falling, 10), D);
        assertEquals(2.5, taken(c, wither, 10), D);
        // mummification: heals x1.75 below a third of max health
        ServerPlayer m = player();
        assertTrue(wear(m, new ItemStack(InIt.mummification.get())));
        assertEquals(3.5, healed(m, 5, 2), D);
        assertEquals(2, healed(m, 10, 2), D);
        // synthesis: heals x(2 - health / max)
        ServerPlayer s = player();
        assertTrue(wear(s, new ItemStack(InIt.synthesis.get())));
        assertEquals(2 * 1.75, healed(s, 5, 2), D);
        assertEquals(2 * 1.5, healed(s, 10, 2), D);
        // peptide: damage dealt x1.25
        ServerPlayer pe = player();
        assertEquals(10, dealt(pe, z, 10), D);
        assertTrue(wear(pe, new ItemStack(InIt.peptide.get())));
        assertEquals(12.5, dealt(pe, z, 10), D);
        // vampiric: heals a tenth of damage dealt; right-click on a mob: heal 1, deal 2, 20-tick cooldown
        ServerPlayer va = player();
        assertTrue(wear(va, new ItemStack(InIt.vampiric.get())));
        va.setHealth(10);
        assertEquals(10, dealt(va, z, 10), D);
        assertEquals(11, va.getHealth(), D);
        z.invulnerableTime = 0;
        assertEquals(2, lost(z, () -> Game.interact(va, InteractionHand.MAIN_HAND, z)), D);
        assertEquals(12.2, va.getHealth(), D); // the 2 dealt heal 0.2 too
        assertEquals(0, lost(z, () -> Game.interact(va, InteractionHand.MAIN_HAND, z)), D); // cooldown
        // reanimation: a lethal hit is cancelled once (Regeneration III, 2000-tick cooldown)
        ServerPlayer r = player();
        assertTrue(wear(r, new ItemStack(InIt.reanimation.get())));
        assertEquals(5, taken(r, r.damageSources().magic(), 5), D);
        assertEquals(0, taken(r, r.damageSources().magic(), 30), D);
        assertEquals(2, r.getEffect(MobEffects.REGENERATION).getAmplifier());
        assertEquals(2000, r.getCooldowns().getRemaining(InIt.reanimation.get()));
        taken(r, r.damageSources().magic(), 30);
        assertTrue(r.isDeadOrDying());
        // autothysis: at 1 health or less, a power-5 explosion, then a 600-tick wait
        ServerPlayer x = player();
        assertTrue(wear(x, new ItemStack(InIt.autothysis.get())));
        Game.tick(x);
        assertTrue(level.explosions.isEmpty());
        x.setHealth(1);
        Game.tick(x);
        Game.tick(x);
        assertEquals(1, level.explosions.size());
        assertEquals(5, level.explosions.get(0).radius, D);
        assertTrue(x.getCooldowns().isOnCooldown(InIt.autothysis.get()));
    }
}
