package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** Stand-in for Forge's OreDictionary, written from this mod's calls: names for groups of stacks. */
public class OreDictionary {
    /** A stack with this metadata stands for every metadata of its item. */
    public static final int WILDCARD_VALUE = 32767;

    private static final List<String> names = new ArrayList<String>();
    private static final Map<String, Integer> ids = new HashMap<String, Integer>();
    private static final List<NonNullList<ItemStack>> ores = new ArrayList<NonNullList<ItemStack>>();

    public static void registerOre(String name, Item item) {
        registerOre(name, new ItemStack(item, 1, WILDCARD_VALUE));
    }

    public static void registerOre(String name, Block block) {
        registerOre(name, new ItemStack(block, 1, WILDCARD_VALUE));
    }

    public static void registerOre(String name, ItemStack stack) {
        if (name == null || name.isEmpty() || stack.func_190926_b()) return;
        ores.get(getOreID(name)).add(stack.func_77946_l());
    }

    public static int getOreID(String name) {
        Integer id = ids.get(name);
        if (id == null) {
            id = names.size();
            names.add(name);
            ids.put(name, id);
            ores.add(NonNullList.<ItemStack>func_191196_a());
        }
        return id;
    }

    public static String getOreName(int id) {
        return id >= 0 && id < names.size() ? names.get(id) : "Unknown";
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
        int[] out = new int[found.size()];
        for (int i = 0; i < out.length; i++) out[i] = found.get(i);
        return out;
    }

    /** The live list of stacks under the name. */
    public static NonNullList<ItemStack> getOres(String name) {
        return ores.get(getOreID(name));
    }

    /** Same item, and same metadata unless target's is the wildcard. */
    public static boolean itemMatches(ItemStack target, ItemStack input) {
        if (target.func_190926_b() || input.func_190926_b()) return target.func_190926_b() && input.func_190926_b();
        return target.func_77973_b() == input.func_77973_b()
                && (target.func_77960_j() == WILDCARD_VALUE || target.func_77960_j() == input.func_77960_j());
    }
}
