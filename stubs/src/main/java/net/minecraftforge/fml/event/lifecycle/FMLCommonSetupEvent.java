// Stand-in for Forge's common setup event (see README): posted on the mod bus by standin.ForgeHost after registration.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
