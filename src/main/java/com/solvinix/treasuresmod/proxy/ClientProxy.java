/*
 * Handles client-side setup and client-only actions for the mod. preInit and init first run the
 * shared CommonProxy registration. They then register key bindings, event handlers, the bullet
 * renderer, thermal and HUD overlays, a back-worn container layer on both player models and a tint
 * for artifact items. The proxy itself listens for key input: the artifact-manager key sends a
 * request to the server, and R with a Glock in the main hand reloads locally and notifies the
 * server.
 */
package com.solvinix.treasuresmod.proxy;

import com.solvinix.treasuresmod.capabilities.CoinsHUD;
import com.solvinix.treasuresmod.client.LayerContainerOnBack;
import com.solvinix.treasuresmod.events.TreasuresDetectorHud;
import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;
import com.solvinix.treasuresmod.items.cak.GuiCAK;
import com.solvinix.treasuresmod.items.elbrus.ElbrusHUD;
import com.solvinix.treasuresmod.items.guns.EntityBullet;
import com.solvinix.treasuresmod.items.guns.ItemGlock;
import com.solvinix.treasuresmod.items.guns.client.GunInputHandler;
import com.solvinix.treasuresmod.items.guns.client.GunInteractionBlocker;
import com.solvinix.treasuresmod.items.guns.client.GunSightRenderer;
import com.solvinix.treasuresmod.items.guns.client.HandRenderer;
import com.solvinix.treasuresmod.items.guns.client.RenderBullet;
import com.solvinix.treasuresmod.items.thermal_imager.ThermalKeyHandler;
import com.solvinix.treasuresmod.items.thermal_imager.ThermalKeybinds;
import com.solvinix.treasuresmod.items.thermal_imager.ThermalLayerRegistrar;
import com.solvinix.treasuresmod.items.thermal_imager.ThermalWorldOverlay;
import com.solvinix.treasuresmod.items.ucak.GuiUCAK;
import com.solvinix.treasuresmod.network.ImmortalityOverlay;
import com.solvinix.treasuresmod.network.ModNetworkHandler;
import com.solvinix.treasuresmod.network.PacketOpenArtifactManager;
import com.solvinix.treasuresmod.network.PacketReload;
import com.solvinix.treasuresmod.utils.handlers.ClientEventHandler;
import com.solvinix.treasuresmod.utils.handlers.ClientEventsHandler;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

@SideOnly(Side.CLIENT)
public class ClientProxy extends CommonProxy {
	
	/**
	 * It is static so onKeyInput can read it, and it stays null until registerKeyBindings runs in
	 * preInit.
	 */
	public static KeyBinding openGuiKey;

	@Override
	public void registerItemRenderer(Item item, int meta, String id) {
		// Maps the given metadata of the item to a model at the item's registry name, using the
		// given variant id.
		ModelLoader.setCustomModelResourceLocation(item, meta, new ModelResourceLocation(item.getRegistryName(), id));
	}
	@Override
	public void preInit(FMLPreInitializationEvent e) {
		super.preInit(e);
		// This must run before the proxy registers itself, because onKeyInput dereferences
		// openGuiKey.
		registerKeyBindings();
		MinecraftForge.EVENT_BUS.register(this);
		MinecraftForge.EVENT_BUS.register(new ClientEventHandler());
		MinecraftForge.EVENT_BUS.register(new HandRenderer());
		MinecraftForge.EVENT_BUS.register(new GunInteractionBlocker());
		MinecraftForge.EVENT_BUS.register(new GunInputHandler());
		// Each spawned EntityBullet is drawn by a new RenderBullet built from the render manager.
		RenderingRegistry.registerEntityRenderingHandler(EntityBullet.class, RenderBullet::new);
	}

	@Override
	public void init(FMLInitializationEvent e) {
		super.init(e);
		ClientEventsHandler.registerClientEvents(); 
		ThermalKeybinds.register();
		MinecraftForge.EVENT_BUS.register(new ThermalKeyHandler());
		MinecraftForge.EVENT_BUS.register(new ElbrusHUD());
		MinecraftForge.EVENT_BUS.register(new TreasuresDetectorHud());
		MinecraftForge.EVENT_BUS.register(new ImmortalityOverlay());
		MinecraftForge.EVENT_BUS.register(new GunSightRenderer());
		MinecraftForge.EVENT_BUS.register(CoinsHUD.class);
		ThermalLayerRegistrar.registerAllLivingLayers();
		// The default and slim player renderers each get their own LayerContainerOnBack, so the
		// layer appears whichever skin model a player uses.
		Map<String, RenderPlayer> playerRenderMap = Minecraft.func_71410_x().func_175598_ae().getSkinMap();
		playerRenderMap.get("default").func_177094_a(new LayerContainerOnBack(playerRenderMap.get("default")));
		playerRenderMap.get("slim").func_177094_a(new LayerContainerOnBack(playerRenderMap.get("slim")));
		// Registered for every item in InitItems.ARTIFACTS. An unidentified artifact gets the
		// mid-grey 0x7F7F7F on every tint index; anything else gets white 0xFFFFFF, which leaves
		// the texture unchanged.
		Minecraft.func_71410_x().getItemColors().func_186730_a((stack, tintIndex) -> {
			if (stack.func_77973_b() instanceof ItemArtifactBase) {
				return ((ItemArtifactBase) stack.func_77973_b()).isUnidentified(stack) ? 0x7F7F7F : 0xFFFFFF;
			}
			return 0xFFFFFF;
		}, InitItems.ARTIFACTS.toArray(new Item[0]));
	}

	@Override
	public void postInit(FMLPostInitializationEvent e) {}
	
	@Override
    public void registerGuiHandlers() {
        // Only adds ThermalWorldOverlay to the event bus; CommonProxy leaves this method empty.
        MinecraftForge.EVENT_BUS.register(new ThermalWorldOverlay());
    }
	
	@Override
    public void openCAKGui(EntityPlayer player) {
        // Opens the screen locally with no server round trip, while the CommonProxy version does
        // nothing.
        Minecraft.func_71410_x().func_147108_a(new GuiCAK(player));
    }
	
	@Override
    public void openUCAKGui(EntityPlayer player) {
        Minecraft.func_71410_x().func_147108_a(new GuiUCAK(player));
    }

	@Override
	public void registerKeyBindings() {
        // Defaults to G under the mod's own key category and goes through ClientRegistry, so it
        // can be rebound in the controls menu.
        openGuiKey = new KeyBinding(
                "key.openArtifactManager",
                Keyboard.KEY_G,
                "key.categories.treasures"
        );
        ClientRegistry.registerKeyBinding(openGuiKey);
    }
	
	@SubscribeEvent
	public void onKeyInput(InputEvent.KeyInputEvent event) {
	    // This check consumes one queued press, so each press of the key sends one
	    // PacketOpenArtifactManager.
	    if (openGuiKey.func_151468_f()) {
	        ModNetworkHandler.INSTANCE.sendToServer(new PacketOpenArtifactManager());
	    }

	    // R is read straight from the keyboard, not through a KeyBinding, so it cannot be rebound
	    // and the check runs on every key event while R is held.
	    if (Keyboard.isKeyDown(Keyboard.KEY_R)) {
	        Minecraft mc = Minecraft.func_71410_x();
	        EntityPlayer player = mc.field_71439_g;
	        if (player != null) {
	            ItemStack main = player.func_184614_ca();
	            // Only a Glock in the main hand triggers a reload. It runs on the client first,
	            // then PacketReload asks the server to do the same.
	            if (main.func_77973_b() instanceof ItemGlock) {
	                ((ItemGlock) main.func_77973_b()).reload(player);
	                ModNetworkHandler.INSTANCE.sendToServer(new PacketReload());
	            }
	        }
	    }
	}
}
