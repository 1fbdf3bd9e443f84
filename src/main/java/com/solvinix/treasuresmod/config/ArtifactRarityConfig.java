/*
 * Loads economy, rarity and upgrade settings from treasuresmod/artifactother.cfg into public
 * static fields that other code reads directly. init stores the mod logger and builds the
 * Configuration. loadConfig then reads each section in turn: per-rarity prices, chances and
 * scales, regen and hunger intervals, upgrade chances and bonuses, the serum downgrade chance, the
 * unidentified price multiplier, the allowed list, per-artifact additive prices and per-artifact
 * weights. Numeric reads are clamped to fixed ranges, and missing entries are created with their
 * defaults. An exception stops the remaining sections and leaves their fields at earlier values,
 * and pending changes are saved regardless.
 */
package com.solvinix.treasuresmod.config;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.Logger;

public class ArtifactRarityConfig {
    private static Configuration config;
    /**
     * Null until init runs; every log call checks it, so loadConfig can run without logging.
     */
    private static Logger logger;

    // Стандартные значения для редкостей
    public static Map<String, Integer> minPrices = new HashMap<>();
    /**
     * Like minPrices, this map is keyed by upper-case rarity name and filled by loadConfig.
     */
    public static Map<String, Integer> maxPrices = new HashMap<>();
    public static Map<String, Double> chances = new HashMap<>();
    public static Map<String, Double> positiveScales = new HashMap<>();

    /**
     * Field initializers apply only until loadConfig reads the file; after that, each field holds
     * the file's value or the default given in that call.
     */
    public static int baseRegenIntervalTicks = 25;
    public static int baseHungerIntervalTicks = 60;
    /**
     * Holds registry names and is replaced by the file's list, which defaults to
     * ALL_ARTIFACT_REGISTRY_NAMES.
     */
    public static String[] allowedArtifacts = new String[]{};

    // ========== Настройки заточки ==========
    public static int[] baseSuccessChances = {0, 75, 50, 30, 10, 3};
    /**
     * Clamped to 0..50 on load.
     */
    public static int catalystBonus = 10;
    /**
     * Indexed 0..5 like baseSuccessChances; loadConfig replaces it only when the file gives at
     * least six values.
     */
    public static double[] positiveBonuses = {0.0, 0.1, 0.25, 0.45, 0.7, 1.0};
    public static int minUpgradeChance = 1;
    public static int maxUpgradeChance = 95;
    /**
     * Read from the downgrade category and clamped to 0..100.
     */
    public static int serumDowngradeChance = 100;
    /**
     * Read as a float from the prices category and clamped to 0.1..100.
     */
    public static double unidentifiedArtifactPriceMultiplier = 3.0;

    // Кастомные цены для конкретных артефактов
    public static Map<String, int[]> customArtifactPrices = new HashMap<>();

    // Веса для артефактов
    public static Map<String, Integer> customArtifactWeights = new HashMap<>();

    // Все артефакты (по умолчанию в allowedArtifacts)
    private static final String[] ALL_ARTIFACT_REGISTRY_NAMES = {
            "treasuresmod:artifact_anomalousplant",
            "treasuresmod:artifact_atom",
            "treasuresmod:artifact_battery",
            "treasuresmod:artifact_beads",
            "treasuresmod:artifact_bengalfire",
            "treasuresmod:artifact_blue_beads",
            "treasuresmod:artifact_bubble",
            "treasuresmod:artifact_chain",
            "treasuresmod:artifact_chickengod",
            "treasuresmod:artifact_coil",
            "treasuresmod:artifact_compass",
            "treasuresmod:artifact_crust",
            "treasuresmod:artifact_crystal",
            "treasuresmod:artifact_crystal_black",
            "treasuresmod:artifact_crystal_brown",
            "treasuresmod:artifact_crystal_gradient",
            "treasuresmod:artifact_crystal_green",
            "treasuresmod:artifact_distortion",
            "treasuresmod:artifact_drop",
            "treasuresmod:artifact_dummy",
            "treasuresmod:artifact_eye",
            "treasuresmod:artifact_ezh",
            "treasuresmod:artifact_ezh_steel",
            "treasuresmod:artifact_firebird",
            "treasuresmod:artifact_firefly",
            "treasuresmod:artifact_firesphere",
            "treasuresmod:artifact_flame",
            "treasuresmod:artifact_flash",
            "treasuresmod:artifact_flesheater",
            "treasuresmod:artifact_foil",
            "treasuresmod:artifact_frost",
            "treasuresmod:artifact_frostball",
            "treasuresmod:artifact_glass",
            "treasuresmod:artifact_goldfish",
            "treasuresmod:artifact_gravi",
            "treasuresmod:artifact_heel",
            "treasuresmod:artifact_helium",
            "treasuresmod:artifact_jellyfish",
            "treasuresmod:artifact_kelvin",
            "treasuresmod:artifact_lizard_eye",
            "treasuresmod:artifact_meatchunk",
            "treasuresmod:artifact_mirror",
            "treasuresmod:artifact_modifiedsarcophagus",
            "treasuresmod:artifact_monolit",
            "treasuresmod:artifact_moonlight",
            "treasuresmod:artifact_nightstar",
            "treasuresmod:artifact_oasis",
            "treasuresmod:artifact_polyhedron",
            "treasuresmod:artifact_rubik",
            "treasuresmod:artifact_scale",
            "treasuresmod:artifact_shard",
            "treasuresmod:artifact_slug",
            "treasuresmod:artifact_snail",
            "treasuresmod:artifact_snowflake",
            "treasuresmod:artifact_soul",
            "treasuresmod:artifact_spring",
            "treasuresmod:artifact_stone_blood",
            "treasuresmod:artifact_stoneflower",
            "treasuresmod:artifact_stormeye",
            "treasuresmod:artifact_swampjelly",
            "treasuresmod:artifact_thorn",
            "treasuresmod:artifact_twist",
            "treasuresmod:artifact_twistedwheel",
            "treasuresmod:artifact_void",
            "treasuresmod:artifact_whirlwind"
    };

    /**
     * Must run before loadConfig, which relies on config being set; the file sits in a
     * treasuresmod subfolder of the mod configuration directory.
     */
    public static void init(FMLPreInitializationEvent event) {
        logger = event.getModLog();
        File configFile = new File(event.getModConfigurationDirectory(), "treasuresmod/artifactother.cfg");
        config = new Configuration(configFile);
        loadConfig();
    }

    public static void loadConfig() {
        try {
            // Reloading works: the price and weight maps are cleared further down before
            // refilling, while the rarity maps are overwritten key by key.
            config.load();

            // Дефолтные цены для редкостей
            Map<String, Integer> defaultMinPrices = new HashMap<>();
            defaultMinPrices.put("COMMON", 200);
            defaultMinPrices.put("UNCOMMON", 400);
            defaultMinPrices.put("SPECIAL", 500);
            defaultMinPrices.put("RARE", 800);
            defaultMinPrices.put("EXCEPTIONAL", 1200);
            defaultMinPrices.put("LEGENDARY", 1700);
            defaultMinPrices.put("UNIQUE", 4000);

            Map<String, Integer> defaultMaxPrices = new HashMap<>();
            defaultMaxPrices.put("COMMON", 300);
            defaultMaxPrices.put("UNCOMMON", 500);
            defaultMaxPrices.put("SPECIAL", 700);
            defaultMaxPrices.put("RARE", 1000);
            defaultMaxPrices.put("EXCEPTIONAL", 1500);
            defaultMaxPrices.put("LEGENDARY", 2000);
            defaultMaxPrices.put("UNIQUE", 5000);

            // The default chances add up to 100: 35 + 30.999 + 20 + 10 + 3 + 1 + 0.001.
            Map<String, Double> defaultChances = new HashMap<>();
            defaultChances.put("COMMON", 35.0);
            defaultChances.put("UNCOMMON", 30.999);
            defaultChances.put("SPECIAL", 20.0);
            defaultChances.put("RARE", 10.0);
            defaultChances.put("EXCEPTIONAL", 3.0);
            defaultChances.put("LEGENDARY", 1.0);
            defaultChances.put("UNIQUE", 0.001);

            Map<String, Double> defaultPositiveScales = new HashMap<>();
            defaultPositiveScales.put("COMMON", 1.0);
            defaultPositiveScales.put("UNCOMMON", 1.2);
            defaultPositiveScales.put("SPECIAL", 1.4);
            defaultPositiveScales.put("RARE", 1.6);
            defaultPositiveScales.put("EXCEPTIONAL", 1.8);
            defaultPositiveScales.put("LEGENDARY", 2.0);
            defaultPositiveScales.put("UNIQUE", 5.0);

            // Загружаем значения
            for (String rarity : defaultMinPrices.keySet()) {
                // Each rarity name serves as a category that holds its minPrice, maxPrice, chance
                // and positiveScale entries; prices are clamped to 0..100000.
                minPrices.put(rarity, config.getInt("minPrice", rarity, defaultMinPrices.get(rarity), 0, 100000, ""));
                maxPrices.put(rarity, config.getInt("maxPrice", rarity, defaultMaxPrices.get(rarity), 0, 100000, ""));
                // Chance and scale pass through float and are clamped to 0..100, so a value such
                // as 30.999 comes back with a small rounding difference.
                chances.put(rarity, (double) config.getFloat("chance", rarity, defaultChances.get(rarity).floatValue(), 0.0f, 100.0f, ""));
                positiveScales.put(rarity, (double) config.getFloat("positiveScale", rarity, defaultPositiveScales.get(rarity).floatValue(), 0.0f, 100.0f, ""));
            }

            // regen and hunger are categories with one key each, clamped to 1..1000 and 1..10000.
            baseRegenIntervalTicks = config.getInt("baseRegenInterval", "regen", 50, 1, 1000, "");
            baseHungerIntervalTicks = config.getInt("baseHungerInterval", "hunger", 1200, 1, 10000, "");

            // ========== Настройки заточки ==========
            String upgradeCategory = "upgrades";
            // The file lists five values that fill indices 1 to 5, while index 0 stays 0, so index
            // i holds the i-th listed value.
            String successStr = config.getString("baseSuccessChances", upgradeCategory, "75,50,30,10,3", "");
            String[] successParts = successStr.split(",");
            // With fewer than five parts the previous array is kept and extra parts are ignored; a
            // part that fails to parse takes its own default, so '80,x,30,10,3' gives {0, 80, 50,
            // 30, 10, 3}.
            if (successParts.length >= 5) {
                baseSuccessChances = new int[6];
                baseSuccessChances[0] = 0;
                baseSuccessChances[1] = parseIntSafe(successParts[0], 75);
                baseSuccessChances[2] = parseIntSafe(successParts[1], 50);
                baseSuccessChances[3] = parseIntSafe(successParts[2], 30);
                baseSuccessChances[4] = parseIntSafe(successParts[3], 10);
                baseSuccessChances[5] = parseIntSafe(successParts[4], 3);
            }

            catalystBonus = config.getInt("catalystBonus", upgradeCategory, 10, 0, 50, "");

            // Unlike the success chances, all six values come from the file, and any part that
            // fails to parse becomes 1.0.
            String bonusStr = config.getString("positiveBonuses", upgradeCategory, "1.0,1.1,1.25,1.45,1.7,2.0", "");
            String[] bonusParts = bonusStr.split(",");
            // Fewer than six parts keeps the previous array.
            if (bonusParts.length >= 6) {
                positiveBonuses = new double[6];
                for (int i = 0; i < 6; i++) {
                    positiveBonuses[i] = parseDoubleSafe(bonusParts[i], 1.0);
                }
            }

            // Each bound is read on its own and clamped to 0..100.
            minUpgradeChance = config.getInt("minUpgradeChance", upgradeCategory, 1, 0, 100, "");
            maxUpgradeChance = config.getInt("maxUpgradeChance", upgradeCategory, 95, 0, 100, "");

            // ========== Настройки downgrade ==========
            serumDowngradeChance = config.getInt("serumDowngradeChance", "downgrade", 100, 0, 100, "");

            // ========== Множитель цены для Unidentified Artifact ==========
            unidentifiedArtifactPriceMultiplier = config.getFloat("unidentifiedArtifactPriceMultiplier", "prices", 3.0f, 0.1f, 100.0f, "");

            // ========== Список разрешённых артефактов ==========
            String artifactCategory = "artifacts_custom";
            // getStringList returns the file's list, creating it from the full registry list when
            // absent.
            allowedArtifacts = config.getStringList("allowedArtifacts", artifactCategory, ALL_ARTIFACT_REGISTRY_NAMES, "");

            // ========== Кастомные цены для конкретных артефактов (аддитивные) ==========
            String priceCategory = artifactCategory + "_prices";
            // Cleared first so that a pair removed from the file disappears on reload.
            customArtifactPrices.clear();

            if (config.hasCategory(priceCategory)) {
                Map<String, Integer> tempMin = new HashMap<>();
                Map<String, Integer> tempMax = new HashMap<>();

                for (String rawKey : config.getCategory(priceCategory).keySet()) {
                    String cleanKey = rawKey;
                    // Quoted keys, as in the example comment below, lose their surrounding quotes
                    // before the suffix checks, while rawKey is still used to read the value.
                    if (cleanKey.startsWith("\"") && cleanKey.endsWith("\"")) {
                        cleanKey = cleanKey.substring(1, cleanKey.length() - 1);
                    }

                    if (cleanKey.endsWith("_min")) {
                        // Dropping the four-character suffix turns 'treasuresmod:artifact_eye_min'
                        // into 'treasuresmod:artifact_eye'.
                        String artifact = cleanKey.substring(0, cleanKey.length() - 4);
                        // Clamped to 0..1000000; the same limit applies to _max below.
                        int val = config.getInt(rawKey, priceCategory, 0, 0, 1_000_000, "");
                        tempMin.put(artifact, val);
                    } else if (cleanKey.endsWith("_max")) {
                        String artifact = cleanKey.substring(0, cleanKey.length() - 4);
                        int val = config.getInt(rawKey, priceCategory, 0, 0, 1_000_000, "");
                        tempMax.put(artifact, val);
                    }
                }

                // Only artifacts that have both a _min and a _max key are kept; a lone _max is
                // never looked at, because this loop runs over the minimum keys.
                for (String artifact : tempMin.keySet()) {
                    if (tempMax.containsKey(artifact)) {
                        int minVal = tempMin.get(artifact);
                        int maxVal = tempMax.get(artifact);
                        // Equal bounds are accepted and give a fixed addition; a max below min is
                        // logged and skipped.
                        if (maxVal >= minVal) {
                            customArtifactPrices.put(artifact, new int[]{minVal, maxVal});
                            if (logger != null) logger.info("Loaded custom price for {}: min={}, max={}", artifact, minVal, maxVal);
                        } else {
                            if (logger != null) logger.warn("Invalid custom price for {} (min={}, max={}), skipped", artifact, minVal, maxVal);
                        }
                    }
                }
            } else {
                // Runs only when the category is missing; getCategory creates it, so the next load
                // takes the branch above.
                config.getCategory(priceCategory).setComment(
                        "Custom additive prices for artifacts. They are ADDED to the base price determined by rarity.\n" +
                                "Example:\n" +
                                "  I:\"treasuresmod:artifact_eye_min\"=10000\n" +
                                "  I:\"treasuresmod:artifact_eye_max\"=20000"
                );
            }

            // ========== Кастомные веса для артефактов ==========
            String weightCategory = artifactCategory + "_weights";
            customArtifactWeights.clear();

            // On first creation, every known artifact is seeded with weight 1, so all start with
            // equal weight.
            if (!config.hasCategory(weightCategory)) {
                config.getCategory(weightCategory).setComment("Artifact weights. Higher = more common.");
                for (String name : ALL_ARTIFACT_REGISTRY_NAMES) {
                    config.get(weightCategory, name, 1);
                }
            }

            // Every key in the category is read, including ones a user added, and stored under its
            // unquoted name.
            for (String rawKey : config.getCategory(weightCategory).keySet()) {
                String cleanKey = rawKey;
                if (cleanKey.startsWith("\"") && cleanKey.endsWith("\"")) {
                    cleanKey = cleanKey.substring(1, cleanKey.length() - 1);
                }
                // Weights below 1 are raised to 1 and weights above 10000 are lowered, so no
                // loaded weight is zero.
                int weight = config.getInt(rawKey, weightCategory, 1, 1, 10000, "");
                customArtifactWeights.put(cleanKey, weight);
            }

            if (logger != null) {
                logger.info("Loaded weights for {} artifacts", customArtifactWeights.size());
            }

        } catch (Exception e) {
            // Any failure skips the sections after it, and their fields keep their older values.
            if (logger != null) logger.error("Error loading config", e);
        } finally {
            // Saving in finally writes out whatever defaults were created before a failure.
            if (config.hasChanged()) config.save();
        }
    }

    public static int[] getCustomArtifactPrice(String regName) {
        // Returns {min, max} for a registry name, or null when no valid pair was loaded for it.
        return customArtifactPrices.get(regName);
    }

    /**
     * Whitespace around a number is allowed, so ' 50' parses; non-numeric text returns def.
     */
    private static int parseIntSafe(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * Uses the same trimming and fallback as parseIntSafe, for doubles.
     */
    private static double parseDoubleSafe(String s, double def) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * Saves only when something changed since the last load or save.
     */
    public static void saveConfig() {
        if (config.hasChanged()) config.save();
    }

    /**
     * Exposes the live Configuration, so callers read and add entries in the same file.
     */
    public static Configuration getConfig() {
        return config;
    }
}
