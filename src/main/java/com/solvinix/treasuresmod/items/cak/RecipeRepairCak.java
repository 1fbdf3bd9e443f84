/*
 * Shapeless crafting recipe that recharges a damaged CAK with one AA battery. The match check
 * accepts a grid holding exactly one damaged CAK, exactly one battery and nothing else. The result
 * is a copy of that CAK with half its maximum durability restored, and no items are left behind in
 * the grid.
 */
package com.solvinix.treasuresmod.items.cak;

import com.solvinix.treasuresmod.init.InitItems;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class RecipeRepairCak extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {

    private static final float REPAIR_FRACTION = 0.50f;

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World worldIn) {
        boolean foundCak = false;
        boolean foundBattery = false;

        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack s = inv.func_70301_a(i);
            if (s.func_190926_b()) continue;

            if (s.func_77973_b() == InitItems.CAK) {
                if (foundCak) return false;
                // An undamaged CAK is rejected, so a battery is never spent on a full scanner.
                if (s.func_77952_i() <= 0) return false;
                foundCak = true;
            } else if (s.func_77973_b() == InitItems.BAT_AA) {
                if (foundBattery) return false;
                foundBattery = true;
            } else {
                // Any other item in the grid blocks the match.
                return false;
            }
        }
        return foundCak && foundBattery;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        ItemStack cak = ItemStack.field_190927_a;

        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack s = inv.func_70301_a(i);
            if (s.func_190926_b()) continue;
            if (s.func_77973_b() == InitItems.CAK) {
                // Copying leaves the grid's stack untouched, and the copy is what comes out.
                cak = s.func_77946_l();
                break;
            }
        }

        if (cak.func_190926_b()) return ItemStack.field_190927_a;

        int max = cak.func_77958_k();
        int currentDamage = cak.func_77952_i();

        // At least 1 point is repaired even for tiny durabilities. With max 200 the delta is 100,
        // so damage 150 becomes 50 and damage 60 is floored at 0.
        int delta = Math.max(1, Math.round(max * REPAIR_FRACTION));
        int newDamage = Math.max(0, currentDamage - delta);
        cak.func_77964_b(newDamage);

        return cak;
    }

    @Override
    public boolean func_194133_a(int width, int height) {
        // Two slots are enough, so the recipe fits the 2×2 player grid.
        return width * height >= 2;
    }

    @Override
    public ItemStack func_77571_b() {
        // A plain CAK used only as the displayed output; the real result comes from the
        // crafting-result method above.
        return new ItemStack(InitItems.CAK);
    }

    @Override
    public NonNullList<ItemStack> func_179532_b(InventoryCrafting inv) {
        // Every slot's remainder is empty, so the battery is consumed along with the old CAK.
        return NonNullList.func_191197_a(inv.func_70302_i_(), ItemStack.field_190927_a);
    }
}
