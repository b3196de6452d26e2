// Stand-in for Minecraft's Potion (see README): a named list of effects.
package net.minecraft.world.item.alchemy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.effect.MobEffectInstance;

public class Potion {
    /** Potions by name, so a stack's "Potion" tag can be read back. */
    public static final Map<String, Potion> BY_NAME = new HashMap<>();
    public static final Potion EMPTY = new Potion("empty");
    private final String name;
    private final List<MobEffectInstance> effects;

    /**
     * A repeated name replaces the earlier potion in BY_NAME.
     */
    public Potion(String name, MobEffectInstance... effects) { this.name = name; this.effects = List.of(effects); BY_NAME.put(name, this); }

    public String getName() { return name; }
    public List<MobEffectInstance> getEffects() { return effects; }
    public List<MobEffectInstance> m_43488_() { return effects; }
}
