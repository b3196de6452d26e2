/*
 * Registers the codec for the DungeonLoot global loot modifier, so loot-modifier data that names
 * moonstone:dungeon_loot as its type can be decoded into a DungeonLoot.
 */
package com.torsavik.moonstonemod.INIT;

import com.mojang.serialization.Codec;
import com.torsavik.moonstonemod.Loot.DungeonLoot;
import com.torsavik.moonstonemod.MoonstoneMod;

import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class initLoot {
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIERS =
            DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS,
                    MoonstoneMod.MODID);


    /**
     * The register stores codecs rather than modifier objects; the supplier hands back the static
     * DungeonLoot.coded instead of building a new codec.
     */
    public static final DeferredHolder<Codec<? extends IGlobalLootModifier>,Codec<DungeonLoot>> dungeonLoot =
            LOOT_MODIFIERS.register("dungeon_loot",
                    ()-> DungeonLoot.coded
    );

}
