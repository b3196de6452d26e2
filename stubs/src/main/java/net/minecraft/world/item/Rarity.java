// Stand-in for Minecraft's Rarity (see README): a named colour; Forge's Rarity.create makes new ones.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;

public class Rarity {
    private static final List<Rarity> VALUES = new ArrayList<>();
    public static final Rarity COMMON = new Rarity("COMMON", ChatFormatting.WHITE);
    public static final Rarity UNCOMMON = new Rarity("UNCOMMON", ChatFormatting.YELLOW);
    public static final Rarity RARE = new Rarity("RARE", ChatFormatting.AQUA);
    public static final Rarity EPIC = new Rarity("EPIC", ChatFormatting.LIGHT_PURPLE);

    private final String name;

    /**
     * The colour argument is dropped here, while the game's Rarity keeps it as the name colour.
     */
    public Rarity(String name, ChatFormatting color) { this.name = name; VALUES.add(this); }

    public static Rarity create(String name, ChatFormatting color) { return new Rarity(name, color); }
    public static Rarity[] values() { return VALUES.toArray(new Rarity[0]); }
    public String name() { return name; }
    public int ordinal() { return VALUES.indexOf(this); }
    @Override public String toString() { return name; }
}
