// Stand-in for Minecraft's InteractionResultHolder (see README): a result and the object it carries.
package net.minecraft.world;

/**
 * Keeps only the object: the result argument is dropped, unlike Minecraft, where the holder keeps
 * it for getResult.
 */
public class InteractionResultHolder<T> {
    private final T object;

    public InteractionResultHolder(InteractionResult result, T object) { this.object = object; }

    public T getObject() { return object; }
    public static <T> InteractionResultHolder<T> success(T o) { return new InteractionResultHolder<>(InteractionResult.SUCCESS, o); }
    public static <T> InteractionResultHolder<T> consume(T o) { return new InteractionResultHolder<>(InteractionResult.CONSUME, o); }
    public static <T> InteractionResultHolder<T> pass(T o) { return new InteractionResultHolder<>(InteractionResult.PASS, o); }
    public static <T> InteractionResultHolder<T> fail(T o) { return new InteractionResultHolder<>(InteractionResult.FAIL, o); }
    public static <T> InteractionResultHolder<T> sidedSuccess(T o, boolean client) { return client ? success(o) : consume(o); }
    public static <T> InteractionResultHolder<T> m_19096_(T o) { return consume(o); }
    public static <T> InteractionResultHolder<T> m_19100_(T o) { return fail(o); }
    public static <T> InteractionResultHolder<T> m_19092_(T o, boolean client) { return sidedSuccess(o, client); }
}
