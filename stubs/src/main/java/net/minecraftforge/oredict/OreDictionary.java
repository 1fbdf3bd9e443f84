package net.minecraftforge.oredict;

import com.google.common.primitives.Ints;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** Stand-in for Forge's OreDictionary, written from this mod's calls: names for groups of stacks. */
public class OreDictionary {
    /** A stack with this metadata stands for every metadata of its item. */
    public static final int WILDCARD_VALUE = 32767;

    /** The names in the order they were first used (a name's index is its id), and the stacks under each. */
    private static final List<String> names = new ArrayList<String>();
    private static final List<NonNullList<ItemStack>> ores = new ArrayList<NonNullList<ItemStack>>();

    /** The item with any metadata. */
    public static void registerOre(String name, Item item) {
        getOres(name).add(new ItemStack(item, 1, WILDCARD_VALUE));
    }

    public static String getOreName(int id) {
        return names.get(id);
    }

    /** The ids of every name that holds this stack's item (with its metadata, or any). */
    public static int[] getOreIDs(ItemStack stack) {
        if (stack.func_190926_b()) throw new IllegalArgumentException("Stack can not be invalid!");
        List<Integer> found = new ArrayList<Integer>();
        for (int id = 0; id < ores.size(); id++) {
            for (ItemStack ore : ores.get(id)) {
                if (itemMatches(ore, stack)) {
                    found.add(id);
                    break;
                }
            }
        }
        return Ints.toArray(found);
    }

    /** The live list of stacks under the name (a new name gets the next id). */
    public static NonNullList<ItemStack> getOres(String name) {
        if (!names.contains(name)) {
            names.add(name);
            ores.add(NonNullList.<ItemStack>func_191196_a());
        }
        return ores.get(names.indexOf(name));
    }

    /** Same item, and same metadata unless target's is the wildcard. */
    public static boolean itemMatches(ItemStack target, ItemStack input) {
        if (target.func_190926_b() || input.func_190926_b()) return target.func_190926_b() && input.func_190926_b();
        return target.func_77973_b() == input.func_77973_b()
                && (target.func_77960_j() == WILDCARD_VALUE || target.func_77960_j() == input.func_77960_j());
    }
}
