// Stand-in for Mojang's MapCodec (see README): decodes one field of a map input.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public class MapCodec<A> {
    private final Function<Object, A> decoder;
    public MapCodec(Function<Object, A> decoder) { this.decoder = decoder; }
    public A decode(Object input) { return decoder.apply(input); }
    /**
     * The getter is dropped; Mojang's keeps it for encoding.
     */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(decoder); }
}
