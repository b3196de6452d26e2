// Stand-in for Minecraft's MutableComponent (see README): literal or translatable text, style and siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    public MutableComponent(String text, String key, Object[] args) { this.text = text; this.key = key; this.args = args; }

    /** Literal text, or the key (no language files) with %s / %1$s filled from the arguments. */
    public String getContents() {
        if (key == null) return text;
        StringBuilder sb = new StringBuilder();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("%(?:(\\d+)\\$)?([sd%])").matcher(key);
        int next = 0, last = 0;
        while (m.find()) {
            sb.append(key, last, m.start());
            last = m.end();
            if (m.group(2).equals("%")) { sb.append('%'); continue; }
            int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            Object a = i < args.length ? args[i] : "";
            sb.append(a instanceof Component c ? c.getString() : String.valueOf(a));
        }
        return sb.append(key.substring(last)).toString();
    }
    @Override public String getString() { StringBuilder sb = new StringBuilder(getContents()); for (Component c : siblings) sb.append(c.getString()); return sb.toString(); }
    @Override public Style getStyle() { return style; }
    public MutableComponent append(Component c) { siblings.add(c); return this; }
    public MutableComponent append(String s) { return append(Component.literal(s)); }
    public MutableComponent m_130946_(String s) { return append(s); }
    public MutableComponent withStyle(ChatFormatting f) { style = style.applyFormat(f); return this; }
    public MutableComponent m_130940_(ChatFormatting f) { return withStyle(f); }
    @Override public String toString() { return getString(); }
    /**
     * Only the plain text is compared here, so style is ignored, unlike Minecraft, which also
     * compares contents, siblings and style.
     */
    @Override public boolean equals(Object o) { return o instanceof MutableComponent m && m.getString().equals(getString()); }
    @Override public int hashCode() { return getString().hashCode(); }
}
