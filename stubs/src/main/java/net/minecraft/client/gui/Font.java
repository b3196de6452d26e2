// Stand-in for Minecraft's Font (see README): draw calls keep the drawn strings so a HUD line can be
// read back.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;

public class Font {
    public final List<String> drawn = new ArrayList<>();

    public Font() {}

    public int draw(PoseStack pose, String text, float x, float y, int color) { drawn.add(text); return (int) x + width(text); }
    public int m_92883_(PoseStack pose, String text, float x, float y, int color) { return draw(pose, text, x, y, color); }
    /** Width in pixels: 6 per character (no glyph metrics). */
    public int width(String text) { return text == null ? 0 : text.length() * 6; }
}
