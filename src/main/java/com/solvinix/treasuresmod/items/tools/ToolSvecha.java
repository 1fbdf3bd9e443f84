/*
 * Defines a hand tool with four effective blocks, a speed rule for three block materials, a
 * translated tooltip and an inventory model, plus several callbacks that return true immediately.
 * Its swing hook consults the client's current ray trace, so that path depends on client-side
 * state, while the speed rule runs wherever the parent calls it.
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
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ToolSvecha extends ItemTool implements IHasModel {
	/**
	 * One mutable set shared by every instance and given to the parent constructor.
	 */
	private static final Set<Block> EFFECTIVE_ON = Sets.newHashSet(
		    Blocks.field_150349_c,
		    Blocks.field_150346_d,
		    Blocks.field_150354_m,
		    Blocks.field_150351_n
		);

	public ToolSvecha(String name, Item.ToolMaterial material) {
		super(material, EFFECTIVE_ON);
		this.func_77655_b(name);
		// Uses the one-argument form, unlike the explicit domain used in ToolElbrus.
		this.setRegistryName(name);
		this.func_77637_a(Main.NEW_TAB);

		// Adds this instance to the shared list each time the constructor runs.
		InitItems.ITEMS.add(this);
	}

	@Override
	public float func_150893_a(ItemStack stack, IBlockState state) {
		Material material = state.func_185904_a();
		// Blocks of the three listed materials receive the stored value; any other material uses
		// the parent's answer.
		return material != Material.field_151577_b && material != Material.field_151578_c && material != Material.field_151595_p
				? super.func_150893_a(stack, state)
				: this.field_77864_a;
	}

	@Override
	public void registerModels() {
		Main.proxy.registerItemRenderer(this, 0, "inventory");
	}

	/**
	 * Answers true without calling the parent, so its inherited handling is skipped.
	 */
	public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos,
			EntityLivingBase entityLiving) {
		return true;
	}


	/**
	 * Likewise an immediate true, with the parent skipped.
	 */
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
		return true;
	}
	
	/**
	 * Forge reads a true result as stopping the block from being broken.
	 */
	@SideOnly(Side.CLIENT)
    public boolean onBlockStartBreak(ItemStack itemstack, BlockPos pos, EntityPlayer player) {
        return true;
    }


	
	
	@Override
	@SideOnly(Side.CLIENT)

	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
		tooltip.add(I18n.func_135052_a("item.svecha.desc"));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack) {
		if (entity instanceof EntityPlayer) {
			Minecraft mc = Minecraft.func_71410_x();

			// The client's latest hit result, read fresh on each swing.
			RayTraceResult rtr = mc.field_71476_x;

			if (rtr == null || rtr.field_72313_a == RayTraceResult.Type.ENTITY || rtr.field_72313_a == RayTraceResult.Type.MISS) {
				return true;
			}

			if (rtr != null && rtr.field_72313_a == RayTraceResult.Type.BLOCK) {
				return true;
			}
		}
		return false;
	}
}
