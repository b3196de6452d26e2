package com.torsavik.moonstonemod;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import standin.Game;
import standin.NeoForgeHost;

/** The tests' shared fixture: the NeoForge mod loaded once; before each test a fresh level with player P logged in. */
abstract class NeoWorld {
    ServerLevel level;
    ServerPlayer p;

    @BeforeAll
    static void start() throws Exception { NeoForgeHost.load(MoonstoneMod.class.getName()); }

    @BeforeEach
    void world() {
        // The reset runs first so a subclass's beforeWorld settings survive until the level is
        // made.
        Game.reset();
        beforeWorld();
        level = new ServerLevel();
        p = new ServerPlayer(level, "P");
        Game.login(p, level); // the gift DNABook lands in the inventory, not worn
    }
    /** Runs before the level and P are made: where a class sets the global seed. */
    void beforeWorld() { }
}
