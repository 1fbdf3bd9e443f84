package com.solvinix.treasuresmod.blocks.shop;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

/**
 * Holds only the player's inventory, below GuiShop's panel: slots 0–26 are the main inventory and
 * 27–35 the hotbar. The shop's offers are drawn by GuiShop and traded through packets.
 */
public class ContainerShop extends Container {

    private final TileEntityShop tile;

    public ContainerShop(InventoryPlayer playerInv, TileEntityShop tile) {
        this.tile = tile;
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) {
                func_75146_a(new Slot(playerInv, x + y * 9 + 9, 8 + x * 18, 174 + y * 18));
            }
        }
        for (int x = 0; x < 9; x++) {
            func_75146_a(new Slot(playerInv, x, 8 + x * 18, 232));
        }
    }

    /**
     * Used to send the shop data to every player who has this shop open.
     */
    public BlockPos getPos() {
        return tile.func_174877_v();
    }

    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        return !tile.func_145837_r() && playerIn.func_174818_b(tile.func_174877_v().func_177963_a(0.5, 0.5, 0.5)) <= 64;
    }

    /**
     * Shift-click moves a stack between the main inventory and the hotbar.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        ItemStack itemstack = ItemStack.field_190927_a;
        Slot slot = field_75151_b.get(index);
        if (slot != null && slot.func_75216_d()) {
            ItemStack stackInSlot = slot.func_75211_c();
            itemstack = stackInSlot.func_77946_l();
            boolean moved = index < 27 ? func_75135_a(stackInSlot, 27, 36, false) : func_75135_a(stackInSlot, 0, 27, false);
            if (!moved) {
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
