package com.solvinix.treasuresmod.items.tools;

import com.solvinix.treasuresmod.main.Main;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/**
 * Signal scanner: the treasure scanner's tool, but right-click in the main hand opens GuiUCAK on the
 * client; the scan itself is asked of the server from that screen.
 */
public class ToolUCAK extends ToolCAK {
	public ToolUCAK(String name, Item.ToolMaterial material) {
		super(name, material);
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		if (hand != EnumHand.MAIN_HAND) {
			return super.func_77659_a(world, player, hand);
		}
		if (world.field_72995_K) {
			Main.proxy.openUCAKGui(player);
		}
		return new ActionResult<>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
	}
}
