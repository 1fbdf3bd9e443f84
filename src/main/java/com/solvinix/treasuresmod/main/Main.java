/*
 * Acts as the Forge mod entry point and drives setup through the loader's lifecycle events in
 * order. preInit builds config files, then registers capabilities, entities, world generators, the
 * GUI handler, networking and a world event handler. init adds more event handlers, the copper
 * ore-dictionary entry and the crafting recipes. postInit walks every artifact and container item
 * so their config entries are fed defaults and saved. The sided proxy runs at the end of preInit
 * and init and at the start of postInit, and server commands are added separately each time a
 * server starts.
 */
package com.solvinix.treasuresmod.main;

import com.solvinix.treasuresmod.blocks.shop.ShopServerEventHandler;
import com.solvinix.treasuresmod.blocks.shop.ShopWorldEventHandler;
import com.solvinix.treasuresmod.capabilities.PlayerCoins;
import com.solvinix.treasuresmod.commands.CommandCheckCoins;
import com.solvinix.treasuresmod.commands.CommandCoins;
import com.solvinix.treasuresmod.commands.CommandPay;
import com.solvinix.treasuresmod.commands.CommandRefreshShop;
import com.solvinix.treasuresmod.commands.CommandSpawnSignalBox;
import com.solvinix.treasuresmod.config.ArtifactConfig;
import com.solvinix.treasuresmod.config.ArtifactRarityConfig;
import com.solvinix.treasuresmod.config.ContainerConfig;
import com.solvinix.treasuresmod.config.OreGenerationConfig;
import com.solvinix.treasuresmod.config.ShopConfig;
import com.solvinix.treasuresmod.config.SignalConfig;
import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.init.ModEntities;
import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ItemArtifactBase;
import com.solvinix.treasuresmod.items.artefacts.regeneration.PlayerRegenHandler;
import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;
import com.solvinix.treasuresmod.items.containers.capability.ModCapabilities;
import com.solvinix.treasuresmod.items.guns.GunCapabilities;
import com.solvinix.treasuresmod.items.guns.GunStateCapability;
import com.solvinix.treasuresmod.misc.ArtifactTab;
import com.solvinix.treasuresmod.misc.ContainerTab;
import com.solvinix.treasuresmod.misc.NewTab;
import com.solvinix.treasuresmod.network.ModNetworkHandler;
import com.solvinix.treasuresmod.proxy.CommonProxy;
import com.solvinix.treasuresmod.utils.handlers.CommonEventsHandler;
import com.solvinix.treasuresmod.utils.handlers.ConfigHandler;
import com.solvinix.treasuresmod.utils.handlers.GuiHandler;
import com.solvinix.treasuresmod.world.gen.WorldGenOres;
import com.solvinix.treasuresmod.world.gen.WorldGenRandomDirt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.oredict.OreDictionary;

@Mod(
        modid = "treasuresmod",
        name = "Treasures and Artifacts Mod",
        version = "1.0.0",
        acceptedMinecraftVersions = "1.12.2, 1.12.1, 1.12"
)
public class Main {
    /**
     * Forge fills this field with the loaded mod object; the same object is passed as this when
     * the GUI handler is registered.
     */
    @Mod.Instance
    public static Main instance;
    
    public static final int MAX_ARTIFACT_SLOTS = 120;
    public static final int ENTITY_BULLET_ID = 250;

    // Переменные для статов
    public static Configuration ARTIFACT_CONFIG;

    /**
     * Forge assigns ClientProxy on a client and CommonProxy on a dedicated server, so every proxy
     * call below reaches the side-specific implementation.
     */
    @SidedProxy(
            clientSide = "com.solvinix.treasuresmod.proxy.ClientProxy",
            serverSide = "com.solvinix.treasuresmod.proxy.CommonProxy"
    )
    public static CommonProxy proxy;

    /**
     * The tabs are built when the class loads, and each tab class builds its icon stack from an
     * InitItems item only when its overridden method is called.
     */
    public static final CreativeTabs NEW_TAB = new NewTab("new_tab");
    public static final CreativeTabs ARTIFACT_TAB = new ArtifactTab("artifact_tab");
    public static final CreativeTabs CONTAINER_TAB = new ContainerTab("container_tab");

    
    /**
     * Fires on every server start, including an integrated one, so the five commands are
     * registered per server rather than once per game.
     */
    @Mod.EventHandler
    public void onServerStarting(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandCoins());
        event.registerServerCommand(new CommandPay());

        event.registerServerCommand(new CommandSpawnSignalBox());
        event.registerServerCommand(new CommandRefreshShop());
        event.registerServerCommand(new CommandCheckCoins());
    }
    
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // The main config and artifacts.cfg live in a treasuresmod subfolder of the Forge config
        // directory; mkdirs also creates missing parents, and its result is not checked.
        File treasuresmodDir = new File(event.getModConfigurationDirectory(), "treasuresmod");
        if (!treasuresmodDir.exists()) {
            treasuresmodDir.mkdirs();
        }
        ConfigHandler.init(new File(treasuresmodDir, "treasuresmod.cfg"));

        OreGenerationConfig.init(event);
        
        ShopConfig.init(event); // Инициализация конфига магазина

        ArtifactRarityConfig.init(event);

        SignalConfig.init(event);

        // Config

        File artifactConfigFile = new File(treasuresmodDir, "artifacts.cfg");
        // ARTIFACT_CONFIG and ArtifactConfig are both pointed at the same artifacts.cfg file.
        ARTIFACT_CONFIG = new Configuration(artifactConfigFile);
        ArtifactConfig.init(artifactConfigFile);

        // Unlike ConfigHandler and the artifact config, ContainerConfig is given the top-level
        // config directory rather than the treasuresmod subfolder.
        ContainerConfig.init(event.getModConfigurationDirectory());
        
        // Capabilities are registered during preInit so they exist before anything can be given
        // them later in loading.
        ModCapabilities.register();
        ModEntities.registerEntities();

        GunCapabilities.register();

        CapabilityManager.INSTANCE.register(GunStateCapability.IGunState.class, new GunStateCapability.Storage(),
                GunStateCapability.GunState::new);
        

        // Coins are stored as a single NBT int: writeNBT wraps getCoins, and readNBT casts the tag
        // back, so a tag that is not an int throws ClassCastException on load. For example, 42
        // coins are saved as an int tag holding 42 and load back as setCoins(42).
        CapabilityManager.INSTANCE.register(PlayerCoins.class,
                new Capability.IStorage<PlayerCoins>() {
                    @Override
                    public NBTBase writeNBT(Capability<PlayerCoins> capability, PlayerCoins instance, EnumFacing side) {
                        return new NBTTagInt(instance.getCoins());
                    }

                    @Override
                    public void readNBT(Capability<PlayerCoins> capability, PlayerCoins instance, EnumFacing side, NBTBase nbt) {
                        instance.setCoins(((NBTTagInt) nbt).func_150287_d());
                    }
                }, PlayerCoins::new);

        // Forge runs world generators in ascending weight, so ore generation (3) runs before the
        // random dirt generator (4) in each chunk.
        GameRegistry.registerWorldGenerator(new WorldGenOres(), 3);
        GameRegistry.registerWorldGenerator(new WorldGenRandomDirt(), 4);
        CommonEventsHandler.register();
        NetworkRegistry.INSTANCE.registerGuiHandler(this, new GuiHandler());
        ModNetworkHandler.register();
        
        // Регистрация обработчика событий мира для шопов
        MinecraftForge.EVENT_BUS.register(new ShopWorldEventHandler());
        
        // The proxy runs last, after every shared registration of this stage.
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        PlayerRegenHandler.register();
        MinecraftForge.EVENT_BUS.register(new ShopServerEventHandler());
        // The copper ingot must be in the ore dictionary before registerRecipes runs, because all
        // four recipes name it by the string ingotCopper rather than by the item.
        OreDictionary.registerOre("ingotCopper", InitItems.COPPER_INGOT);
        registerRecipes();
        proxy.registerRenders();
        proxy.registerGuiHandlers();
        proxy.init(event);
    }

    /**
     * Adds four shaped recipes with no group (the null argument); each string is one row of a 3x3
     * grid, a space is an empty slot, and each letter maps to the item or ore name that follows
     * it.
     */
    private void registerRecipes() {
        // Батарейка
        GameRegistry.addShapedRecipe(
                new ResourceLocation("treasuresmod", "battery"),
                null,
                new ItemStack(InitItems.BATTERY),
                "CBC",
                "CAC",
                "CBC",
                'A', "ingotCopper",
                'B', Items.field_151137_ax,
                'C', Items.field_151042_j
        );

        // Кисть
        GameRegistry.addShapedRecipe(
                new ResourceLocation("treasuresmod", "brush"),
                null,
                new ItemStack(InitItems.BRUSH),
                "CCC",
                " B ",
                " A ",
                'A', Items.field_151055_y,
                'B', "ingotCopper",
                'C', Items.field_151008_G
        );

        // bat_aa and bat share one grid and differ only in the centre ingredient B.
        GameRegistry.addShapedRecipe(
                new ResourceLocation("treasuresmod", "bat_aa"),
                null,
                new ItemStack(InitItems.BAT_AA),
                "CCC",
                "ABA",
                "DDD",
                'A', "ingotCopper",
                'B', Items.field_151043_k,
                'C', Items.field_151137_ax,
                'D', Items.field_151114_aO
        );

        GameRegistry.addShapedRecipe(
                new ResourceLocation("treasuresmod", "bat"),
                null,
                new ItemStack(InitItems.BAT),
                "CCC",
                "ABA",
                "DDD",
                'A', "ingotCopper",
                'B', Items.field_151045_i,
                'C', Items.field_151137_ax,
                'D', Items.field_151114_aO
        );
    }
    
    /**
     * Runs after every mod has registered its items, so the scans below see the full item list.
     */
    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);

        // Initialize artifact configs
        initializeAllArtifactConfigs();
        // Containers are handled after artifacts; both helpers save their own config, and the
        // explicit saves below write each file again.
        initializeAllContainerConfigs();

        ContainerConfig.save();
        ArtifactConfig.save();
    }

    /**
     * For each container item the two getters are called with the item's defaults and their
     * results are ignored, so they matter only for what they leave in ContainerConfig before it is
     * saved.
     */
    private void initializeAllContainerConfigs() {
        for (Item item : Item.field_150901_e) {
            if (item instanceof ItemArtifactContainerBase) {
                ItemArtifactContainerBase container = (ItemArtifactContainerBase) item;
                // Config entries are keyed by the string taken from the item's registry name, so
                // renaming a registry entry changes its config key.
                String name = container.getRegistryName().func_110623_a();

                ContainerConfig.getSlotCount(name, container.defaultSlots);
                ContainerConfig.getBaseProperties(name, container.defaultProperties.all());
            }
        }
        ContainerConfig.save();
    }

    /**
     * Builds the artifact name list once, then for each name fetches base and bonus defaults from
     * InitItems and passes them to ArtifactConfig, discarding the returned values.
     */
    private void initializeAllArtifactConfigs() {
        // Get all artifact items and their defaults
        List<String> artifactNames = getAllArtifactNames();

        for (String artifactName : artifactNames) {
            Map<ArtifactStat, Double> defaultBaseProps = getDefaultBaseProperties(artifactName);
            List<Map<ArtifactStat, Double>> defaultBonusOptions = getDefaultBonusOptions(artifactName);

            ArtifactConfig.getBaseProperties(artifactName, defaultBaseProps);
            ArtifactConfig.getBonusOptions(artifactName, defaultBonusOptions);
        }

        ArtifactConfig.save();
    }

    /**
     * Names come out in the iteration order of the item collection; with no artifact items the
     * list is empty and the caller only saves the config.
     */
    private List<String> getAllArtifactNames() {
        List<String> names = new ArrayList<>();

        for (Item item : Item.field_150901_e) {
            if (item instanceof ItemArtifactBase) {
                names.add(item.getRegistryName().func_110623_a());
            }
        }

        return names;
    }

    /**
     * Defaults are looked up in InitItems by artifact name, and the loop above passes the result
     * straight to ArtifactConfig.
     */
    private Map<ArtifactStat, Double> getDefaultBaseProperties(String artifactName) {
        return InitItems.getArtifactBaseProperties(artifactName);
    }

    private List<Map<ArtifactStat, Double>> getDefaultBonusOptions(String artifactName) {
        return InitItems.getArtifactBonusOptions(artifactName);
    }
}
