/*
 * Defines the container_atlet item by handing the base constructor its name, the integer 9 and one
 * stat, MOVE_SPEED_PERCENT at -80, and by reporting a fixed internal protection.
 */
package com.solvinix.treasuresmod.items.containers;

import com.solvinix.treasuresmod.items.artefacts.ArtifactProperties;
import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;

import net.minecraft.item.ItemStack;

import static com.solvinix.treasuresmod.items.artefacts.ArtifactStat.*;

public class ItemArtifactContainerAtlet extends ItemArtifactContainerBase {

    public ItemArtifactContainerAtlet() {
        super("container_atlet", 9,
                new ArtifactProperties()
                        .with(MOVE_SPEED_PERCENT, -80)
        );
    }

    @Override
    public double getInternalProtection(ItemStack itemStack) {
        // The value is 0.25 for every stack, because the ItemStack argument is never read.
        return 0.25D;
    }
}
