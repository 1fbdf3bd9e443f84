/*
 * Defines container_kzs5 with the integer 5 and one negative stat, MOVE_SPEED_PERCENT at -5, and
 * gives it a fixed internal protection.
 */
package com.solvinix.treasuresmod.items.containers;

import com.solvinix.treasuresmod.items.artefacts.ArtifactProperties;
import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;

import net.minecraft.item.ItemStack;

import static com.solvinix.treasuresmod.items.artefacts.ArtifactStat.*;

public class ItemArtifactContainerKZS5 extends ItemArtifactContainerBase {

    public ItemArtifactContainerKZS5() {
        super("container_kzs5", 5, new ArtifactProperties()
                .with(MOVE_SPEED_PERCENT, -5)
        );
    }

    @Override
    public double getInternalProtection(ItemStack itemStack) {
        // The value is 0.65, a rise of 0.1 over container_kzs4's 0.55, and the stack is ignored.
        return 0.65D;
    }
}
