/*
 * Defines container_sport_bag with the integer 5 and one stat, MOVE_SPEED_PERCENT at 25, and gives
 * it a fixed internal protection.
 */
package com.solvinix.treasuresmod.items.containers;

import com.solvinix.treasuresmod.items.artefacts.ArtifactProperties;
import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;

import net.minecraft.item.ItemStack;

import static com.solvinix.treasuresmod.items.artefacts.ArtifactStat.*;

public class ItemArtifactContainerSportBag extends ItemArtifactContainerBase {

    public ItemArtifactContainerSportBag() {
        super("container_sport_bag", 5, new ArtifactProperties()
            .with(MOVE_SPEED_PERCENT, 25)
        );
    }

    @Override
    public double getInternalProtection(ItemStack itemStack) {
        // The value is 0.5 regardless of the stack, the same as container_bag.
        return 0.5D;
    }



}
