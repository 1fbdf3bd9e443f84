/*
 * Unstackable item that burns as furnace fuel.
 */
package com.solvinix.treasuresmod.items;

import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.main.Main;
import com.solvinix.treasuresmod.utils.interfaces.IHasModel;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemHotIngot extends Item implements IHasModel {
    public ItemHotIngot(String name) {
        setRegistryName(name);
        func_77655_b(name);
        func_77637_a(Main.NEW_TAB);
        func_77625_d(1);

        InitItems.ITEMS.add(this);
    }
    @Override
    public int getItemBurnTime(ItemStack itemStack) {
        // 2400 ticks is 120 seconds at 20 ticks per second, enough for 12 standard 200-tick
        // smelts.
        return 2400; // Burn time in ticks
    }

    @Override
    public void registerModels() {
        Main.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
