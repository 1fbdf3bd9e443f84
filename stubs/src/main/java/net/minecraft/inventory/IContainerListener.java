package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** Stand-in for Minecraft's IContainerListener, written from this mod's calls. */
public interface IContainerListener {
    /** sendAllContents */
    void func_71110_a(Container container, NonNullList<ItemStack> stacks);

    /** sendSlotContents */
    void func_71111_a(Container container, int slot, ItemStack stack);

    /** sendWindowProperty */
    void func_71112_a(Container container, int id, int value);

    /** sendAllWindowProperties */
    void func_175173_a(Container container, IInventory inventory);
}
