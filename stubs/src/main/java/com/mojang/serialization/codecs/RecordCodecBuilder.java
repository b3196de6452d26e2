// Stand-in for Mojang's RecordCodecBuilder (see README): builds a codec whose decode reads each
// grouped field from the input and passes them to the record's constructor.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.Codec;
import java.util.function.Function;

/**
 * Its codec only decodes a plain input, without the real codec's DynamicOps, DataResult or
 * encoding, and group takes one field where the real one takes many.
 */
public class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    private final Function<Object, F> decoder;

    public RecordCodecBuilder(Function<Object, F> decoder) { this.decoder = decoder; }

    public F decode(Object input) { return decoder.apply(input); }
    public static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> box) { return (RecordCodecBuilder<O, F>) box; }
    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        RecordCodecBuilder<O, O> b = unbox(builder.apply(new Instance<>()));
        return b::decode;
    }

    public static class Mu<O> implements K1 {}

    public static class Instance<O> implements Applicative<RecordCodecBuilder.Mu<O>, Instance.Mu<O>> {
        public Instance() {}
        public <T1> Products.P1<RecordCodecBuilder.Mu<O>, T1> group(App<RecordCodecBuilder.Mu<O>, T1> t1) { return new Products.P1<>(t1); }
        @Override public <T, R> App<RecordCodecBuilder.Mu<O>, R> map(Function<? super T, ? extends R> func, App<RecordCodecBuilder.Mu<O>, T> ts) {
            RecordCodecBuilder<O, T> b = unbox(ts);
            return new RecordCodecBuilder<O, R>(in -> func.apply(b.decode(in)));
        }
        public static class Mu<O> implements Applicative.Mu {}
    }
}
