/*
 * Holds an artifact container's item slots and an adjustable active-slot limit, and writes every
 * change in an active slot back into the owning stack's NBT. All writes go through the inner
 * ItemStackHandler. Its change hook serializes this whole object under the "ArtifactContainer"
 * key, which is the key the provider reads when it is built. The owner starts as an empty stack,
 * so setContainerItem must be called before any change is saved.
 */
package com.solvinix.treasuresmod.items.containers.capability;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;

public class ArtifactContainerData implements IArtifactContainerData {
    private final int maxSlots;
    private int activeSlots;
    private final ItemStackHandler artifacts;
    private ItemStack containerStack = ItemStack.field_190927_a;

    public ArtifactContainerData(int maxSlots) {
        // Negative sizes become zero, so the handler below never gets a negative slot count.
        this.maxSlots = Math.max(0, maxSlots);
        // All slots start active until deserializeNBT or setActiveSlots lowers the limit.
        this.activeSlots = this.maxSlots;
        this.artifacts = new ItemStackHandler(this.maxSlots) {
            @Override
            protected void onContentsChanged(int slot) {
                // Changes in slots at or above the active limit are not written back to the stack.
                // For example, with 6 slots and 4 active, a change in slot 5 returns here.
                if (slot >= activeSlots) return;

                if (!containerStack.func_190926_b()) {
                    // The stack's existing tag is reused when present, so its other keys survive
                    // and only the ArtifactContainer entry is replaced.
                    NBTTagCompound containerTag = containerStack.func_77942_o() ? containerStack.func_77978_p() : new NBTTagCompound();
                    // Stored in the same format the provider reads back from the stack
                    containerTag.func_74782_a("ArtifactContainer", ArtifactContainerData.this.serializeNBT());
                    containerStack.func_77982_d(containerTag);
                }
            }

            @Override
            public boolean isItemValid(int slot, ItemStack stack) {
                // Insertion is accepted by slot index only, never by what the offered stack is,
                // and only into active slots.
                return slot < activeSlots;
            }
        };
    }

    @Override public int getMaxSlots() { return maxSlots; }
    @Override public int getActiveSlots() { return activeSlots; }
    /**
     * The value is clamped into 0..maxSlots. With maxSlots 4, setActiveSlots(7) stores 4 and
     * setActiveSlots(-2) stores 0. Items already in slots past the new limit stay in the handler.
     */
    @Override public void setActiveSlots(int slots) { this.activeSlots = Math.min(maxSlots, Math.max(0, slots)); }
    @Override public IItemHandlerModifiable getArtifactsHandler() { return artifacts; }
    @Override public void setContainerItem(ItemStack stack) { this.containerStack = stack; }
    @Override public ItemStack getContainerItem() { return containerStack; }

    public NBTTagCompound serializeNBT() {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74768_a("maxSlots", maxSlots);
        tag.func_74768_a("activeSlots", activeSlots);
        tag.func_74782_a("artifacts", artifacts.serializeNBT());
        return tag;
    }

    /**
     * The saved maxSlots is never read back, so capacity always comes from the constructor and the
     * saved activeSlots is clamped to it. Type id 3 is an int tag and 10 a compound. A missing or
     * wrongly typed entry leaves that part unchanged.
     */
    public void deserializeNBT(NBTTagCompound tag) {
        if (tag.func_150297_b("activeSlots", 3)) {
            setActiveSlots(tag.func_74762_e("activeSlots"));
        }
        if (tag.func_150297_b("artifacts", 10)) {
            artifacts.deserializeNBT(tag.func_74775_l("artifacts"));
        }
    }
}
