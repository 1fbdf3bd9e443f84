/*
 * Holds the artifact container capability handle, which stays null until Forge injects it once the
 * capability is registered.
 */
package com.solvinix.treasuresmod.items.containers.capability;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;

public class CapabilityArtifactContainer {
    @CapabilityInject(IArtifactContainerData.class)
    public static final Capability<IArtifactContainerData> ARTIFACT_CONTAINER_CAP = null;
}
