/*
 * Reads per-container settings from treasuresmod/containers.cfg: slot count, base stat values and
 * internal protection, each under a category named after the container. init must run first and
 * creates the folder when needed. Each getter creates a missing entry with the caller's default
 * and clamps the result, and save writes the changes to disk.
 */
package com.solvinix.treasuresmod.config;

import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.common.config.Configuration;

public class ContainerConfig {
    private static Configuration config;

    public static void init(File configDir) {
        File treasuresmodDir = new File(configDir, "treasuresmod");
        if (!treasuresmodDir.exists()) {
            // The folder is created before the Configuration so the file has somewhere to be
            // written.
            treasuresmodDir.mkdirs();
        }
        File configFile = new File(treasuresmodDir, "containers.cfg");
        config = new Configuration(configFile);
        config.load();
    }

    public static int getSlotCount(String containerName, int defaultSlots) {
        return config.getInt("slots", containerName, defaultSlots, 1, 100,
                "Gui made for 22. Number of slots in the container " + containerName);
    }

    public static Map<ArtifactStat, Double> getBaseProperties(String containerName, Map<ArtifactStat, Double> defaultProps) {
        Map<ArtifactStat, Double> properties = new HashMap<>();
        String category = containerName + ".properties";
        for (ArtifactStat stat : ArtifactStat.values()) {
            double defaultValue = defaultProps.getOrDefault(stat, 0.0);
            String comment = "Base value for " + stat.name() + " in container " + containerName;
            // Keys use the upper-case enum name, unlike the lowercase keys in ArtifactConfig;
            // values are clamped to -1000..1000 and pass through float, so a default of 0.1
            // returns about 0.10000000149.
            double value = config.getFloat(stat.name(), category, (float) defaultValue, -1000, 1000, comment);
            // Stats with a zero value are left out of the map.
            if (value != 0) {
                properties.put(stat, value);
            }
        }
        return properties;
    }

    public static double getInternalProtection(String containerName, double defaultValue) {
        // Clamped to 0..1.
        return config.getFloat("internalProtection", containerName, (float) defaultValue, 0.0f, 1.0f,
                "Reduces harmful stats (PSI, TERM, RAD, BIO, COLD) from artifacts in this container. 0 = no protection, 1 = full protection.");
    }

    public static void save() {
        if (config.hasChanged()) {
            config.save();
        }
    }
}
