package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import net.minecraftforge.items.CapabilityItemHandler;
import standin.ModLoader;

/**
 * Stand-in for Forge's CapabilityManager, written from this mod's calls. register makes the
 * type's Capability and fills every static @CapabilityInject field for that type in the mod's
 * classes and in Forge's own (CapabilityItemHandler), final ones too.
 */
public enum CapabilityManager {
    INSTANCE;

    /** The names of the types registered so far. */
    private final Set<String> registered = new HashSet<>();

    /** The storage and factory are not kept: the mod saves through its providers and never asks a capability for either. */
    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        String name = type.getName();
        if (!registered.add(name)) {
            throw new IllegalArgumentException("Capability " + name + " is already registered");
        }
        Capability<T> cap = new Capability<>(name);
        List<Class<?>> classes = new ArrayList<>(ModLoader.modClasses());
        classes.add(CapabilityItemHandler.class);
        for (Class<?> c : classes) {
            for (Field f : c.getDeclaredFields()) {
                CapabilityInject inject = f.getAnnotation(CapabilityInject.class);
                if (inject != null && inject.value() == type && Modifier.isStatic(f.getModifiers())) {
                    setStatic(f, cap);
                }
            }
        }
    }

    /** Writes a static field, final or not. The class is initialized first so its initializer cannot overwrite the value. */
    private static void setStatic(Field f, Object value) {
        try {
            Class.forName(f.getDeclaringClass().getName(), true, f.getDeclaringClass().getClassLoader());
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Object unsafe = theUnsafe.get(null);
            Object base = unsafeClass.getMethod("staticFieldBase", Field.class).invoke(unsafe, f);
            long offset = (Long) unsafeClass.getMethod("staticFieldOffset", Field.class).invoke(unsafe, f);
            unsafeClass.getMethod("putObjectVolatile", Object.class, long.class, Object.class).invoke(unsafe, base, offset, value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot inject " + f, e);
        }
    }
}
