/*
 * Defines a hand tool that has four effective blocks, applies its own speed to three block
 * materials and uses a standard inventory model; it adds no tooltip and no other callbacks.
 */
package com.solvinix.treasuresmod.items.tools;

import com.google.common.collect.Sets;
import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.main.Main;
import com.solvinix.treasuresmod.utils.interfaces.IHasModel;

import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;

public class ToolSpatula extends ItemTool implements IHasModel {
	/**
	 * Shared by all instances and passed once to the parent constructor.
	 */
	private static final Set<Block> EFFECTIVE_ON = Sets.newHashSet(
		    Blocks.field_150349_c,
		    Blocks.field_150346_d,
		    Blocks.field_150354_m,
		    Blocks.field_150351_n
		);
	
	public ToolSpatula(String name, Item.ToolMaterial material) {
		super(material, EFFECTIVE_ON);
		this.func_77655_b(name);
		this.setRegistryName(name);
		this.func_77637_a(Main.NEW_TAB);
		
		// Appended on every construction, so each instance built adds one entry.
		InitItems.ITEMS.add(this);
	}
	
	@Override
	public float func_150893_a(ItemStack stack, IBlockState state) {
		Material material = state.func_185904_a();
		// The three listed materials get this tool's stored value; all others use the parent
		// result.
		return material != Material.field_151577_b && material != Material.field_151578_c && material != Material.field_151595_p ? super.func_150893_a(stack, state) : this.field_77864_a;
	}

	@Override
	public void registerModels() {
		// Model for metadata 0 under the inventory variant.
		Main.proxy.registerItemRenderer(this, 0, "inventory");
		
	}

}
