/*
 * Checks that loading the mod registers what it should. The 52 ids in TAB must match the item
 * registry in count and each must resolve. The creative tab must show them in TAB order with
 * MysteriousBook as its icon. Both particles need providers, the rage effect and dungeon loot
 * serializer must be registered and the loot modifier loaded. EventHandler, EventHandlerCli and
 * RecipesHandler must each own a game-bus listener.
 */
package com.torsavik.moonstonemod;

import static org.junit.jupiter.api.Assertions.*;

import com.torsavik.moonstonemod.INIT.InitParticle;
import com.torsavik.moonstonemod.INIT.init;
import com.torsavik.moonstonemod.INIT.initEffect;
import com.torsavik.moonstonemod.Loot.DungeonLoot;
import com.torsavik.moonstonemod.Recipes.RecipesHandler;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.Test;

import standin.Bus;
import standin.Host;
import standin.Loot;
import standin.Registry;

/** N01: the mod starts and its registers, creative tab, loot modifier and game-bus handlers are in place. */
class N01StartTest extends NeoWorld {
    /**
     * Space-separated item paths in the order the creative tab is expected to display them.
     */
    static final String TAB = "magic dnabook devilsternum devilhead devilhand devilcrystal bloodwrathemblem doomstone gear doomapple"
            + " doomorb doomseed nightmareeye nightmareorb orb nightmarestone nightmarewater nightmaretreasure abyssgourd mysteriousbook"
            + " stringcrystal gazer cross godhead speed originseed godapple goldhand godorb godcup godsternum treasure skyrootholygrail"
            + " emptycube ectoplasmcube eyedestiny bone mocube moeyeballberry moshell moeye mostone momucus moring motongue mocharma"
            + " mocharmo mocharmt mohead ectoplasmfooda ectoplasmfoodb ectoplasmfoodc";

    /**
     * Builds an id in the moonstone namespace.
     */
    static ResourceLocation id(String path) { return new ResourceLocation("moonstone", path); }

    @Test
    void n01Start() throws Exception {
        // The mod loader finds the mod through this file, so it must be on the test classpath.
        assertNotNull(getClass().getClassLoader().getResource("META-INF/mods.toml"), "the mods file the 1.20.4 loader reads");
        List<String> ids = List.of(TAB.split(" "));
        assertEquals(52, ids.size());
        // A registry size equal to TAB's 52 means no item is registered beyond those listed.
        assertEquals(52, Registry.entries("minecraft:item").size());
        for (String i : ids) assertNotNull(Registry.get("minecraft:item", id(i)), i);
        assertSame(init.DNABook.get(), Registry.get("minecraft:item", id("dnabook")));

        CreativeModeTab tab = (CreativeModeTab) Registry.get("minecraft:creative_mode_tab", id("moonstone.tab"));
        assertSame(MoonstoneMod.EXAMPLE_TAB.get(), tab);
        assertSame(init.MysteriousBook.get(), tab.getIconItem().getItem());
        // The lists are compared in order, so reordering registration or display changes the
        // result.
        assertEquals(ids, tab.getDisplayItems().stream().map(s -> Registry.keyOf(s.getItem()).getPath()).toList());

        assertSame(InitParticle.Gear.get(), Registry.get("minecraft:particle_type", id("gear")));
        assertSame(InitParticle.Blood.get(), Registry.get("minecraft:particle_type", id("blood")));
        // A provider must exist for each particle type, not just the registry entry.
        assertNotNull(RegisterParticleProvidersEvent.PROVIDERS.get(InitParticle.Gear.get()));
        assertNotNull(RegisterParticleProvidersEvent.PROVIDERS.get(InitParticle.Blood.get()));
        assertSame(initEffect.Rage.get(), Registry.get("minecraft:mob_effect", id("rage")));
        assertSame(DungeonLoot.coded, Registry.get("neoforge:global_loot_modifier_serializers", id("dungeon_loot")));
        // Needs a loaded DungeonLoot instance, not only the registered serializer.
        assertTrue(Loot.MODIFIERS.stream().anyMatch(m -> m instanceof DungeonLoot), "dungeon_loot.json is loaded");

        // Casting the game bus to Bus exposes its listeners, and each listener's owner class is
        // collected.
        List<Class<?>> owners = ((Bus) NeoForge.EVENT_BUS).listeners.stream().<Class<?>>map(l -> l.owner.getClass()).toList();
        for (Class<?> c : List.of(EventHandler.class, EventHandlerCli.class, RecipesHandler.class)) assertTrue(owners.contains(c), c.getName());
    }
}
