package com.solvinix.treasuresmod.blocks.artifact_accelerator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Slot order is 0 artifact, 1 fuel, 2 catalyst (under GuiArtifactAccelerator's labels), then
 * 3–29 for the player's main inventory and 30–38 for the hotbar. The tile's handler decides what
 * each of the first three slots accepts.
 */
public class ContainerArtifactAccelerator extends Container {

    private static final int TILE_SLOTS = 3;

    private final TileArtifactAccelerator tile;

    public ContainerArtifactAccelerator(InventoryPlayer playerInv, TileArtifactAccelerator tile) {
        this.tile = tile;
        IItemHandler items = tile.getItems();
        func_75146_a(new SlotItemHandler(items, TileArtifactAccelerator.SLOT_ARTIFACT, 12, 35));
        func_75146_a(new SlotItemHandler(items, TileArtifactAccelerator.SLOT_FUEL, 68, 35));
        func_75146_a(new SlotItemHandler(items, TileArtifactAccelerator.SLOT_CATALYST, 124, 35));

        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) {
                func_75146_a(new Slot(playerInv, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
            }
        }
        for (int x = 0; x < 9; x++) {
            func_75146_a(new Slot(playerInv, x, 8 + x * 18, 142));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        return !tile.func_145837_r() && playerIn.func_174818_b(tile.func_174877_v().func_177963_a(0.5, 0.5, 0.5)) <= 64;
    }

    /**
     * Shift-click moves a stack out of the machine into the player's inventory, or from the
     * player's inventory into whichever machine slot takes it.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        ItemStack itemstack = ItemStack.field_190927_a;
        Slot slot = field_75151_b.get(index);
        if (slot != null && slot.func_75216_d()) {
            ItemStack stackInSlot = slot.func_75211_c();
            itemstack = stackInSlot.func_77946_l();
            if (index < TILE_SLOTS) {
                if (!func_75135_a(stackInSlot, TILE_SLOTS, field_75151_b.size(), true)) {
                    return ItemStack.field_190927_a;
                }
            } else if (!func_75135_a(stackInSlot, 0, TILE_SLOTS, false)) {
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
