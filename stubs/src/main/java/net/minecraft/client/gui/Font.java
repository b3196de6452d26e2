// Stand-in for Minecraft's Font (see README): draw calls keep the drawn strings so a HUD line can be
// read back.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class Font {
    public final List<String> drawn = new ArrayList<>();
    public int lineHeight = 9;
    public final int f_92710_ = 9;

    public Font() {}

    public int draw(PoseStack pose, String text, float x, float y, int color) { drawn.add(text); return (int) x + width(text); }
    public int draw(PoseStack pose, Component text, float x, float y, int color) { return draw(pose, text.getString(), x, y, color); }
    public int drawShadow(PoseStack pose, String text, float x, float y, int color) { return draw(pose, text, x, y, color); }
    public int drawShadow(PoseStack pose, Component text, float x, float y, int color) { return draw(pose, text.getString(), x, y, color); }
    public int m_92883_(PoseStack pose, String text, float x, float y, int color) { return draw(pose, text, x, y, color); }
    /** Width in pixels: 6 per character (no glyph metrics). */
    public int width(String text) { return text == null ? 0 : text.length() * 6; }
    public int width(Component text) { return width(text.getString()); }
}
