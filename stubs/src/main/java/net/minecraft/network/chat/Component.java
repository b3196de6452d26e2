// Stand-in for Minecraft's Component (see README): text with a style; getString gives the plain text.
package net.minecraft.network.chat;

public interface Component {
    /** The plain text of this component and its siblings (translation keys stay as keys: no language files). */
    default String getString() { return ""; }
    default Style getStyle() { return Style.EMPTY; }

    static MutableComponent literal(String text) { return new MutableComponent(text, null, new Object[0]); }
    static MutableComponent translatable(String key) { return new MutableComponent(null, key, new Object[0]); }
    static MutableComponent empty() { return literal(""); }
    static Component nullToEmpty(String text) { return text != null ? literal(text) : empty(); }
    static MutableComponent m_237115_(String key) { return translatable(key); }
    static Component m_130674_(String text) { return nullToEmpty(text); }
}
