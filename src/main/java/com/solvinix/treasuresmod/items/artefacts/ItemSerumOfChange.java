package com.solvinix.treasuresmod.items.artefacts;

import com.solvinix.treasuresmod.main.Main;
import com.solvinix.treasuresmod.utils.interfaces.IHasModel;

import net.minecraft.item.Item;

/**
 * Stackable consumable, not an artifact. In the accelerator's catalyst slot it turns the attempt
 * into a downgrade. InitItems adds it to ITEMS through reg.
 */
public class ItemSerumOfChange extends Item implements IHasModel {
    public ItemSerumOfChange(String name) {
        setRegistryName(name);
        func_77655_b(name);
        func_77637_a(Main.ARTIFACT_TAB);
    }

    @Override
    public void registerModels() {
        Main.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
