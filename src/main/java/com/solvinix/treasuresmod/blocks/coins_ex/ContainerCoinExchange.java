/*
 * Empty container: the constructor adds no slots and ignores the player inventory, and every
 * player may keep it open.
 */
package com.solvinix.treasuresmod.blocks.coins_ex;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;

public class ContainerCoinExchange extends Container {
    public ContainerCoinExchange(InventoryPlayer playerInv) {
    }

    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        return true;
    }
}
