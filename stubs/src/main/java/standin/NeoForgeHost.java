// Stand-in for NeoForge's mod loader (see README): builds the @Mod class on a mod bus and runs its registration.
package standin;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * load(): the mod class is constructed with the mod bus (or without arguments); RegisterEvent goes
 * to the mod bus once per registry (the attached DeferredRegisters run their suppliers then); then the
 * mod-bus events the mod listens to (particle providers); then the global loot modifiers are read.
 */
public class NeoForgeHost {
    public static Bus modBus;
    public static Object mod;

    /** Loads the mod once per JVM; later calls with the same class return the loaded mod (tests share it). */
    public static Object load(String modClassName) throws Exception {
        Game.forge = false;
        if (Host.loaded(mod, modClassName)) return mod;
        Class<?> c = Class.forName(modClassName);
        String modid = c.getAnnotation(Mod.class).value();
        modBus = new Bus("mod:" + modid);
        // Only (IEventBus) or no-argument constructors work here; NeoForge also accepts
        // ModContainer and Dist parameters.
        try { mod = c.getConstructor(IEventBus.class).newInstance(modBus); }
        catch (NoSuchMethodException e) { mod = c.getConstructor().newInstance(); }
        for (String name : Host.registryOrder("neoforge:global_loot_modifier_serializers")) modBus.post(new RegisterEvent(name));
        modBus.post(new RegisterParticleProvidersEvent());
        Loot.load("neoforge", "neoforge:global_loot_modifier_serializers");
        return mod;
    }

    /** Loads the mod named by args[0], prints its registries and creative tab, lets a player join and play 20 ticks. */
    public static void main(String[] args) throws Exception {
        load(args[0]);
        Host.printRegistries();
        Host.run();
    }
}
