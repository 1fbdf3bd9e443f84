/*
 * Loads the trading shop's settings from treasuresmod/shop.cfg into public static fields: slot
 * counts, the stock refresh interval, infinite-stock odds, percentage price modifiers, artifact
 * counts and the buy and sell item lists. init builds the Configuration during Forge
 * pre-initialization and immediately calls loadConfig. That call must happen before any field is
 * read, because none has an initializer: numbers start at 0, booleans at false and arrays at null.
 * Later calls to loadConfig re-read the same file into the same fields, and saveConfig writes it
 * only when something changed.
 */
package com.solvinix.treasuresmod.config;

import java.io.File;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.Logger;

public class ShopConfig {
    private static Configuration config;
    private static Logger logger;
    // General settings
    public static int updateInterval;
    public static boolean enableInfiniteStock;
    /**
     * Filled from getFloat, so the value carries float precision: the default 0.01f widens to a
     * double just under 0.01.
     */
    public static double infiniteStockChance;
    // Price settings
    public static int minPriceModifier;
    public static int maxPriceModifier;
    public static int minSellPriceModifier;
    public static int maxSellPriceModifier;
    // Artifact settings
    public static boolean enableArtifacts;
    public static int minArtifacts;
    public static int maxArtifacts;
    public static int minArtifactStock;
    public static int maxArtifactStock;
    // Custom items
    public static String[] customBuyItems;
    public static String[] customSellItems;
    // Количество слотов магазина
    public static int minBuySlots;
    public static int maxBuySlots;
    public static int minSellSlots;
    public static int maxSellSlots;

    public static void init(FMLPreInitializationEvent event) {
        logger = event.getModLog();
        File configFile = new File(event.getModConfigurationDirectory(), "treasuresmod/shop.cfg");
        config = new Configuration(configFile);
        loadConfig();
    }

    public static void loadConfig() {
        try {
            config.load();
            // Загрузка слотов
            minBuySlots = config.getInt("minBuySlots", "slots", 10, 1, 1000,
                    "Minimum number of buy slots in the shop");
            maxBuySlots = config.getInt("maxBuySlots", "slots", 20, 1, 1000,
                    "Maximum number of buy slots in the shop");
            minSellSlots = config.getInt("minSellSlots", "slots", 10, 1, 1000,
                    "Minimum number of sell slots in the shop");
            maxSellSlots = config.getInt("maxSellSlots", "slots", 20, 1, 1000,
                    "Maximum number of sell slots in the shop");

            // Keys are grouped into the categories slots, general, prices, artifacts and items.
            // Forge clamps each getInt and getFloat result into the given range, so a stored 2000
            // for updateInterval comes back as 240.
            updateInterval = config.getInt("updateInterval", "general", 20, 1, 240,
                    "Time between shop stock updates in minutes (game time)");
            enableInfiniteStock = config.getBoolean("enableInfiniteStock", "general", true,
                    "Enable infinite stock items");
            infiniteStockChance = config.getFloat("infiniteStockChance", "general", 0.01f, 0.0f, 1.0f,
                    "Chance for infinite stock (0.0 - 1.0)");
            minPriceModifier = config.getInt("minPriceModifier", "prices", 10, 0, 1000,
                    "Minimum price modifier in percent (e.g., 10 means +10%)");
            maxPriceModifier = config.getInt("maxPriceModifier", "prices", 40, 0, 1000,
                    "Maximum price modifier in percent (e.g., 40 means +40%)");
            minSellPriceModifier = config.getInt("minSellPriceModifier", "prices", 0, 0, 1000,
                    "Minimum sell price modifier in percent (e.g., 0 means no change, 10 means +10%)");
            maxSellPriceModifier = config.getInt("maxSellPriceModifier", "prices", 10, 0, 1000,
                    "Maximum sell price modifier in percent (e.g., 10 means +10%)");
            enableArtifacts = config.getBoolean("enableArtifacts", "artifacts", true,
                    "Enable artifact trading");
            minArtifacts = config.getInt("minArtifacts", "artifacts", 3, 0, 500,
                    "Minimum number of different artifacts in shop");
            maxArtifacts = config.getInt("maxArtifacts", "artifacts", 8, 0, 500,
                    "Maximum number of different artifacts in shop");
            // Количество закупаемых артефактов
            minArtifactStock = config.getInt("minArtifactStock", "artifacts", 1, 1, 640,
                    "Minimum artifact purchase stock(Min amount)");
            maxArtifactStock = config.getInt("maxArtifactStock", "artifacts", 3, 1, 640,
                    "Maximum artifact purchase stock(Max amount)");
            // Going by the format string, treasuresmod:artifact_chest:0:525:1:4:0.5:false reads as
            // meta 0, price 525, an amount from 1 to 4, chance 0.5 and no infinite stock. Once the
            // list exists in the file, the stored list is returned in place of these defaults, and
            // the two are not merged.
            customBuyItems = config.getStringList("customBuyItems", "items",
                    new String[] {
                            "minecraft:coal:0:3:1:64:1.0:false",
                            "treasuresmod:copper_ingot:0:10:1:64:1.0:false",
                            "minecraft:iron_ingot:0:15:1:64:1.0:false",
                            "minecraft:gold_ingot:0:25:1:64:1.0:false",
                            "minecraft:emerald:0:40:1:64:1.0:false",
                            "minecraft:diamond:0:80:1:64:1.0:false",
                            "minecraft:glowstone_dust:0:7:1:64:1.0:false",
                            "minecraft:string:0:20:1:64:1.0:false",
                            "minecraft:obsidian:0:20:1:64:1.0:false",
                            "minecraft:gunpowder:0:5:1:64:1.0:false",
                            "minecraft:coal_block:0:30:1:64:1.0:false",
                            "treasuresmod:copper_block:0:90:1:64:1.0:false",
                            "minecraft:iron_block:0:135:1:64:1.0:false",
                            "minecraft:gold_block:0:225:1:64:1.0:false",
                            "treasuresmod:artifact_chest:0:525:1:4:0.5:false",
                            "treasuresmod:artifact_catalyst:0:225:16:64:0.5:false",
                            "treasuresmod:serum_of_change:0:1500:1:6:0.2:false",
                            "treasuresmod:battery:0:125:16:64:0.3:false",
                            "treasuresmod:thermal_helmet:0:2025:1:3:0.1:false",
                            "treasuresmod:blueprint_kvs_m:0:10025:1:1:0.01:false",
                            "treasuresmod:container_berloga4u:0:2825:1:2:0.01:false",
                            "treasuresmod:container_berloga6u:0:4225:1:2:0.01:false",
                            "treasuresmod:container_sport_bag:0:3025:1:2:0.01:false",
                            "treasuresmod:container_ksm:0:3725:1:2:0.01:false"
                    },
                    "Buy items (format: modid:item:meta:price:minAmount:maxAmount:chance:infinite)");
            // Sell entries use the same eight fields. An item can appear in both lists with
            // different prices: coal is 3 in each, while iron_ingot is 15 to buy and 5 to sell.
            customSellItems = config.getStringList("customSellItems", "items",
                    new String[] {
                            "minecraft:coal:0:3:1:64:1.0:false",
                            "treasuresmod:copper_ingot:0:4:1:64:0.5:false",
                            "minecraft:iron_ingot:0:5:1:64:0.5:false",
                            "minecraft:gold_ingot:0:7:1:64:0.5:false",
                            "minecraft:emerald:0:10:1:64:0.5:false",
                            "minecraft:diamond:0:25:1:64:0.5:false",
                            "minecraft:glowstone_dust:0:3:1:64:0.5:false",
                            "minecraft:coal_block:0:27:1:64:0.5:false",
                            "treasuresmod:copper_block:0:36:1:64:0.5:false",
                            "minecraft:iron_block:0:45:1:64:0.5:false",
                            "minecraft:gold_block:0:63:1:64:0.5:false",
                            "minecraft:emerald_block:0:100:1:64:0.5:false",
                            "minecraft:diamond_block:0:225:1:64:0.5:false",
                            "minecraft:redstone_block:0:6:1:64:0.5:false",
                            "minecraft:obsidian:0:10:1:64:0.5:false"
                    },
                    "Sell items (format: modid:item:meta:price:minAmount:maxAmount:chance:infinite)");
        } catch (Exception e) {
            // If load or a read throws, fields assigned before the failure keep their new values.
            // The rest keep what they held before, which on a first load is 0, false or null.
            logger.error("Error loading config", e);
        } finally {
            // Writes back keys created with defaults on a first run, so the file lists every
            // setting with its comment.
            if (config.hasChanged()) {
                config.save();
            }
        }
    }

    /**
     * Writes only when the in-memory configuration differs from the file, so an unchanged file is
     * not rewritten.
     */
    public static void saveConfig() {
        if (config.hasChanged()) {
            config.save();
        }
    }

    /**
     * Exposes the shared instance, so callers can change properties on it and then call saveConfig
     * to persist them.
     */
    public static Configuration getConfig() {
        return config;
    }
}
