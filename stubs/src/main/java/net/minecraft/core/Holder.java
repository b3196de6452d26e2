// Stand-in for Minecraft's Holder (see README): a reference to a registry value.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

public interface Holder<T> {
    default T value() { return null; }
    default boolean is(TagKey<T> tag) { return tag.contains(value()); }
    default boolean m_203656_(TagKey<T> tag) { return is(tag); }

    static <T> Holder<T> direct(T value) { return new Direct<>(value); }

    class Direct<T> implements Holder<T> {
        private final T value;
        public Direct(T value) { this.value = value; }
        @Override public T value() { return value; }
    }
}
