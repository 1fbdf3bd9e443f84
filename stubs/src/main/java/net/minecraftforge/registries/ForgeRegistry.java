package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

/** Stand-in for Forge's ForgeRegistry, written from this mod's calls: names, numeric ids, registration order. */
public class ForgeRegistry<V extends IForgeRegistryEntry<V>> extends RegistryNamespaced<ResourceLocation, V>
        implements IForgeRegistry<V> {
    private final Class<V> type;
    private final Map<ResourceLocation, V> byName = new LinkedHashMap<ResourceLocation, V>();
    private final Map<V, Integer> ids = new IdentityHashMap<V, Integer>();

    public ForgeRegistry(Class<V> type) {
        this.type = type;
    }

    @Override
    public Class<V> getRegistrySuperType() {
        return type;
    }

    /** As in Forge: the same object under the same name again is ignored; any other clash throws. */
    @Override
    public void register(V value) {
        // Never locked here; Forge rejects additions once its registry is locked.
        ResourceLocation name = value.getRegistryName();
        if (name == null) throw new NullPointerException("Can't use a null-name for the registry, object " + value);
        V old = byName.get(name);
        if (old == value) return;
        if (old != null) {
            throw new IllegalArgumentException("The name " + name + " has been registered twice, for " + old + " and " + value + ".");
        }
        if (ids.containsKey(value)) {
            throw new IllegalArgumentException("The object " + value + " has been registered twice, using the names "
                    + getKey(value) + " and " + name + ".");
        }
        byName.put(name, value);
        ids.put(value, values.size());
        values.add(value);
    }

    @Override
    @SafeVarargs
    public final void registerAll(V... all) {
        for (V v : all) register(v);
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return byName.containsKey(key);
    }

    @Override
    public V getValue(ResourceLocation key) {
        // A missing name gives null here; Forge gives the registry's default value, if any.
        return byName.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        // An unregistered value gives null; Forge gives the default key.
        return ids.containsKey(value) ? value.getRegistryName() : null;
    }

    @Override
    public List<V> getValues() {
        return new ArrayList<V>(values);
    }

    /** Numeric id, stable within a run (registration order); -1 when not registered. */
    public int getID(V value) {
        Integer id = ids.get(value);
        return id == null ? -1 : id;
    }

    public V getValue(int id) {
        return id >= 0 && id < values.size() ? values.get(id) : null;
    }
}
