/*
 * Wraps a modifiable item handler and exposes only its first activeSlots slots, so one backing
 * inventory can be shown with a smaller slot count. Each IItemHandler call checks the slot against
 * activeSlots, then either forwards it to the delegate or answers as an empty slot that accepts
 * nothing. setDelegate replaces the backing handler and the visible count together, so callers
 * keep one wrapper instance across resizes.
 */
package com.solvinix.treasuresmod.inventory;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

/**
 * IItemHandler-фасад, который отдаёт первые activeSlots слотов из delegate.
 * При смене диапазона просто меняет delegate/activeSlots.
 */
public class ForwardingResizableHandler implements IItemHandler, IItemHandlerModifiable {
    /**
     * Backing handler; slot numbers pass to it unchanged, so visible slot i is delegate slot i.
     */
    private IItemHandlerModifiable delegate;
    private int activeSlots;

    public ForwardingResizableHandler(IItemHandlerModifiable delegate, int activeSlots) {
        this.delegate = delegate;
        this.activeSlots = activeSlots;
    }

    /**
     * Swaps handler and count in one step; with activeSlots 9 the wrapper then shows delegate
     * slots 0 to 8.
     */
    public void setDelegate(IItemHandlerModifiable delegate, int activeSlots) {
        this.delegate = delegate;
        this.activeSlots = activeSlots;
    }

    public IItemHandlerModifiable getDelegate() {
        return delegate;
    }

    public int getActiveSlots() {
        return activeSlots;
    }

    @Override
    public int getSlots() {
        return activeSlots; // видим только активный диапазон
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        if (slot >= activeSlots) return ItemStack.field_190927_a;
        return delegate.getStackInSlot(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        // A hidden slot accepts nothing: the whole stack comes back as the remainder, the same
        // answer a slot that rejects the item gives.
        if (slot >= activeSlots) return stack;
        return delegate.insertItem(slot, stack, simulate);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (slot >= activeSlots) return ItemStack.field_190927_a;
        return delegate.extractItem(slot, amount, simulate);
    }

    @Override
    public int getSlotLimit(int slot) {
        // Limit 0 for hidden slots, matching the empty stacks they report.
        if (slot >= activeSlots) return 0;
        return delegate.getSlotLimit(slot);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        if (slot >= activeSlots) return;
        delegate.setStackInSlot(slot, stack);
    }
}
