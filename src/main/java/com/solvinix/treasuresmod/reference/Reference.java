/*
 * Constant strings and numbers shared across the mod: its id, name, version, accepted game
 * versions, proxy class names and a set of GUI numbers.
 */
package com.solvinix.treasuresmod.reference;

public class Reference {

    // Basic Mods Info
    public static final String MODID = "treasuresmod";
    public static final String NAME = "Treasures and Artifacts Mod";
    public static final String VERSION = "1.0.0";
    public static final String ACCEPTED_MINECRAFT_VERSION = "1.12.2, 1.12.1, 1.12";
    /**
     * Fully qualified class names given as strings, so the proxy classes are named here rather
     * than imported.
     */
    public static final String CLIENT = "com.solvinix.treasuresmod.proxy.ClientProxy";
    public static final String COMMON = "com.solvinix.treasuresmod.proxy.CommonProxy";


    // GUIs Information
    public static final int GUI_ARTIFACTS = 1;
    public static final int GUI_DIRT_CHEST = 2;
    public static final int GUI_SIGNAL_BOX = 3;
    public static final int GUI_DIRT_CHEST_NA = 4;

}
