/*
 * Registers five tile entity classes with Forge's GameRegistry, each bound to a resource location
 * in the treasuresmod namespace so that saved tile data can be matched back to its class.
 */
package com.solvinix.treasuresmod.utils.handlers;

import com.solvinix.treasuresmod.blocks.artifact_accelerator.TileArtifactAccelerator;
import com.solvinix.treasuresmod.blocks.artifact_chest.TileEntityArtifactChest;
import com.solvinix.treasuresmod.blocks.coins_ex.TileEntityCoinExchange;
import com.solvinix.treasuresmod.blocks.shop.TileEntityShop;
import com.solvinix.treasuresmod.blocks.signal_box.TileEntitySignalBox;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class TileEntityHandler 
{

	public static void registerTileEntities()
	{
		// Each path is the id stored with a tile's saved data, so changing one leaves tiles
		// already saved under the old id unmatched.
		GameRegistry.registerTileEntity(TileEntitySignalBox.class, new ResourceLocation("treasuresmod", "signal_box"));
		GameRegistry.registerTileEntity(TileEntityArtifactChest.class, new ResourceLocation("treasuresmod", "artifact_chest"));
		GameRegistry.registerTileEntity(TileArtifactAccelerator.class, new ResourceLocation("treasuresmod", "artifact_accelerator"));
		GameRegistry.registerTileEntity(TileEntityShop.class, new ResourceLocation("treasuresmod", "shop"));
		GameRegistry.registerTileEntity(TileEntityCoinExchange.class, new ResourceLocation("treasuresmod", "coins_ex"));



	}
	
}
