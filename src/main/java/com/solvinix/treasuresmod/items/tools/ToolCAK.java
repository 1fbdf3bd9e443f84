/*
 * Scanner tool built on ItemTool, with RANDOM_DIRT as its only effective block; on construction it
 * names itself, joins Main.NEW_TAB and adds itself to InitItems.ITEMS. A right-click with the off
 * hand falls through to the parent's behaviour. With the main hand, only the client side asks the
 * proxy to open the scanner screen, and both sides report SUCCESS with the held stack.
 */
package com.solvinix.treasuresmod.items.tools;

import com.google.common.collect.Sets;
import com.solvinix.treasuresmod.init.InitBlocks;
import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.main.Main;
import com.solvinix.treasuresmod.utils.interfaces.IHasModel;

import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/**
 * Treasure scanner. Right-click in the main hand opens GuiCAK on the client; the scan itself, and
 * the wear of one durability per scan, happen on the server in EventCAK.
 */
public class ToolCAK extends ItemTool implements IHasModel {
	private static final Set<Block> EFFECTIVE_ON = Sets.newHashSet(InitBlocks.RANDOM_DIRT);

	public ToolCAK(String name, Item.ToolMaterial material) {
		super(material, EFFECTIVE_ON);
		this.func_77655_b(name);
		this.setRegistryName(name);
		this.func_77637_a(Main.NEW_TAB);

		InitItems.ITEMS.add(this);
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		// ToolUCAK overrides this same method and keeps this hand check, so only the screen it
		// opens differs.
		if (hand != EnumHand.MAIN_HAND) {
			return super.func_77659_a(world, player, hand);
		}
		if (world.field_72995_K) {
			Main.proxy.openCAKGui(player);
		}
		return new ActionResult<>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
	}

	@Override
	public void registerModels() {
		Main.proxy.registerItemRenderer(this, 0, "inventory");
	}
}
