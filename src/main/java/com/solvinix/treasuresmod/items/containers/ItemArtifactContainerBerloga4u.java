/*
 * Defines the container_berloga4u item, whose base constructor gets the name, the integer 4 and
 * one stat, MOVE_SPEED_PERCENT at 5, and reports a fixed internal protection.
 */
package com.solvinix.treasuresmod.items.containers;

import com.solvinix.treasuresmod.items.artefacts.ArtifactProperties;
import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;

import net.minecraft.item.ItemStack;

import static com.solvinix.treasuresmod.items.artefacts.ArtifactStat.*;

public class ItemArtifactContainerBerloga4u extends ItemArtifactContainerBase {

    public ItemArtifactContainerBerloga4u() {
        super("container_berloga4u", 4,
                new ArtifactProperties()
                        .with(MOVE_SPEED_PERCENT, 5)
        );
    }

    @Override
    public double getInternalProtection(ItemStack itemStack) {
        // The value is 0.6 for any stack and is the same as for container_berloga6u.
        return 0.6D;
    }
}
