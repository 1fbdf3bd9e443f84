package net.minecraft.inventory;

/** Stand-in for Minecraft's InventoryCrafting, written from this mod's calls. */
public class InventoryCrafting extends InventoryBasic {
    private final Container eventHandler;

    /** A width x height grid; each change tells the container (onCraftMatrixChanged). */
    public InventoryCrafting(Container eventHandler, int width, int height) {
        super("container.crafting", false, width * height);
        this.eventHandler = eventHandler;
    }

    @Override
    public void func_70296_d() {
        if (eventHandler != null) eventHandler.func_75130_a(this);
    }
}
