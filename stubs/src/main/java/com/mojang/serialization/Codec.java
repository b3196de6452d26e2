// Stand-in for Mojang's Codec (see README): decodes a value from plain data. The input is what the
// host parsed (maps, lists, strings, numbers); there are no DynamicOps.
package com.mojang.serialization;

import java.util.Map;

@FunctionalInterface
public interface Codec<A> {
    /**
     * Returns the value itself; Mojang's returns a DataResult.
     */
    A decode(Object input);

    /** A field of a map input decoded with this codec. */
    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(in -> in instanceof Map<?, ?> m && m.containsKey(name) ? decode(m.get(name)) : null); }
}
