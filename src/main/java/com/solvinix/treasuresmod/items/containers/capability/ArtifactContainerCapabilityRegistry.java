/*
 * Registers the artifact container capability with Forge. It pairs the interface with an NBT
 * storage and a factory whose default data has zero slots.
 */
package com.solvinix.treasuresmod.items.containers.capability;

import net.minecraftforge.common.capabilities.CapabilityManager;

public class ArtifactContainerCapabilityRegistry {
    public static void register() {
        CapabilityManager.INSTANCE.register(
                IArtifactContainerData.class,
                new ArtifactContainerStorage(),
                () -> new ArtifactContainerData(0)
        );
    }
}
