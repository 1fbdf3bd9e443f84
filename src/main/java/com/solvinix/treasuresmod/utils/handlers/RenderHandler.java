/*
 * Three empty static hooks. ClientEventHandler calls the first two during model registration, so
 * they currently do nothing.
 */
package com.solvinix.treasuresmod.utils.handlers;

public class RenderHandler {

    public static void registerEntityRenders() {

    }

    // Custom Mesh-maker/State Mapper
    public static void registerCustomMeshesAndStates() {

    }

    public static void registerCustomTileRenderers() {
    }

}
