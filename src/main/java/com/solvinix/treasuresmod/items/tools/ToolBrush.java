/*
 * Defines a hand tool with a fixed set of four effective blocks, its own speed rule for three
 * block materials, a translated tooltip line and a standard inventory model. Building an instance
 * names it, puts it in the mod's creative tab and appends it to InitItems.ITEMS.
 */
package com.solvinix.treasuresmod.items.tools;

import com.google.common.collect.Sets;
import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.main.Main;
import com.solvinix.treasuresmod.utils.interfaces.IHasModel;

import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ToolBrush extends ItemTool implements IHasModel {
	/**
	 * One mutable set shared by every instance and handed to the parent constructor.
	 */
	private static final Set<Block> EFFECTIVE_ON = Sets.newHashSet(
		    Blocks.field_150349_c,
		    Blocks.field_150346_d,
		    Blocks.field_150354_m,
		    Blocks.field_150351_n
		);
	
	public ToolBrush(String name, Item.ToolMaterial material) {
		super(material, EFFECTIVE_ON);
		this.func_77655_b(name);
		this.setRegistryName(name);
		this.func_77637_a(Main.NEW_TAB);
		
		// Each constructor call appends one entry, so building a second brush would list it twice.
		InitItems.ITEMS.add(this);
	}
	
	@Override
	public float func_150893_a(ItemStack stack, IBlockState state) {
		Material material = state.func_185904_a();
		// Blocks of the three listed materials get this tool's stored value directly; any other
		// material falls back to the parent result.
		return material != Material.field_151577_b && material != Material.field_151578_c && material != Material.field_151595_p ? super.func_150893_a(stack, state) : this.field_77864_a;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
	    // Client-only; the key is translated each time the tooltip is built.
	    tooltip.add(I18n.func_135052_a("item.brush.desc"));
	}
	

	@Override
	public void registerModels() {
		// Model for metadata 0 under the inventory variant, via the proxy.
		Main.proxy.registerItemRenderer(this, 0, "inventory");
		
	}

}
