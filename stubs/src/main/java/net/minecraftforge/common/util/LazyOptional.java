// Stand-in for Forge's LazyOptional (see README): a value resolved once from its supplier, or empty.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Function;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private final NonNullSupplier<T> supplier;
    private T resolved;
    private boolean valid = true;

    public LazyOptional(NonNullSupplier<T> supplier) { this.supplier = supplier; }
    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }
    public static <T> LazyOptional<T> empty() { return EMPTY.cast(); }
    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    private T value() {
        if (!valid || supplier == null) return null;
        // A null from the supplier is treated as empty and asked for again on the next call, while
        // Forge throws IllegalStateException.
        if (resolved == null) resolved = supplier.get();
        return resolved;
    }
    public boolean isPresent() { return value() != null; }
    public void ifPresent(NonNullConsumer<? super T> consumer) { T v = value(); if (v != null) consumer.accept(v); }
    public Optional<T> resolve() { return Optional.ofNullable(value()); }
    public T orElse(T other) { T v = value(); return v != null ? v : other; }
    public <U> Optional<U> map(Function<? super T, ? extends U> f) { return resolve().map(f); }
}
