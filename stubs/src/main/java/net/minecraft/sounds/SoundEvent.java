// Stand-in for Minecraft's SoundEvent (see README): a named sound; sound is not played.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;
    public SoundEvent(ResourceLocation location) { this.location = location; }
    @Override public String toString() { return "SoundEvent[" + location + "]"; }
}
