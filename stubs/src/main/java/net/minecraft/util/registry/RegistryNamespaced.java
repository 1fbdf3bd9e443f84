package net.minecraft.util.registry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/** Stand-in for Minecraft's RegistryNamespaced, written from this mod's calls (Forge's registries extend it). */
public class RegistryNamespaced<K, V> implements Iterable<V> {
    private final List<V> values = new ArrayList<V>();

    /** getRandomObject: null when empty */
    public V func_186801_a(Random rand) {
        return values.isEmpty() ? null : values.get(rand.nextInt(values.size()));
    }

    @Override
    public Iterator<V> iterator() {
        return values.iterator();
    }
}
