/*
 * On the client, binds item models when the model registry event fires. Each item in OTHER gets an
 * inventory model for metadata 0 only. Each item in ARTIFACTS gets the same inventory model for
 * metadata 0 to 7. The two RenderHandler hooks run next, and then every item in InitItems.ITEMS
 * and every block in InitBlocks.BLOCKS that implements IHasModel registers its own models. The two
 * arrays are filled from InitItems fields when this class is initialized, so those fields must
 * already hold registered items with registry names, or building a model location fails.
 */
package com.solvinix.treasuresmod.utils.handlers;

import com.solvinix.treasuresmod.init.InitBlocks;
import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.reference.Reference;
import com.solvinix.treasuresmod.utils.interfaces.IHasModel;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(modid = Reference.MODID, value = Side.CLIENT)
public class ClientEventHandler {

    /**
     * Binds every metadata value from 0 to variants - 1 to one location. With variants = 8, metas
     * 0 to 7 all use the item's registry name with the given variant, and meta 8 and above get
     * nothing. A variants value of 0 or less registers nothing.
     */
    private static void registerVariants(Item item, int variants, String type) {
        for (int meta = 0; meta < variants; meta++) {
            registerItemRenderer(item, meta, type);
        }
    }

    /**
     * The model location is the item's registry name plus the variant string, so the item must
     * have its registry name set before this runs.
     */
    private static void registerItemRenderer(Item item, int meta, String variant) {
        ModelLoader.setCustomModelResourceLocation(item, meta, new ModelResourceLocation(item.getRegistryName(), variant));
    }

    /**
     * Items that get a single model for metadata 0. Other metadata values of these items are not
     * bound here.
     */
    private static final Item[] OTHER = {
            InitItems.THERMAL_HELMET,
            InitItems.ARTIFACT_CONTAINER_ATLET,
            InitItems.ARTIFACT_CONTAINER_BERLOGA4U,
            InitItems.ARTIFACT_CONTAINER_BERLOGA6U,
            InitItems.ARTIFACT_CONTAINER_ULEY,
            InitItems.ARTIFACT_CONTAINER_KSM,
            InitItems.ARTIFACT_CONTAINER_KVS,
            InitItems.ARTIFACT_CONTAINER_KVS_M,
            InitItems.ARTIFACT_CONTAINER_KVS_MA,
            InitItems.ARTIFACT_CONTAINER_KVS_MH,
            InitItems.ARTIFACT_CONTAINER_KVS_MSP,
            InitItems.ARTIFACT_CONTAINER_KVS_MS,
            InitItems.ARTIFACT_CONTAINER_BAG,
            InitItems.ARTIFACT_CONTAINER_TRIZIP,
            InitItems.ARTIFACT_CONTAINER_SPORT_BAG,
            InitItems.ARTIFACT_CONTAINER_KNOCKER,
            InitItems.ARTIFACT_CONTAINER_MINER,

            InitItems.ARTIFACT_CONTAINER_KZS1,
            InitItems.ARTIFACT_CONTAINER_KZS2,
            InitItems.ARTIFACT_CONTAINER_KZS3,
            InitItems.ARTIFACT_CONTAINER_KZS4,
            InitItems.ARTIFACT_CONTAINER_KZS5
    };

    /**
     * Items whose metadata values 0 to 7 all share one model, so their variants look the same in
     * the inventory.
     */
    private static final Item[] ARTIFACTS = {
            InitItems.ARTIFACT_CATALYST,
            InitItems.SERUM_OF_CHANGE,
            InitItems.ARTIFACT_ATOM,
            InitItems.ARTIFACT_BEADS,
            InitItems.ARTIFACT_EZH,
            InitItems.ARTIFACT_STONEFLOWER,
            InitItems.ARTIFACT_POLYHEDRON,
            InitItems.ARTIFACT_COMPASS,
            InitItems.ARTIFACT_BUBBLE,
            InitItems.ARTIFACT_FIREBIRD,
            InitItems.ARTIFACT_FIREFLY,
            InitItems.ARTIFACT_NIGHTSTAR,
            InitItems.ARTIFACT_OASIS,
            InitItems.ARTIFACT_ANOMALOUSPLANT,
            InitItems.ARTIFACT_BATTERY,
            InitItems.ARTIFACT_BENGALFIRE,
            InitItems.ARTIFACT_CRYSTAL,
            InitItems.ARTIFACT_DUMMY,
            InitItems.ARTIFACT_EYE,
            InitItems.ARTIFACT_FIRESPHERE,
            InitItems.ARTIFACT_FLAME,
            InitItems.ARTIFACT_FLASH,
            InitItems.ARTIFACT_FLESHEATER,
            InitItems.ARTIFACT_GOLDFISH,
            InitItems.ARTIFACT_GRAVI,
            InitItems.ARTIFACT_HELIUM,
            InitItems.ARTIFACT_JELLYFISH,
            InitItems.ARTIFACT_MEATCHUNK,
            InitItems.ARTIFACT_MODIFIEDSARCOPHAGUS,
            InitItems.ARTIFACT_MONOLIT,
            InitItems.ARTIFACT_MOONLIGHT,
            InitItems.ARTIFACT_SOUL,
            InitItems.ARTIFACT_SWAMPJELLY,
            InitItems.ARTIFACT_TWISTEDWHEEL,
            InitItems.ARTIFACT_WHIRLWIND,
            InitItems.ARTIFACT_FROST,
            InitItems.ARTIFACT_FROSTBALL,
            InitItems.ARTIFACT_HEEL,
            InitItems.ARTIFACT_CRUST,
            InitItems.ARTIFACT_GLASS,
            InitItems.ARTIFACT_STORMEYE,
            InitItems.ARTIFACT_KELVIN,
            InitItems.ARTIFACT_CHICKENGOD,
            InitItems.ARTIFACT_SHARD,
            InitItems.ARTIFACT_RUBIK,
            InitItems.ARTIFACT_SNOWFLAKE,
            InitItems.ARTIFACT_CRYSTALBLACK,
            InitItems.ARTIFACT_CRYSTALBROWN,
            InitItems.ARTIFACT_CRYSTALGREEN,
            InitItems.ARTIFACT_CRYSTALGRADIENT,
            InitItems.ARTIFACT_BLUEBEADS,
            InitItems.ARTIFACT_COIL,
            InitItems.ARTIFACT_CHAIN,
            InitItems.ARTIFACT_DISTORTION,
            InitItems.ARTIFACT_TWIST,
            InitItems.ARTIFACT_THORN,
            InitItems.ARTIFACT_VOID,
            InitItems.ARTIFACT_SNAIL,
            InitItems.ARTIFACT_SLUG,
            InitItems.ARTIFACT_SCALE,
            InitItems.ARTIFACT_LIZARDEYE,
            InitItems.ARTIFACT_STONEBLOOD,
            InitItems.ARTIFACT_SPRING,
            InitItems.ARTIFACT_MIRROR,
            InitItems.ARTIFACT_DROP,
            InitItems.ARTIFACT_FOIL,
            InitItems.ARTIFACT_EZHSTEEL
    };

    /**
     * Order matters: the explicit arrays are bound first and the IHasModel loops last. An item
     * that is both listed here and implements IHasModel therefore makes its own call after the
     * array binding for the same metadata.
     */
    @SubscribeEvent
    public static void onModelRegistry(ModelRegistryEvent event) {
        // OTHER example: a container item is bound as registry name with the inventory variant, at
        // meta 0.
        for (Item container : OTHER) {
            registerItemRenderer(container, 0, "inventory");
        }

        // Eight calls per artifact, so an artifact stack at meta 5 still shows the shared model.
        for (Item artifact : ARTIFACTS) {
            registerVariants(artifact, 8, "inventory");
        }

        // Both hooks have empty bodies in RenderHandler, so these calls currently add nothing.
        RenderHandler.registerCustomMeshesAndStates();
        RenderHandler.registerEntityRenders();

        // Only items in InitItems.ITEMS are checked. Items that don't implement IHasModel are
        // skipped silently and get no model from this loop.
        for (Item item : InitItems.ITEMS) {
            if (item instanceof IHasModel) {
                ((IHasModel) item).registerModels();
            }
        }

        // The same check for blocks in InitBlocks.BLOCKS. Each block decides for itself how its
        // models are registered.
        for (Block block : InitBlocks.BLOCKS) {
            if (block instanceof IHasModel) {
                ((IHasModel) block).registerModels();
            }
        }
    }


}
