package com.solvinix.treasuresmod.items;

import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.main.Main;
import com.solvinix.treasuresmod.utils.interfaces.IHasModel;

import net.minecraft.item.Item;

/**
 * Fuel for the artifact accelerator: one is used per upgrade attempt.
 * The constructor adds the item to InitItems.ITEMS.
 */
public class ItemAnomalyBattery extends Item implements IHasModel {
    public ItemAnomalyBattery(String name) {
        setRegistryName(name);
        func_77655_b(name);
        func_77637_a(Main.NEW_TAB);

        InitItems.ITEMS.add(this);
    }

    @Override
    public void registerModels() {
        Main.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
