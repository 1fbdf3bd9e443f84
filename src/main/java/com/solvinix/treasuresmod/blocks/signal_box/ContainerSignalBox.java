package com.solvinix.treasuresmod.blocks.signal_box;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Slot order is 0–26 for the box (9 columns by 3 rows), 27–53 for the player's main inventory and
 * 54–62 for the hotbar, laid out like a vanilla single chest.
 */
public class ContainerSignalBox extends Container {

    private static final int BOX_SLOTS = 27;

    private final TileEntitySignalBox tile;

    public ContainerSignalBox(InventoryPlayer playerInv, TileEntitySignalBox tile, EntityPlayer player) {
        this.tile = tile;
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) {
                func_75146_a(new Slot(tile, x + y * 9, 8 + x * 18, 18 + y * 18));
            }
        }
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) {
                func_75146_a(new Slot(playerInv, x + y * 9 + 9, 8 + x * 18, 85 + y * 18));
            }
        }
        for (int x = 0; x < 9; x++) {
            func_75146_a(new Slot(playerInv, x, 8 + x * 18, 143));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        return tile.func_70300_a(playerIn);
    }

    /**
     * Shift-click moves a stack from the box into the player's inventory, or from the player's
     * inventory into the box.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        ItemStack itemstack = ItemStack.field_190927_a;
        Slot slot = field_75151_b.get(index);
        if (slot != null && slot.func_75216_d()) {
            ItemStack stackInSlot = slot.func_75211_c();
            itemstack = stackInSlot.func_77946_l();
            if (index < BOX_SLOTS) {
                if (!func_75135_a(stackInSlot, BOX_SLOTS, field_75151_b.size(), true)) {
                    return ItemStack.field_190927_a;
                }
            } else if (!func_75135_a(stackInSlot, 0, BOX_SLOTS, false)) {
                return ItemStack.field_190927_a;
            }
            if (stackInSlot.func_190926_b()) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }
        }
        return itemstack;
    }
}
