package com.solvinix.treasuresmod.items;

import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.main.Main;
import com.solvinix.treasuresmod.utils.interfaces.IHasModel;

import net.minecraft.item.Item;

/**
 * Opened by EventBoxOfJewelry on right-click, which uses one up.
 * The constructor adds the item to InitItems.ITEMS.
 */
public class ItemBoxOfJewelry extends Item implements IHasModel {
    public ItemBoxOfJewelry(String name) {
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
