/*
 * Loads treasure-signal settings from treasuresmod/signal.cfg into public static fields: signal
 * timing and spawn distance, signal-box removal time, and chest loot with item counts, a coin
 * range and an extra-item chance. After reading the raw lootItems strings, loadConfig turns each
 * one into a LootItem in parsedLootItems, so other code can use the entries without parsing them
 * again. init must run first to create the Configuration and logger. loadConfig may be called
 * again later, and the list is cleared before each rebuild so entries are not duplicated.
 */
package com.solvinix.treasuresmod.config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.Logger;

public class SignalConfig {
    private static Configuration config;
    private static Logger logger;
    public static int minTime;
    public static int maxTime;
    public static int pendingDelay;
    public static int minDistance;
    public static int maxDistance;
    public static int minItemsPerChest;
    public static int maxItemsPerChest;
    public static int guaranteedCoinsMin;
    public static int guaranteedCoinsMax;
    public static double multiItemChance;
    public static int signalBoxRemovalTime;
    public static String[] lootItems;
    /**
     * Cleared and refilled in place on each parse rather than reassigned, so anyone holding this
     * reference sees the new entries.
     */
    public static List<LootItem> parsedLootItems = new ArrayList<>();

    /**
     * One parsed loot entry. When built by parseLootItem, chance lies within 0.0 to 1.0 and
     * minCount is never above maxCount.
     */
    public static class LootItem {
        public String itemId;
        public double chance;
        public int minCount;
        public int maxCount;

        public LootItem(String itemId, double chance, int minCount, int maxCount) {
            this.itemId = itemId;
            this.chance = chance;
            this.minCount = minCount;
            this.maxCount = maxCount;
        }
    }

    public static void init(FMLPreInitializationEvent event) {
        logger = event.getModLog();
        File configFile = new File(event.getModConfigurationDirectory(), "treasuresmod/signal.cfg");
        config = new Configuration(configFile);
        loadConfig();
    }

    public static void loadConfig() {
        try {
            config.load();
            // Time values use mixed units: signalBoxRemovalTime and pendingDelay are in minutes,
            // while minTime and maxTime are in seconds, so the 900 and 1800 defaults mean 15 to 30
            // minutes.
            signalBoxRemovalTime = config.getInt("signalBoxRemovalTime", "signal", 10, 0, 1440,
                    "Time in minutes after which the signal box will be removed. Set to 0 to never remove.");
            minItemsPerChest = config.getInt("minItemsPerChest", "loot", 8, 0, 27,
                    "Minimum number of items in a chest");
            maxItemsPerChest = config.getInt("maxItemsPerChest", "loot", 16, 0, 27,
                    "Maximum number of items in a chest");
            guaranteedCoinsMin = config.getInt("guaranteedCoinsMin", "loot", 20, 0, 1000,
                    "Guaranteed minimum coins in a chest");
            guaranteedCoinsMax = config.getInt("guaranteedCoinsMax", "loot", 50, 0, 1000,
                    "Guaranteed maximum coins in a chest");
            // Stored as a float and widened, so 0.2f reads as a double just above 0.2.
            multiItemChance = config.getFloat("multiItemChance", "loot", 0.2f, 0.0f, 1.0f,
                    "Chance to add an extra item to a slot (0.6 = 60%)");
            minTime = config.getInt("minTime", "signal", 900, 1, 36000,
                    "Minimum time between signals (in seconds)");
            maxTime = config.getInt("maxTime", "signal", 1800, 1, 36000,
                    "Maximum time between signals (in seconds)");
            pendingDelay = config.getInt("pendingDelay", "signal", 10, 1, 1440,
                    "Delay between signals in minutes after a successful scan");
            minDistance = config.getInt("minDistance", "distance", 256, 1, 10000,
                    "Minimum signal spawn distance (in blocks)");
            maxDistance = config.getInt("maxDistance", "distance", 512, 1, 10000,
                    "Maximum signal spawn distance (in blocks)");
            lootItems = config.getStringList("lootItems", "loot",
                    new String[] {
                            "empty=0.34,1,1",
                            "minecraft:web:0=0.26,1,3",
                            "treasuresmod:books:0=0.03,1,3",
                            "treasuresmod:artifact_catalyst:0=0.07,1,2",
                            "treasuresmod:random_artifact:0=0.08,1,1",
                            "treasuresmod:box_of_jewelry:0=0.09,1,1",
                            "treasuresmod:sack_of_jewelry:0=0.09,1,1",
                            "treasuresmod:container_miner:0=0.002,1,1",
                            "treasuresmod:container_knocker:0=0.002,1,1",
                            "treasuresmod:container_uley:0=0.002,1,1"
                    },
                    "Loot items (format: modid:item:meta=chance,minCount,maxCount). Chances must sum to 1.0 (100%)");
            // Runs only when every read above succeeded; if one throws, the previous
            // parsedLootItems are left unchanged.
            parseLootItems();
        } catch (Exception e) {
            logger.error("Error loading config", e);
        } finally {
            if (config.hasChanged()) {
                config.save();
            }
        }
    }

    private static void parseLootItems() {
        parsedLootItems.clear();
        // A bad entry drops only itself, because parseLootItem catches its own errors and returns.
        for (String lootString : lootItems) {
            parseLootItem(lootString, parsedLootItems);
        }
    }

    private static void parseLootItem(String lootString, List<LootItem> list) {
        try {
            // For minecraft:web:0=0.26,1,3 this gives the id minecraft:web:0 and the parameters
            // 0.26,1,3. A line with no '=', or with more than one, is logged and skipped.
            String[] parts = lootString.split("=");
            if (parts.length != 2) {
                logger.error("Invalid loot item format: " + lootString);
                return;
            }
            String itemId = parts[0].trim();
            String[] params = parts[1].split(",");
            if (params.length != 3) {
                logger.error("Invalid loot item parameters: " + lootString);
                return;
            }
            // Non-numeric text throws NumberFormatException here; the outer catch logs it and the
            // entry is skipped.
            double chance = Double.parseDouble(params[0].trim());
            int minCount = Integer.parseInt(params[1].trim());
            int maxCount = Integer.parseInt(params[2].trim());
            // Out-of-range chances are logged but kept after clamping: 1.5 becomes 1.0 and -0.2
            // becomes 0.0.
            if (chance < 0.0 || chance > 1.0) {
                logger.error("Chance must be between 0.0 and 1.0 for item: " + itemId);
                chance = Math.max(0.0, Math.min(1.0, chance));
            }
            // Reversed bounds are swapped rather than rejected, so 5,2 is stored as minCount 2 and
            // maxCount 5.
            if (minCount > maxCount) {
                logger.error("minCount must be <= maxCount for item: " + itemId);
                int temp = minCount;
                minCount = maxCount;
                maxCount = temp;
            }
            // The id is kept as written, meta suffix included, and is not checked against any
            // registry here.
            list.add(new LootItem(itemId, chance, minCount, maxCount));
        } catch (Exception e) {
            logger.error("Error parsing loot item: " + lootString, e);
        }
    }

    public static void saveConfig() {
        if (config.hasChanged()) {
            config.save();
        }
    }

    public static Configuration getConfig() {
        return config;
    }
}
