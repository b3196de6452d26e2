package com.torsavik.moonstonemod.Config;

import com.torsavik.moonstonemod.Config.Item.ragerulerConfig;
import com.torsavik.moonstonemod.init.InIt;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.commons.lang3.tuple.Pair;

public class MainConfig {
    public final Map<Item, theconfig> items = new HashMap<>();

    //注册各物品Config数值文件
    public final ragerulerConfig ragerulerConfig;

    MainConfig(ForgeConfigSpec.Builder build) {
        // Every config entry built here lands under the "items" section; the push is never popped,
        // so entries added after it would nest there too.
        build.push("items");
        ragerulerConfig = new ragerulerConfig(build);
        // The spec is built in the mod constructor, before items exist, so the map is filled at
        // common setup.
        FMLJavaModLoadingContext.get().getModEventBus().addListener((FMLCommonSetupEvent event) -> Configs());
    }

    //注册
    private void Configs() {
        // Keyed by the registered item, so the registry object must already resolve here.
        items.put(InIt.RAGERULER.get(), ragerulerConfig);
    }

    // Config stuff

    public static class ModConfig {
        public static MainConfig server;
        public static ForgeConfigSpec serverSpec;

        public static void registerServer() {
            // configure() runs the MainConfig constructor against a fresh builder and returns both
            // the instance and the built spec.
            final Pair<MainConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(MainConfig::new);
            server = specPair.getLeft();
            serverSpec = specPair.getRight();
            // Registered as a SERVER config, so values are per world and not readable before a
            // server loads them.
            ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.SERVER, serverSpec);
        }
    }

}
