// Stand-in for NeoForge's game event bus holder (see README).
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.IEventBus;

public class NeoForge {
    public static final IEventBus EVENT_BUS = new standin.Bus("neoforge");
}
