// Stand-in for Minecraft's text Style (see README): colour and format flags.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Style {
    public static final Style EMPTY = new Style(null, false, false, false, false, false);
    /**
     * Colour is a plain Integer here rather than Minecraft's TextColor, and null means no colour.
     */
    public final Integer color;
    public final boolean bold, italic, underlined, strikethrough, obfuscated;

    public Style(Integer color, boolean bold, boolean italic, boolean underlined, boolean strikethrough, boolean obfuscated) {
        this.color = color; this.bold = bold; this.italic = italic; this.underlined = underlined; this.strikethrough = strikethrough; this.obfuscated = obfuscated;
    }

    public Integer getColor() { return color; }
    public Style withColor(ChatFormatting f) { return new Style(f == null ? null : f.getColor(), bold, italic, underlined, strikethrough, obfuscated); }
    public Style applyFormat(ChatFormatting f) {
        switch (f) {
            case BOLD: return new Style(color, true, italic, underlined, strikethrough, obfuscated);
            case ITALIC: return new Style(color, bold, true, underlined, strikethrough, obfuscated);
            case UNDERLINE: return new Style(color, bold, italic, true, strikethrough, obfuscated);
            case STRIKETHROUGH: return new Style(color, bold, italic, underlined, true, obfuscated);
            case OBFUSCATED: return new Style(color, bold, italic, underlined, strikethrough, true);
            case RESET: return EMPTY;
            default: return withColor(f);
        }
    }
    @Override public String toString() { return "Style{color=" + color + ", bold=" + bold + ", italic=" + italic + "}"; }
}
