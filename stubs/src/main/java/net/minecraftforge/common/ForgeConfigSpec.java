// Stand-in for Forge's config spec (see README): values with defaults and ranges; readable once loaded.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    public final List<ConfigValue<?>> values;
    private boolean loaded;
    public ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }
    /** Loads every value with its default, as a fresh config file would. */
    public void loadDefaults() { values.forEach(v -> v.reset()); loaded = true; }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "", translation;
        public Builder() {}
        public Builder comment(String... lines) { comment = String.join("\n", lines); return this; }
        public Builder translation(String key) { translation = key; return this; }
        public Builder push(String name) { path.addAll(Arrays.asList(name.split("\\."))); return this; }
        public Builder pop() { return pop(1); }
        /**
         * Popping more names than were pushed throws IndexOutOfBoundsException from the list here,
         * while Forge checks first and throws IllegalArgumentException.
         */
        public Builder pop(int count) { for (int i = 0; i < count; i++) path.remove(path.size() - 1); return this; }
        <V, C extends ConfigValue<V>> C add(C value) { values.add(value); comment = ""; translation = null; return value; }
        List<String> at(String name) { List<String> p = new ArrayList<>(path); p.add(name); return p; }
        public DoubleValue defineInRange(String name, double def, double min, double max) { return add(new DoubleValue(this, at(name), () -> def, min, max)); }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(new ArrayList<>(values)); }
        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T o = consumer.apply(this);
            return Pair.of(o, build());
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path; private final Supplier<T> defaultSupplier; private final Comparable<? super T>[] range;
        public final String comment, translation;
        private T value; private boolean loaded;
        @SafeVarargs
        public ConfigValue(Builder parent, List<String> path, Supplier<T> defaultSupplier, Comparable<? super T>... range) {
            this.path = path; this.defaultSupplier = defaultSupplier; this.range = range;
            this.comment = parent.comment; this.translation = parent.translation;
        }
        public T getDefault() { return defaultSupplier.get(); }
        public T get() {
            if (!loaded) throw new IllegalStateException("Cannot get config value before config is loaded: " + String.join(".", path));
            return value;
        }
        /** Sets a value read from the file; out-of-range values fall back to the default. */
        public void set(T v) {
            // Forge's ConfigValue.set writes the value through to the config with no range check,
            // while this stub checks the range as the value is set.
            if (range != null && range.length == 2 && range[0] != null && (range[0].compareTo(v) > 0 || range[1].compareTo(v) < 0)) v = getDefault();
            value = v; loaded = true;
        }
        void reset() { value = getDefault(); loaded = true; }
    }
    public static class DoubleValue extends ConfigValue<Double> {
        public DoubleValue(Builder b, List<String> path, Supplier<Double> d, double min, double max) { super(b, path, d, min, max); }
    }
}
