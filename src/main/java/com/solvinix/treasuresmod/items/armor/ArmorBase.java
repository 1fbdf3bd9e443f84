package com.solvinix.treasuresmod.items.armor;

import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.main.Main;
import com.solvinix.treasuresmod.utils.interfaces.IHasModel;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;

/**
 * One armour piece of the given material and slot. The constructor adds the item to
 * InitItems.ITEMS.
 */
public class ArmorBase extends ItemArmor implements IHasModel {
    public ArmorBase(String name, ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot) {
        super(material, renderIndex, slot);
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
