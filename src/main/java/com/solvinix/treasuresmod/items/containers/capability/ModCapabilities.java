/*
 * Registers the player container capability with Forge. It uses PlayerContainerStorage for NBT and
 * a constructor reference as the default factory. The static handle is filled by injection once
 * registration happens.
 */
package com.solvinix.treasuresmod.items.containers.capability;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;

/**
 * Holds and registers the player container capability.
 */
public class ModCapabilities {

    /**
     * Stays null until registration. Handlers and providers compare against this handle.
     */
    @CapabilityInject(IPlayerContainerData.class)
    public static Capability<IPlayerContainerData> PLAYER_CONTAINER_CAP = null;

    /**
     * Register the player container capability with Forge.
     */
    public static void register() {
        CapabilityManager.INSTANCE.register(
                IPlayerContainerData.class,
                new PlayerContainerStorage(),
                PlayerContainerData::new
        );
    }
}
