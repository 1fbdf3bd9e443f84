/*
 * Holds one shop entry, an ItemStack with a price and a mutable stock count, and round-trips it
 * through an NBT compound under the keys Item, Price and Stock. ShopWorldData treats a stock of -1
 * as unlimited.
 */
package com.solvinix.treasuresmod.blocks.shop;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ShopItem {
    private ItemStack item;
    private int price;
    private int stock;
    
    public ShopItem(ItemStack item, int price, int stock) {
        this.item = item;
        this.price = price;
        this.stock = stock;
    }
    
    public ItemStack getItem() {
        return item;
    }
    
    public int getPrice() {
        return price;
    }
    
    public int getStock() {
        return stock;
    }
    
    public void setStock(int stock) {
        this.stock = stock;
    }
    
    public NBTTagCompound writeToNBT() {
        NBTTagCompound compound = new NBTTagCompound();
        compound.func_74782_a("Item", item.func_77955_b(new NBTTagCompound()));
        compound.func_74768_a("Price", price);
        compound.func_74768_a("Stock", stock);
        return compound;
    }
    
    /**
     * Restores the fields with the same key layout writeToNBT uses, so the two must change
     * together.
     */
    public static ShopItem readFromNBT(NBTTagCompound compound) {
        ItemStack item = new ItemStack(compound.func_74775_l("Item"));
        int price = compound.func_74762_e("Price");
        int stock = compound.func_74762_e("Stock");
        return new ShopItem(item, price, stock);
    }
}
