package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Forge's EventBus, written from this mod's calls. register takes an object (its
 * non-static @SubscribeEvent methods) or a Class (its static ones); post runs every handler whose
 * parameter type the event is an instance of, by priority and then in registration order.
 */
public class EventBus {

    private static final class Listener {
        final Object target;
        final Method method;
        final Class<?> eventType;
        final Class<?> genericType;
        final SubscribeEvent info;

        Listener(Object target, Method method, Class<?> genericType, SubscribeEvent info) {
            this.target = target;
            this.method = method;
            this.eventType = method.getParameterTypes()[0];
            this.genericType = genericType;
            this.info = info;
        }
    }

    /** The registered targets (each once), and all their listeners by priority, in registration order within one. */
    private final Set<Object> targets = Collections.newSetFromMap(new IdentityHashMap<>());
    private Listener[] listeners = new Listener[0];

    public void register(Object target) {
        if (!targets.add(target)) return;
        boolean statics = target instanceof Class;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        List<Listener> found = new ArrayList<>();
        for (Method m : cls.getMethods()) {
            SubscribeEvent info = m.getAnnotation(SubscribeEvent.class);
            if (info == null || Modifier.isStatic(m.getModifiers()) != statics) continue;
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take one Event");
            }
            m.setAccessible(true);
            found.add(new Listener(statics ? null : target, m, genericArgument(m), info));
        }
        List<Listener> all = new ArrayList<>(Arrays.asList(listeners));
        all.addAll(found);
        all.sort(Comparator.comparingInt(l -> l.info.priority().ordinal()));  // stable: registration order within a priority
        listeners = all.toArray(new Listener[0]);
    }

    /** Runs the event through its handlers; answers whether it ended up canceled. */
    public boolean post(Event event) {
        for (Listener l : listeners) {
            if (!l.eventType.isInstance(event)) continue;
            if (l.genericType != null && ((GenericEvent<?>) event).getGenericType() != l.genericType) continue;
            if (event.isCanceled()) continue;
            try {
                l.method.invoke(l.target, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }

    /** The type argument of a GenericEvent parameter (Register<Item> -> Item), or null for any. */
    private static Class<?> genericArgument(Method m) {
        if (!GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0])) return null;
        Type t = m.getGenericParameterTypes()[0];
        if (!(t instanceof ParameterizedType)) return null;
        Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
        if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
        return arg instanceof Class ? (Class<?>) arg : null;
    }
}
