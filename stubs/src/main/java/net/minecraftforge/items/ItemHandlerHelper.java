package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

/** Stand-in for Forge's ItemHandlerHelper, written from this mod's calls. */
public class ItemHandlerHelper {
    /** Same item, metadata and tag. */
    public static boolean canItemStacksStack(ItemStack a, ItemStack b) {
        return !a.func_190926_b() && !b.func_190926_b() && a.func_77973_b() == b.func_77973_b()
                && a.func_77960_j() == b.func_77960_j() && ItemStack.func_77970_a(a, b);
    }

    public static ItemStack copyStackWithSize(ItemStack stack, int size) {
        if (size == 0) return ItemStack.field_190927_a;
        ItemStack copy = stack.func_77946_l();
        copy.func_190920_e(size);
        return copy;
    }
}
