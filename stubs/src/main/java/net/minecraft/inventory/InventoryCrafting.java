package net.minecraft.inventory;

/** Stand-in for Minecraft's InventoryCrafting, written from this mod's calls. */
public class InventoryCrafting extends InventoryBasic {

    /** A width x height grid (nothing of the mod's listens to its changes, so the container is not told). */
    public InventoryCrafting(Container eventHandler, int width, int height) {
        super("container.crafting", false, width * height);
    }
}
