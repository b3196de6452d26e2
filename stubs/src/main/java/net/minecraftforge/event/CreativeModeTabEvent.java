// Stand-in for Forge's creative tab events (see README): Register is posted on the mod bus by standin.ForgeHost.
package net.minecraftforge.event;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.eventbus.api.Event;

public class CreativeModeTabEvent extends Event {
    public static class Register extends CreativeModeTabEvent {
        /** Builds the tab and registers it under its name in "minecraft:creative_mode_tab". */
        public CreativeModeTab registerCreativeModeTab(ResourceLocation name, Consumer<CreativeModeTab.Builder> configurator) {
            CreativeModeTab.Builder builder = CreativeModeTab.builder();
            configurator.accept(builder);
            CreativeModeTab tab = builder.build();
            standin.Registry.register("minecraft:creative_mode_tab", name, tab);
            return tab;
        }
    }
}
