/*
 * Defines a plain item that sets its names from one string, joins the mod tab, calls func_77625_d
 * with 1 (which the copper items do not), and maps meta 0 to its inventory model.
 */
package com.solvinix.treasuresmod.items;

import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.main.Main;
import com.solvinix.treasuresmod.utils.interfaces.IHasModel;

import net.minecraft.item.Item;

/**
 * Sold by the shop. The constructor adds the item to InitItems.ITEMS.
 */
public class ItemBlueprintKVSM extends Item implements IHasModel {
    public ItemBlueprintKVSM(String name) {
        setRegistryName(name);
        func_77655_b(name);
        func_77637_a(Main.NEW_TAB);
        func_77625_d(1);

        // Each construction adds one more entry to InitItems.ITEMS.
        InitItems.ITEMS.add(this);
    }

    @Override
    public void registerModels() {
        Main.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
