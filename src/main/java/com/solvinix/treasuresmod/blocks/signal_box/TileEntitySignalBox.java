/*
 * Each IInventory slot call is forwarded to one 27-slot ItemStackHandler, so the box's container
 * and SignalSpawner see the same stacks. Any change made through the handler calls func_70296_d on
 * the tile. The reach check compares squared distance to the block centre. The field accessors
 * report no fields, and the open and close hooks do nothing.
 */
package com.solvinix.treasuresmod.blocks.signal_box;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.items.ItemStackHandler;

/**
 * The signal box's 27 slots, as an IInventory for SignalSpawner and the box's container. The
 * stacks are kept in an ItemStackHandler and saved with the world under "Items".
 */
public class TileEntitySignalBox extends TileEntity implements IInventory {

    private static final int SIZE = 27;

    private final ItemStackHandler items = new ItemStackHandler(SIZE) {
        @Override
        protected void onContentsChanged(int slot) {
            // Runs after each change made through the handler, including every set in func_70304_b
            // and func_174888_l. Clearing the box thus fires it 27 times.
            func_70296_d();
        }
    };

    @Override
    public int func_70302_i_() {
        return SIZE;
    }

    @Override
    public boolean func_191420_l() {
        // The first non-empty slot ends the scan with false; only when all 27 are empty does it
        // return true.
        for (int i = 0; i < SIZE; i++) {
            if (!items.getStackInSlot(i).func_190926_b()) return false;
        }
        return true;
    }

    /**
     * Returns the stored stack itself, so callers may change it in place and then set it back.
     */
    @Override
    public ItemStack func_70301_a(int index) {
        return items.getStackInSlot(index);
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        // With simulate false the slot really loses the items, and at most the stored count comes
        // out: asking 10 from a stack of 4 returns 4 and empties the slot.
        return items.extractItem(index, count, false);
    }

    @Override
    public ItemStack func_70304_b(int index) {
        // The old stack is read before the slot is cleared, so the caller gets what was there
        // while the handler hook still runs for the clear.
        ItemStack stack = items.getStackInSlot(index);
        items.setStackInSlot(index, ItemStack.field_190927_a);
        return stack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        items.setStackInSlot(index, stack);
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    /**
     * Same reach as the artifact chest: 8 blocks from the centre, while the tile exists.
     */
    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // 64 is 8 squared, so the squared distance can be compared without taking a root; a
        // removed tile fails first regardless of distance.
        return !func_145837_r() && player.func_174818_b(field_174879_c.func_177963_a(0.5, 0.5, 0.5)) <= 64;
    }

    @Override
    public void func_174889_b(EntityPlayer player) {
    }

    @Override
    public void func_174886_c(EntityPlayer player) {
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        // Any stack is accepted in any slot; no filtering is done at this level.
        return true;
    }

    @Override
    public int func_174887_a_(int id) {
        return 0;
    }

    @Override
    public void func_174885_b(int id, int value) {
    }

    @Override
    public int func_174890_g() {
        return 0;
    }

    @Override
    public void func_174888_l() {
        for (int i = 0; i < SIZE; i++) {
            items.setStackInSlot(i, ItemStack.field_190927_a);
        }
    }

    @Override
    public String func_70005_c_() {
        return "container.signal_box";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public ITextComponent func_145748_c_() {
        // The key is always container.signal_box and func_145818_k_ returns false, so every box
        // shows the same translated title.
        return new TextComponentTranslation(func_70005_c_());
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74782_a("Items", items.serializeNBT());
        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // Without the key the handler keeps its current contents, which for a newly made tile
        // means 27 empty slots.
        if (compound.func_74764_b("Items")) {
            items.deserializeNBT(compound.func_74775_l("Items"));
        }
    }
}
