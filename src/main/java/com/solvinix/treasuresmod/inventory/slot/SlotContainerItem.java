/*
 * Inventory slot that holds only artifact container items, one at a time, and in creative mode
 * carries the tag data of the item stored at its index onto the stack a player takes.
 */
package com.solvinix.treasuresmod.inventory.slot;

import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotContainerItem extends Slot {

    public SlotContainerItem(IInventory inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return stack.func_77973_b() instanceof ItemArtifactContainerBase;
    }

    @Override
    public int func_75219_a() {
        return 1;
    }

    @Override
    public ItemStack func_190901_a(EntityPlayer player, ItemStack stack) {
        // взятие контейнера в креативе -> копируем NBT из слота
        if (player.func_184812_l_() && !stack.func_190926_b() && stack.func_77973_b() instanceof ItemArtifactContainerBase) {
            // Reads whatever the backing inventory holds at this slot's index; when that is empty
            // or has no tag, the taken stack is left as is.
            ItemStack old = this.field_75224_c.func_70301_a(getSlotIndex());
            if (!old.func_190926_b() && old.func_77942_o()) {
                // The compound is copied, so the taken stack gets its own tag instead of sharing
                // one object with the stored item.
                stack.func_77982_d(old.func_77978_p().func_74737_b());
            }
        }
        return super.func_190901_a(player, stack);
    }
}
