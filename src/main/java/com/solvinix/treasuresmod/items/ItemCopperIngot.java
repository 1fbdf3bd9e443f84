package com.solvinix.treasuresmod.items;

import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.main.Main;
import com.solvinix.treasuresmod.utils.interfaces.IHasModel;

import net.minecraft.item.Item;

/**
 * Plain ingot, registered as ingotCopper in Main.init. The constructor adds the item to
 * InitItems.ITEMS.
 */
public class ItemCopperIngot extends Item implements IHasModel {
    public ItemCopperIngot(String name) {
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
