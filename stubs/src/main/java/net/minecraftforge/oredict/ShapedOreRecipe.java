package net.minecraftforge.oredict;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Stand-in for Forge's ShapedOreRecipe: a shaped recipe (mirrored too) whose ingredients are items, blocks or stacks
 * (any metadata unless the stack names one) or ore dictionary names; made by GameRegistry.addShapedRecipe.
 */
public class ShapedOreRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    private final ItemStack output;
    private final int width;
    private final int height;
    private final Object[] input;

    /** Pattern rows, then character / ingredient pairs; a space or an unnamed character is an empty cell. */
    public ShapedOreRecipe(ItemStack output, Object... recipe) {
        this.output = output.func_77946_l();
        int rows = 0;
        while (rows < recipe.length && recipe[rows] instanceof String) rows++;
        java.util.Map<Character, Object> keys = new java.util.HashMap<Character, Object>();
        for (int i = rows; i + 1 < recipe.length; i += 2) keys.put((Character) recipe[i], recipe[i + 1]);
        height = rows;
        width = rows == 0 ? 0 : ((String) recipe[0]).length();
        input = new Object[width * height];
        for (int y = 0; y < height; y++) {
            String row = (String) recipe[y];
            for (int x = 0; x < width; x++) input[x + y * width] = x < row.length() ? keys.get(row.charAt(x)) : null;
        }
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        // Treats the grid as square, taking its side from the slot count, unlike Forge, which uses
        // the crafting inventory's own width and height.
        int size = (int) Math.round(Math.sqrt(inv.func_70302_i_()));
        for (int x0 = 0; x0 + width <= size; x0++) {
            for (int y0 = 0; y0 + height <= size; y0++) {
                // Always tries the mirror image too, where Forge does so only for a recipe marked
                // mirrored, which is its default.
                if (matchesAt(inv, size, x0, y0, false) || matchesAt(inv, size, x0, y0, true)) return true;
            }
        }
        return false;
    }

    private boolean matchesAt(InventoryCrafting inv, int size, int x0, int y0, boolean mirror) {
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                int rx = x - x0, ry = y - y0;
                Object want = null;
                if (rx >= 0 && ry >= 0 && rx < width && ry < height) want = input[(mirror ? width - 1 - rx : rx) + ry * width];
                if (!accepts(want, inv.func_70301_a(x + y * size))) return false;
            }
        }
        return true;
    }

    private static boolean accepts(Object want, ItemStack have) {
        if (want == null) return have.func_190926_b();
        if (have.func_190926_b()) return false;
        if (want instanceof Item) return have.func_77973_b() == want;
        if (want instanceof Block) return have.func_77973_b() == Item.func_150898_a((Block) want);
        if (want instanceof ItemStack) return OreDictionary.itemMatches((ItemStack) want, have);
        for (ItemStack ore : OreDictionary.getOres((String) want)) {
            if (OreDictionary.itemMatches(ore, have)) return true;
        }
        return false;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        return output.func_77946_l();
    }

    @Override
    public boolean func_194133_a(int w, int h) {
        return w >= width && h >= height;
    }

    @Override
    public ItemStack func_77571_b() {
        return output;
    }
}
