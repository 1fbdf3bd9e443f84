package net.minecraft.inventory;

import java.util.List;
import net.minecraft.item.ItemStack;

/** Stand-in for Minecraft's ItemStackHelper, written from this mod's calls. */
public class ItemStackHelper {
    /** getAndSplit: takes up to `count` items out of the stack at `index` */
    public static ItemStack func_188382_a(List<ItemStack> stacks, int index, int count) {
        if (index < 0 || index >= stacks.size() || stacks.get(index).func_190926_b() || count <= 0) return ItemStack.field_190927_a;
        ItemStack stack = stacks.get(index);
        ItemStack part = stack.func_77946_l();
        part.func_190920_e(Math.min(count, stack.func_190916_E()));
        stack.func_190918_g(part.func_190916_E());
        return part;
    }

    /** getAndRemove */
    public static ItemStack func_188383_a(List<ItemStack> stacks, int index) {
        return index >= 0 && index < stacks.size() ? stacks.set(index, ItemStack.field_190927_a) : ItemStack.field_190927_a;
    }
}
