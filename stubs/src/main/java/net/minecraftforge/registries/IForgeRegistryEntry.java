package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

/** Stand-in for Forge's IForgeRegistryEntry, written from this mod's calls. */
public interface IForgeRegistryEntry<V> {

    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();

    @SuppressWarnings("unchecked")
    public static class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {
        private ResourceLocation registryName;

        /** A name without a domain takes the mod that is loading (or "minecraft"), as in Forge. */
        public final T setRegistryName(String name) {
            int colon = name.lastIndexOf(':');
            // Unlike Forge, a leading colon here gives an empty domain rather than the loading
            // mod's, and no warning is logged when the domain differs from that mod.
            if (colon >= 0) return setRegistryName(new ResourceLocation(name.substring(0, colon), name.substring(colon + 1)));
            return setRegistryName(new ResourceLocation(standin.ModLoader.activeModId(), name));
        }

        public final T setRegistryName(String modID, String name) {
            return setRegistryName(new ResourceLocation(modID, name));
        }

        @Override
        public final T setRegistryName(ResourceLocation name) {
            if (registryName != null) {
                throw new IllegalStateException("Attempted to set registry name with existing registry name! New: "
                        + name + " Old: " + registryName);
            }
            registryName = name;
            return (T) this;
        }

        @Override
        public final ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}
