// Stand-in for the Forge and NeoForge event buses (see README): one plain bus serves both loaders.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

/** Listeners are kept with their event type and priority (0 highest .. 4 lowest); post runs them in priority order. */
public class Bus implements net.minecraftforge.eventbus.api.IEventBus, net.neoforged.bus.api.IEventBus {
    public static class Listener {
        public final Class<?> type; public final int priority; public final boolean receiveCanceled; public final Consumer<Object> call; public final Object owner;
        public Listener(Class<?> type, int priority, boolean receiveCanceled, Consumer<Object> call, Object owner) {
            this.type = type; this.priority = priority; this.receiveCanceled = receiveCanceled; this.call = call; this.owner = owner;
        }
    }
    public final List<Listener> listeners = new ArrayList<>();
    public final String name;
    public Bus(String name) { this.name = name; }

    public void add(Class<?> type, int priority, boolean receiveCanceled, Consumer<?> call, Object owner) {
        @SuppressWarnings("unchecked") Consumer<Object> c = (Consumer<Object>) call;
        listeners.add(new Listener(type, priority, receiveCanceled, c, owner));
        listeners.sort(Comparator.comparingInt(l -> l.priority));
    }

    /** The event type of a lambda or method reference listener. */
    public static Class<?> typeOf(Consumer<?> c) {
        Class<?> t = TypeResolver.resolveRawArgument(Consumer.class, c.getClass());
        if (t == TypeResolver.Unknown.class) throw new IllegalArgumentException("cannot tell the event type of " + c);
        return t;
    }

    /** Object: its non-static @SubscribeEvent methods; Class: its static ones. */
    public void register(Object target) {
        // Registering the same target again adds its listeners again here, where Forge and
        // NeoForge return early for a target already registered.
        boolean statics = target instanceof Class;
        Class<?> c = statics ? (Class<?>) target : target.getClass();
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Method m : k.getDeclaredMethods()) {
                // A method taking other than one argument is skipped here, and its argument type
                // is not checked to be an event; Forge and NeoForge throw IllegalArgumentException
                // for either.
                if (Modifier.isStatic(m.getModifiers()) != statics || m.getParameterCount() != 1) continue;
                int prio; boolean rc;
                net.minecraftforge.eventbus.api.SubscribeEvent f = m.getAnnotation(net.minecraftforge.eventbus.api.SubscribeEvent.class);
                net.neoforged.bus.api.SubscribeEvent n = m.getAnnotation(net.neoforged.bus.api.SubscribeEvent.class);
                if (f != null) { prio = f.priority().ordinal(); rc = f.receiveCanceled(); }
                else if (n != null) { prio = n.priority().ordinal(); rc = n.receiveCanceled(); }
                else continue;
                m.setAccessible(true);
                Object self = statics ? null : target;
                add(m.getParameterTypes()[0], prio, rc, e -> invoke(m, self, e), target);
            }
        }
    }

    static void invoke(Method m, Object self, Object event) {
        try { m.invoke(self, event); }
        catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error r) throw r;
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) { throw new RuntimeException(e); }
    }

    /** Runs the listeners of the event's type; true when the event ended canceled. */
    public boolean fire(Object event) {
        for (Listener l : new ArrayList<>(listeners)) {
            if (!l.type.isInstance(event)) continue;
            if (canceled(event) && !l.receiveCanceled) continue;
            l.call.accept(event);
        }
        return canceled(event);
    }

    static boolean canceled(Object e) {
        if (e instanceof net.minecraftforge.eventbus.api.Event f) return f.isCanceled();
        return e instanceof net.neoforged.bus.api.Event n && n.isCanceled();
    }

    // Forge
    public void addListener(Consumer consumer) { add(typeOf(consumer), 2, false, consumer, consumer); }
    public <T extends net.minecraftforge.eventbus.api.Event> void addListener(net.minecraftforge.eventbus.api.EventPriority p, Consumer<T> c) { add(typeOf(c), p.ordinal(), false, c, c); }
    public <T extends net.minecraftforge.eventbus.api.Event> void addListener(net.minecraftforge.eventbus.api.EventPriority p, boolean rc, Consumer<T> c) { add(typeOf(c), p.ordinal(), rc, c, c); }
    public <T extends net.minecraftforge.eventbus.api.Event> void addListener(net.minecraftforge.eventbus.api.EventPriority p, boolean rc, Class<T> type, Consumer<T> c) { add(type, p.ordinal(), rc, c, c); }
    public boolean post(net.minecraftforge.eventbus.api.Event event) { return fire(event); }
    // NeoForge
    public <T extends net.neoforged.bus.api.Event> void addListener(Class<T> type, Consumer<T> c) { add(type, 2, false, c, c); }
    public <T extends net.neoforged.bus.api.Event> T post(T event) { fire(event); return event; }
}
