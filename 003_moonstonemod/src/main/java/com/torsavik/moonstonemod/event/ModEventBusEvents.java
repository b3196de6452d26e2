/*
 * Registers the codecs of the mod's global loot modifiers with Forge when a RegisterEvent is
 * handled. One static handler passes a callback to event.register under the loot modifier
 * serializer registry key. Inside that callback each ResourceLocation in the "moonstone" namespace
 * is bound to one class's CODEC. Loot modifier JSON names these ids as its type, so each pairing
 * of id and codec decides which class decodes that file.
 */
package com.torsavik.moonstonemod.event;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.loot.AbandonedMineshaft;
import com.torsavik.moonstonemod.loot.AncientCity;
import com.torsavik.moonstonemod.loot.BastionBridge;
import com.torsavik.moonstonemod.loot.BastionHoglinStable;
import com.torsavik.moonstonemod.loot.BastionOther;
import com.torsavik.moonstonemod.loot.BastionTreasure;
import com.torsavik.moonstonemod.loot.Bee;
import com.torsavik.moonstonemod.loot.BlazeLoot;
import com.torsavik.moonstonemod.loot.CreeperLoot;
import com.torsavik.moonstonemod.loot.DeepslateDiamondOre;
import com.torsavik.moonstonemod.loot.HorseLoot;
import com.torsavik.moonstonemod.loot.PiglinBruteLoot;
import com.torsavik.moonstonemod.loot.SimpleDungeon;
import com.torsavik.moonstonemod.loot.SkeletonLoot;
import com.torsavik.moonstonemod.loot.WitherLoot;
import com.torsavik.moonstonemod.loot.WitherSkeletonLoot;
import com.torsavik.moonstonemod.loot.ZombieLoot;
import com.torsavik.moonstonemod.loot.piglin_bartering;

import javax.annotation.Nonnull;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Extends AAA like the other handler items; MoonStoneMod puts the static serializer registration
 * on the mod bus, where RegisterEvent fires.
 */
public class ModEventBusEvents extends AAA {
    /**
     * Static, and its only argument is the event, so it can be subscribed by method reference; it
     * has no effect unless it is subscribed to the bus on which RegisterEvent fires.
     */
    public static void registerModifierSerializers(@Nonnull final RegisterEvent event) {
        // The lambda runs only when the event is for the loot modifier serializer registry, and
        // event.register skips it for every other registry, so this method may receive each
        // RegisterEvent without harm.
        event.register(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, helper -> {
            // Renaming a path here breaks any loot modifier JSON whose type still names the old
            // id, because the id, not the class, is what the JSON refers to.
            helper.register(new ResourceLocation("moonstone", "ancient_city"), AncientCity.CODEC);
            helper.register(new ResourceLocation("moonstone", "simple_dungeon"), SimpleDungeon.CODEC);
            helper.register(new ResourceLocation("moonstone", "abandoned_mineshaft"), AbandonedMineshaft.CODEC);
            helper.register(new ResourceLocation("moonstone", "blaze_loot"),BlazeLoot.CODEC);
            helper.register(new ResourceLocation("moonstone", "zombie_loot"),ZombieLoot.CODEC);
            helper.register(new ResourceLocation("moonstone", "bastion_bridge"),BastionBridge.CODEC);
            helper.register(new ResourceLocation("moonstone", "bastion_hoglin_stable"),BastionHoglinStable.CODEC);
            helper.register(new ResourceLocation("moonstone", "bastion_other"),BastionOther.CODEC);
            helper.register(new ResourceLocation("moonstone", "bastion_treasure"),BastionTreasure.CODEC);
            helper.register(new ResourceLocation("moonstone", "wither_loot"),WitherLoot.CODEC);
            helper.register(new ResourceLocation("moonstone", "piglin_brute_loot"),PiglinBruteLoot.CODEC);
            helper.register(new ResourceLocation("moonstone", "wither_skeleton_loot"),WitherSkeletonLoot.CODEC);
            helper.register(new ResourceLocation("moonstone", "skeleton_loot"),SkeletonLoot.CODEC);
            helper.register(new ResourceLocation("moonstone", "creeper_loot"),CreeperLoot.CODEC);
            // The id path and the class name differ here (bee_loot against Bee), so JSON must use
            // the id as written.
            helper.register(new ResourceLocation("moonstone", "bee_loot"),Bee.CODEC);
            helper.register(new ResourceLocation("moonstone", "horse_loot"),HorseLoot.CODEC);
            helper.register(new ResourceLocation("moonstone", "deepslate_diamond_ore"),DeepslateDiamondOre.CODEC);
            helper.register(new ResourceLocation("moonstone", "piglin_bartering"),piglin_bartering.CODEC);
            // This codec comes from a class outside the loot package and is referenced by its full
            // name, not through an import.
            helper.register(new ResourceLocation("moonstone", "goldbook"),com.torsavik.moonstonemod.Item.MSLoot.goldbook.CODEC);
        });

    }
}
