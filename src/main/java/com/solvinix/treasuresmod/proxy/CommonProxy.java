/*
 * Serves as the proxy base on both sides. preInit registers the common event handlers, the GUI
 * handler for Main.instance and the artifact container capability. The remaining hooks are empty
 * here, and ClientProxy overrides several of them with client-only behaviour. On a dedicated
 * server those calls therefore do nothing.
 */
package com.solvinix.treasuresmod.proxy;

import com.solvinix.treasuresmod.items.containers.capability.ArtifactContainerCapabilityRegistry;
import com.solvinix.treasuresmod.items.containers.capability.PlayerSyncHandler;
import com.solvinix.treasuresmod.items.thermal_imager.ItemThermalHelmetBase;
import com.solvinix.treasuresmod.main.Main;
import com.solvinix.treasuresmod.utils.handlers.ArtifactEventsHandler;
import com.solvinix.treasuresmod.utils.handlers.CommonEventsHandler;
import com.solvinix.treasuresmod.utils.handlers.GuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class CommonProxy {
	
	public void preInit(FMLPreInitializationEvent e) {
		// These registrations run on both sides, and ClientProxy calls super.preInit before adding
		// its own.
		MinecraftForge.EVENT_BUS.register(new CommonEventsHandler());
		NetworkRegistry.INSTANCE.registerGuiHandler(Main.instance, new GuiHandler());
		MinecraftForge.EVENT_BUS.register(new ArtifactEventsHandler());
		MinecraftForge.EVENT_BUS.register(new PlayerSyncHandler());
		ArtifactContainerCapabilityRegistry.register();
	}
	
	public void init(FMLInitializationEvent e) {}
	
	public void postInit(FMLPostInitializationEvent e) {}
	
	public void registerItemRenderer(Item item, int meta, String id) {}
	
	/**
	 * Returns a plain ItemThermalHelmetBase, and ClientProxy does not override it, so both sides
	 * build the same class.
	 */
	public ItemThermalHelmetBase createThermalHelmet() {
	        return new ItemThermalHelmetBase();
	}
	
	public void openCAKGui(EntityPlayer player) {}
	
	public void openUCAKGui(EntityPlayer player) {}

	public void registerKeyBindings() {}
	
	public void registerRenders() {}
	
	public void registerGuiHandlers() {}
}
