// Stand-in for Forge's mod loader (see README): loading context, @Mod class, subscribers, registration, mod-bus events, configs.
package standin;

import java.util.Map;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.LoadingModList;
import net.minecraftforge.registries.RegisterEvent;

/**
 * load(): sets FMLJavaModLoadingContext/ModLoadingContext, constructs the @Mod class (no arguments),
 * registers every class of the mod's package tree annotated @Mod.EventBusSubscriber for this mod on
 * the bus it names, posts RegisterEvent once per registry on the mod bus (DeferredRegister suppliers
 * run then, so item constructors add their listeners), posts the mod-bus events (attribute
 * modification, creative tab, particle providers, gui overlays, common setup), loads every registered config with
 * its defaults, and reads the global loot modifiers.
 */
public class ForgeHost {
    public static Bus modBus;
    public static Object mod;
    public static ModLoadingContext context;

    /** Loads the mod once per JVM; later calls with the same class return the loaded mod (tests share it). */
    public static Object load(String modClassName) throws Exception {
        Game.forge = true;
        if (Host.loaded(mod, modClassName)) return mod;
        Class<?> c = Class.forName(modClassName);
        String modid = c.getAnnotation(Mod.class).value();
        modBus = new Bus("mod:" + modid);
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        ModLoadingContext.set(context = new ModLoadingContext(modid));
        LoadingModList.get().files.put(modid, modid + ".jar");
        ForgeMod.ATTRIBUTES.register(modBus);
        mod = c.getConstructor().newInstance();
        for (Class<?> k : Host.classesUnder(c.getPackageName())) {
            Mod.EventBusSubscriber s = k.getAnnotation(Mod.EventBusSubscriber.class);
            // The subscriber's Dist sides are not checked here, while Forge skips subscribers
            // whose value() leaves out the running side.
            if (s == null || !(s.modid().isEmpty() || s.modid().equals(modid))) continue;
            (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : (Bus) MinecraftForge.EVENT_BUS).register(k);
        }
        for (String name : Host.registryOrder("forge:global_loot_modifier_serializers")) modBus.post(new RegisterEvent(name));
        modBus.post(new EntityAttributeModificationEvent());
        modBus.post(new CreativeModeTabEvent.Register());
        modBus.post(new RegisterParticleProvidersEvent());
        modBus.post(new RegisterGuiOverlaysEvent(modid));
        modBus.post(new FMLCommonSetupEvent());
        for (ModConfig config : context.configs) config.getSpec().loadDefaults();
        Loot.load("forge", "forge:global_loot_modifier_serializers");
        return mod;
    }

    /** Draws the HUD once: every registered overlay in order, then the overlay render event; returns the gui (its heights). */
    public static ForgeGui renderHud(Window window, PoseStack pose, float partialTick) {
        ForgeGui gui = new ForgeGui();
        for (Map.Entry<ResourceLocation, IGuiOverlay> o : RegisterGuiOverlaysEvent.OVERLAYS.entrySet()) {
            if (MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(window, pose, partialTick, o.getKey()))) continue;
            o.getValue().render(gui, pose, partialTick, window.getGuiScaledWidth(), window.getGuiScaledHeight());
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(window, pose, partialTick, o.getKey()));
        }
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent(window, pose, partialTick, null));
        return gui;
    }

    /** Loads the mod named by args[0], prints its registries and creative tab, lets a player join and play 20 ticks. */
    public static void main(String[] args) throws Exception {
        load(args[0]);
        Host.printRegistries();
        Host.run();
    }
}
