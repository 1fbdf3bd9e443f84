package net.minecraft.client.renderer.block.model;

/** Stand-in for Minecraft's ItemCameraTransforms, written from this mod's calls. */
public class ItemCameraTransforms {

    public enum TransformType {
        NONE,
        FIRST_PERSON_RIGHT_HAND
    }
}
