/*
 * Defines the treasures detector, a tool effective only on InitBlocks.RANDOM_DIRT, with several
 * item callbacks answered by an immediate true and a swing hook that reads the client's current
 * ray trace. RecipeRepairTreasuresDetector restores its damage when it is paired with a BAT_AA.
 */
package com.solvinix.treasuresmod.items.tools;

import com.google.common.collect.Sets;
import com.solvinix.treasuresmod.init.InitBlocks;
import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.main.Main;
import com.solvinix.treasuresmod.utils.interfaces.IHasModel;

import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ToolTreasuresDetector extends ItemTool implements IHasModel {
	/**
	 * Built when the class initializes, so InitBlocks.RANDOM_DIRT must already be assigned by
	 * then.
	 */
	private static final Set<Block> EFFECTIVE_ON = Sets.newHashSet(InitBlocks.RANDOM_DIRT);

	public ToolTreasuresDetector(String name, Item.ToolMaterial material) {
		// There is no speed override here, so mining speed is left wholly to the parent with this
		// one-block set.
		super(material, EFFECTIVE_ON);
		this.func_77655_b(name);
		this.setRegistryName(name);
		this.func_77637_a(Main.NEW_TAB);
		this.func_77625_d(1);

		// Appended once per constructor call to the shared item list.
		InitItems.ITEMS.add(this);
	}

	@Override
	public void registerModels() {
		Main.proxy.registerItemRenderer(this, 0, "inventory");
	}

	/**
	 * Returns true without calling the parent, so the inherited handling is skipped.
	 */
	public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos,
			EntityLivingBase entityLiving) {
		return true;
	}


	/**
	 * Also an immediate true with the parent skipped.
	 */
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
		return true;
	}
	
	/**
	 * Forge takes true to mean the block is not broken.
	 */
	@SideOnly(Side.CLIENT)
    public boolean onBlockStartBreak(ItemStack itemstack, BlockPos pos, EntityPlayer player) {
        return true;
    }


	
	
	@Override
	@SideOnly(Side.CLIENT)

	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
		// Client-only; the key is translated each time the tooltip is built.
		tooltip.add(I18n.func_135052_a("item.treasures_detector.desc"));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack) {
		if (entity instanceof EntityPlayer) {
			Minecraft mc = Minecraft.func_71410_x();

			// The client's latest hit result, not one computed for this entity.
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
