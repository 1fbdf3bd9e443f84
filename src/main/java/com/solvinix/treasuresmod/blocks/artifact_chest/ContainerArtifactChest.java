/*
 * Lays out the artifact chest's slots: 96 chest slots in 8 rows of 12 that accept only IArtifact
 * items, then the player's 27 inventory slots and 9 hotbar slots. Shift-click moves stacks between
 * the chest range and the player range. Access lasts while the tile is valid and the player stays
 * within 8 blocks.
 */
package com.solvinix.treasuresmod.blocks.artifact_chest;

import com.solvinix.treasuresmod.items.artefacts.IArtifact;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class ContainerArtifactChest extends Container {

    private final TileEntityArtifactChest tile;

    public ContainerArtifactChest(IInventory playerInv, TileEntityArtifactChest tile) {
        this.tile = tile;
        IItemHandler chestInv = tile.getInventory();
        int i = 0;
        int startX = 20;
        int startY = 13;
        int slotSize = 18;
        // Chest slot i maps to handler slot i in row order, and slot (x, y) sits at (20 + 18x, 13
        // + 18y); the last one, x=11 y=7, lands at (218, 139).
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 12; x++) {
                func_75146_a(new SlotItemHandler(chestInv, i++, startX + x * slotSize, startY + y * slotSize) {
                    @Override
                    public boolean func_75214_a(ItemStack stack) {
                        return stack.func_77973_b() instanceof IArtifact;
                    }
                });
            }
        }
        // 13 + 8*18 + 18 = 175 is the top of the player grid; the hotbar sits 58 lower, at 233.
        int playerInvY = startY + 8 * slotSize + 14 + 4;
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) {
                // Player indices 9 to 35 form the main grid and 0 to 8 the hotbar, so container
                // indices run chest 0-95, grid 96-122, hotbar 123-131.
                func_75146_a(new Slot(playerInv, x + y * 9 + 9, 48 + x * 18, playerInvY + y * 18));
            }
        }
        int hotbarY = playerInvY + 58;
        for (int x = 0; x < 9; x++) {
            func_75146_a(new Slot(playerInv, x, 48 + x * 18, hotbarY));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        // The distance is squared, so 64 means within 8 blocks of the block's centre.
        return !tile.func_145837_r() && playerIn.func_174818_b(tile.func_174877_v().func_177963_a(0.5, 0.5, 0.5)) <= 64;
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        ItemStack itemstack = ItemStack.field_190927_a;
        Slot slot = field_75151_b.get(index);
        if (slot != null && slot.func_75216_d()) {
            ItemStack stackInSlot = slot.func_75211_c();
            itemstack = stackInSlot.func_77946_l();
            int containerSlots = 96;
            int playerInvStart = containerSlots;
            int hotbarStart = playerInvStart + 27;
            int totalSlots = hotbarStart + 9;
            if (index < containerSlots) {
                if (!func_75135_a(stackInSlot, playerInvStart, totalSlots, false)) {
                    return ItemStack.field_190927_a;
                }
            } else {
                // Non-artifacts are refused before merging, matching the chest slot filter.
                if (!(stackInSlot.func_77973_b() instanceof IArtifact)) {
                    return ItemStack.field_190927_a;
                }
                if (!func_75135_a(stackInSlot, 0, containerSlots, false)) {
                    return ItemStack.field_190927_a;
                }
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
