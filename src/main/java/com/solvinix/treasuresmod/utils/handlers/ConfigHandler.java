/*
 * Holds GUI id constants and the mod's Configuration object. init reads one value, the Signal Box
 * GUI id (default 3, range 0 to 500), into GUI_SIGNAL_BOX. It writes comments for four categories
 * and saves the file. Before init runs, GUI_SIGNAL_BOX is 4. GuiHandler compares against these
 * fields, so the ids should stay distinct.
 */
package com.solvinix.treasuresmod.utils.handlers;

import java.io.File;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class ConfigHandler {

    public static Configuration config;

    /**
     * GUI_DIRT_CHEST and GUI_DIRT_CHEST_NA are not read from the config and keep these values.
     */
    public static int GUI_DIRT_CHEST = 2;
    public static int GUI_DIRT_CHEST_NA = 3;
    public static int GUI_SIGNAL_BOX = 4;

    public static final int GUI_ARTIFACT_CONTAINER = 1001;

    public static final int CAK_ID = 52;

    public static final int ARTIFACT_CHEST_GUI = 777;

    public static final int GUI_ARTIFACT_MANAGER = 99;

    public static final int GUI_ARTIFACT_ACCELERATOR = 5;

    public static final int GUI_SHOP = 297;
    public static final int COIN_EXCHANGE_GUI = 298;

    /**
     * Must run before any Signal Box GUI opens, since it changes GUI_SIGNAL_BOX from 4 to the
     * loaded value. A configured value of 5 would equal GUI_ARTIFACT_ACCELERATOR, and GuiHandler
     * checks that id first.
     */
    public static void init(File configFile) {
        // We are making that object with specified config file
        config = new Configuration(configFile);

        String category;

        category = "GUI IDs";
        config.addCustomCategoryComment(category, "Set IDs for each GUI.");
        GUI_SIGNAL_BOX = config.getInt("GUI Signal Box(No Animation)", category, 3, 0, 500, "GUI ID for the Signal Box(No Animation)");

        category = "Entity IDs";
        config.addCustomCategoryComment(category, "Set IDs for each Entity.");


        category = "Dimension IDs";
        config.addCustomCategoryComment(category, "Set IDs for each Dimension.");


        category = "Miscellaneous";
        config.addCustomCategoryComment(category, "Set Miscellaneous Things.");

        // Save all configuration parameters
        config.save();
    }

    /**
     * Empty body: calling it reads and saves nothing.
     */
    public static void registerConfig(FMLPreInitializationEvent event) {
    }
}
