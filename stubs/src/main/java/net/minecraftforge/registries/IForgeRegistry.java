package net.minecraftforge.registries;

import java.util.List;
import net.minecraft.util.ResourceLocation;

/** Stand-in for Forge's IForgeRegistry, written from this mod's calls. */
public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> extends Iterable<V> {

    Class<V> getRegistrySuperType();

    void register(V value);

    @SuppressWarnings("unchecked")
    void registerAll(V... values);

    boolean containsKey(ResourceLocation key);

    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    List<V> getValues();
}
