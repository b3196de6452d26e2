// Stand-in for NeoForge's RegisterEvent (see README): posted on the mod bus once per registry by standin.NeoForgeHost.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
    private final String registry;
    public RegisterEvent(String registry) { this.registry = registry; }
    public String registryName() { return registry; }
}
