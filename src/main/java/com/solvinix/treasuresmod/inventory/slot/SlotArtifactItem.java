package com.solvinix.treasuresmod.inventory.slot;

import com.solvinix.treasuresmod.items.artefacts.IArtifact;
import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Artifact slot of the artifact manager. A disabled slot is hidden and takes nothing; an enabled
 * one takes a single artifact. Containers are artifacts too, but they only go to slot 0.
 */
public class SlotArtifactItem extends SlotItemHandler {

    private boolean enabled = true;

    public SlotArtifactItem(IItemHandler handler, int index, int x, int y) {
        super(handler, index, x, y);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Not client-only as in the parent: the server container asks it too.
     */
    @Override
    public boolean func_111238_b() {
        return enabled;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        if (!enabled || stack.func_190926_b()) return false;
        if (!(stack.func_77973_b() instanceof IArtifact) || stack.func_77973_b() instanceof ItemArtifactContainerBase) {
            return false;
        }
        return super.func_75214_a(stack);
    }

    @Override
    public int func_75219_a() {
        return 1;
    }
}
