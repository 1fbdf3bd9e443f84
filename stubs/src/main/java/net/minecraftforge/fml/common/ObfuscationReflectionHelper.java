package net.minecraftforge.fml.common;

import java.lang.reflect.Field;

/** Stand-in for FML's ObfuscationReflectionHelper, written from this mod's calls: reads a private field by the first of its names that exists. */
public class ObfuscationReflectionHelper {

    @SuppressWarnings("unchecked")
    public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, String... fieldNames) {
        for (String name : fieldNames) {
            try {
                Field f = classToAccess.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(instance);
            } catch (NoSuchFieldException e) {
                // try the next name
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        throw new RuntimeException("No field " + String.join("/", fieldNames) + " in " + classToAccess.getName());
    }
}
