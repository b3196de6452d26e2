package com.torsavik.moonstonemod;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import standin.Curios;
import standin.ForgeHost;
import standin.Game;

/** The tests' shared fixture: the Forge mod loaded once; before each test a fresh level with player P logged in. */
abstract class ForgeWorld {
    static final double D = 1e-4;
    ServerLevel level;
    ServerPlayer p;

    @BeforeAll
    static void start() throws Exception { ForgeHost.load(MoonStoneMod.class.getName()); }

    @BeforeEach
    void world() {
        // Order matters: Game is cleared first, then the hook, then the level and P. Statics a
        // subclass sets in beforeWorld therefore apply to the new level.
        Game.reset();
        beforeWorld();
        level = new ServerLevel();
        p = new ServerPlayer(level, "P");
        Game.login(p, level);
    }
    /** Runs before the level and P are made: where a class sets the global seed or statics. */
    void beforeWorld() { }

    /** Adds the mob to the level at (x, 0, 0) with no armour. */
    <M extends LivingEntity> M mob(M m, double x) {
        // Zero armour keeps damage figures unreduced, so health lost equals the hit.
        m.getAttribute(Attributes.ARMOR).setBaseValue(0);
        m.setPos(x, 0, 0);
        level.addFreshEntity(m);
        return m;
    }
    Zombie zombie(double x) { return mob(new Zombie(EntityType.ZOMBIE, level), x); }

    /** Health the entity loses to the action (invulnerability frames cleared first). */
    float lost(LivingEntity e, Runnable action) {
        float h = e.getHealth();
        // Without this, a hit taken just before could leave frames that swallow the action's
        // damage.
        e.invulnerableTime = 0;
        action.run();
        return h - e.getHealth();
    }
    /** Takes the worn item off P as a creative player may: Curse of Binding keeps it on a survival player. */
    void takeOff(Item item) {
        // Creative only for the unequip, then back to survival so later checks see a survival
        // player.
        p.getAbilities().f_35937_ = true;
        Curios.unequip(p, item);
        p.getAbilities().f_35937_ = false;
    }
    /** Health P loses to a hit from the source. */
    float taken(DamageSource source, float amount) { return lost(p, () -> Game.hurt(p, source, amount)); }
}
