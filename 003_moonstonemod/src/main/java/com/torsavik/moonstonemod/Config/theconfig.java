package com.torsavik.moonstonemod.Config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * One item's config section: the comment and the name open the section, the subclass adds its
 * entries in addConfigs, then the section is closed.
 */
public abstract class theconfig {
    public final String name;

    public theconfig(ForgeConfigSpec.Builder builder, String name, String comment) {
        this.name = name;
        builder.comment(comment).push(name);
        // This runs before the subclass's field initialisers and constructor body, so addConfigs
        // must not read the subclass's own fields.
        addConfigs(builder);
        builder.pop();
    }

    public abstract void addConfigs(ForgeConfigSpec.Builder builder);

    public String translate(String key) {
        // The key is appended with no separator, so it must bring its own leading dot.
        return "config.moonstone." + name + key;
    }
}
