package net.minecraftforge.client.model;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

/** Stand-in for Forge's ModelLoader, written from this mod's calls: item models are not loaded (nothing is drawn). */
public class ModelLoader {

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
    }
}
