/*
 * Defines the container_bag item from its name, the integer 2 and a single positive stat,
 * MOVE_SPEED_PERCENT at 10, and gives it a constant internal protection.
 */
package com.solvinix.treasuresmod.items.containers;

import com.solvinix.treasuresmod.items.artefacts.ArtifactProperties;
import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;

import net.minecraft.item.ItemStack;

import static com.solvinix.treasuresmod.items.artefacts.ArtifactStat.*;

public class ItemArtifactContainerBag extends ItemArtifactContainerBase {

    public ItemArtifactContainerBag() {
        super("container_bag", 2,
                new ArtifactProperties()
                        .with(MOVE_SPEED_PERCENT, 10)
        );
    }

    @Override
    public double getInternalProtection(ItemStack itemStack) {
        // The value is 0.5 whatever stack is passed in, because the argument is unused.
        return 0.5D;
    }
}
