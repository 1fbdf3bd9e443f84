/*
 * Holds the copper ore and random dirt world-generation settings as public static fields that
 * other code reads directly, backed by a Forge Configuration file at treasuresmod/oregen.cfg in
 * the mod config directory. init must run first, during pre-initialization, because it creates the
 * Configuration and logger that loadConfig and saveConfig use. loadConfig can then be called again
 * to re-read the file into the same fields. The two categories, copper_ore and random_dirt, reuse
 * key names such as enabled, minY and veinSize.
 */
package com.solvinix.treasuresmod.config;

import java.io.File;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.Logger;

public class OreGenerationConfig {
    /**
     * Created only by init; loadConfig, saveConfig and getConfig all dereference it, so calling
     * them before init fails.
     */
    private static Configuration config;
    private static Logger logger;

    // Настройки для медной руды
    public static boolean enableCopperOre = true;
    /**
     * These initializers equal the defaults passed in loadConfig, so code that reads the fields
     * before init sees the same values the file holds by default.
     */
    public static int copperMinY = 3;
    public static int copperMaxY = 100;
    public static int copperVeinSize = 9;
    public static int copperChancesPerChunk = 10;
    public static int copperExtraSizeRandom = 5;

    // Настройки для случайной грязи
    public static boolean enableRandomDirt = true;
    public static int dirtMinY = 40;
    public static int dirtMaxY = 100;
    public static int dirtVeinSize = 3;          // размер скопления (количество блоков грязи)
    public static int dirtChancesPerChunk = 1;    // попыток на чанк (при включении)
    public static int dirtSpawnChancePercent = 10;

    public static void init(FMLPreInitializationEvent event) {
        logger = event.getModLog();
        File configFile = new File(event.getModConfigurationDirectory(), "treasuresmod/oregen.cfg");
        config = new Configuration(configFile);
        loadConfig();
    }

    public static void loadConfig() {
        try {
            config.load();

            // Медная руда
            String category = "copper_ore";
            config.getCategory(category).setComment("Settings for copper ore generation");

            // Forge clamps each getInt result to its min and max, so a stored minY of 300 is read
            // as 255.
            enableCopperOre = config.getBoolean("enabled", category, true, "Enable/disable copper ore generation");
            copperMinY = config.getInt("minY", category, 3, 0, 255, "Minimum Y level for copper ore");
            copperMaxY = config.getInt("maxY", category, 100, 0, 255, "Maximum Y level for copper ore");
            copperVeinSize = config.getInt("veinSize", category, 9, 1, 64, "Base vein size (additional random is added)");
            copperChancesPerChunk = config.getInt("chancesPerChunk", category, 10, 1, 64, "Number of attempts to spawn veins per chunk");
            copperExtraSizeRandom = config.getInt("extraSizeRandom", category, 5, 0, 20,
                    "Additional random size added to veinSize (0 = no random)");

            // Случайная грязь
            category = "random_dirt";
            config.getCategory(category).setComment("Settings for random dirt block generation");

            enableRandomDirt = config.getBoolean("enabled", category, true, "Enable/disable random dirt generation");
            dirtMinY = config.getInt("minY", category, 40, 0, 255, "Minimum Y level for random dirt");
            dirtMaxY = config.getInt("maxY", category, 100, 0, 255, "Maximum Y level for random dirt");
            dirtVeinSize = config.getInt("veinSize", category, 3, 1, 64, "Vein size (number of dirt blocks per cluster)");
            dirtChancesPerChunk = config.getInt("chancesPerChunk", category, 1, 0, 64,
                    "How many attempts per chunk (0 = disable)");
            dirtSpawnChancePercent = config.getInt("spawnChancePercent", category, 10, 0, 100, "Percentage chance that a chunk will have dirt (0-100). 10 means 10%.");

        } catch (Exception e) {
            if (logger != null) {
                logger.error("Error loading ore generation config", e);
            }
        } finally {
            // Reading an absent key creates it with its default and marks the configuration
            // changed, so the first run writes a complete file with comments, while an unchanged
            // file is not rewritten.
            if (config.hasChanged()) {
                config.save();
            }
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
