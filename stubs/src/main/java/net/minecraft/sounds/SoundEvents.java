// Stand-in for Minecraft's SoundEvents (see README): the vanilla sounds the mods name (SRG ones keep their field id as name).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /**
     * Each sound is a plain SoundEvent with no range and nothing is registered, unlike Minecraft's
     * registered sound events.
     */
    private static SoundEvent s(String n) { return new SoundEvent(new ResourceLocation("minecraft", n)); }
    public static final SoundEvent BEACON_ACTIVATE = s("beacon.activate");
    public static final SoundEvent BEACON_DEACTIVATE = s("beacon.deactivate");
    public static final SoundEvent TOTEM_USE = s("totem.use");
    public static final SoundEvent WARDEN_DEATH = s("warden.death");
    public static final SoundEvent WITHER_DEATH = s("wither.death");
    public static final SoundEvent WITHER_HURT = s("wither.hurt");
    public static final SoundEvent f_11669_ = s("f_11669_");
    public static final SoundEvent f_11674_ = s("f_11674_");
    public static final SoundEvent f_11675_ = s("f_11675_");
    public static final SoundEvent f_11676_ = s("f_11676_");
    public static final SoundEvent f_11736_ = s("f_11736_");
    public static final SoundEvent f_11738_ = s("f_11738_");
    public static final SoundEvent f_11871_ = s("f_11871_");
    public static final SoundEvent f_11913_ = s("f_11913_");
    public static final SoundEvent f_11937_ = s("f_11937_");
    public static final SoundEvent f_12181_ = s("f_12181_");
    public static final SoundEvent f_12384_ = s("f_12384_");
    public static final SoundEvent f_12556_ = s("f_12556_");
    public static final SoundEvent f_12557_ = s("f_12557_");
    public static final SoundEvent f_12603_ = s("f_12603_");
    public static final SoundEvent f_12608_ = s("f_12608_");
    public static final SoundEvent f_12646_ = s("f_12646_");
    public static final SoundEvent f_215762_ = s("f_215762_");
    public static final SoundEvent f_215771_ = s("f_215771_");
    public static final SoundEvent f_215777_ = s("f_215777_");
    public static final SoundEvent f_215779_ = s("f_215779_");
}
