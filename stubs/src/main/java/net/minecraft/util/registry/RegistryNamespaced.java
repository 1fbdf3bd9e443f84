package net.minecraft.util.registry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/** Stand-in for Minecraft's RegistryNamespaced, written from this mod's calls (Forge's registries extend it). */
public class RegistryNamespaced<K, V> implements Iterable<V> {
    /** The values in registration order; a value's index is its numeric id. */
    protected final List<V> values = new ArrayList<V>();

    /** getRandomObject: null when empty */
    public V func_186801_a(Random rand) {
        return values.isEmpty() ? null : values.get(rand.nextInt(values.size()));
    }

    /** Over a copy, so registering while iterating is safe. */
    @Override
    public Iterator<V> iterator() {
        return new ArrayList<V>(values).iterator();
    }
}
