/*
 * Pickaxe item made from a tool material, which the parent's one-argument constructor handles
 * alone. The item then sets its name, joins Main.NEW_TAB, adds itself to InitItems.ITEMS, and has
 * the proxy register its inventory model.
 */
package com.solvinix.treasuresmod.items.tools;

import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.main.Main;
import com.solvinix.treasuresmod.utils.interfaces.IHasModel;

import net.minecraft.item.Item;
import net.minecraft.item.ItemPickaxe;

/**
 * Pickaxe of the given material. The constructor adds the item to InitItems.ITEMS.
 */
public class ToolPickaxe extends ItemPickaxe implements IHasModel {

	public ToolPickaxe(String name, Item.ToolMaterial material) {
		super(material);
		this.func_77655_b(name);
		this.setRegistryName(name);
		this.func_77637_a(Main.NEW_TAB);

		InitItems.ITEMS.add(this);
	}

	@Override
	public void registerModels() {
		Main.proxy.registerItemRenderer(this, 0, "inventory");
	}
}
