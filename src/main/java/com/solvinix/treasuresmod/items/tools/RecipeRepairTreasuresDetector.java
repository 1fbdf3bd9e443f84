/*
 * Shapeless repair recipe: a grid holding exactly one damaged treasures detector and one BAT_AA,
 * in any slots, yields that detector with half its maximum damage taken off. Matching and crafting
 * scan the grid separately, so the crafting step relies on the match having already ensured a
 * single detector.
 */
package com.solvinix.treasuresmod.items.tools;

import com.solvinix.treasuresmod.init.InitItems;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class RecipeRepairTreasuresDetector extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {

    /**
     * Share of maximum damage restored per craft, rounded to the nearest whole point.
     */
    private static final float REPAIR_FRACTION = 0.5f;

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World worldIn) {
        boolean foundDetector = false;
        boolean foundBattery  = false;

        // Slot order does not matter; one pass rejects as soon as a second detector, a second
        // battery, an undamaged detector or any foreign item is seen, and empty slots are skipped.
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack s = inv.func_70301_a(i);
            if (s.func_190926_b()) continue;

            if (s.func_77973_b() == InitItems.TREASURES_DETECTOR) {
                // нельзя совать два и более
                if (foundDetector) return false;
                // нам нужен детектор с damage > 0 (чтобы реально что-то чинить)
                if (s.func_77952_i() <= 0) return false;
                foundDetector = true;
            } else if (s.func_77973_b() == InitItems.BAT_AA) {
                // нужен ровно один BAT_AA, только детектор + BAT_AA
                if (foundBattery) return false;
                foundBattery = true;
            } else {
                // любой посторонний предмет → рецепт не подходит
                return false;
            }
        }

        // Рецепт валиден только если в сетке есть ровно: 1 детектор + 1 BAT_AA (и больше ничего)
        return foundDetector && foundBattery;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        ItemStack detector = ItemStack.field_190927_a;
        
        // Takes the first detector found; a second cannot be present once the match has passed.
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack s = inv.func_70301_a(i);
            if (!s.func_190926_b() && s.func_77973_b() == InitItems.TREASURES_DETECTOR) {
                detector = s.func_77946_l();
                break;
            }
        }
        
        // Guards against a call made without a prior successful match.
        if (detector.func_190926_b()) return ItemStack.field_190927_a;

        // Example: max 100 and damage 80 give delta round(50.0) = 50 and new damage 30, while
        // damage 30 would drop to the floor of 0. With max 1, round(0.5) = 1, and the max(1, ...)
        // keeps delta at least 1 even when max is 0.
        int max = detector.func_77958_k();
        int currentDamage = detector.func_77952_i();

        // Вычисляем «сколько возвращаем починки»
        int delta = Math.max(1, Math.round(max * REPAIR_FRACTION));

        // Уменьшаем урон, но не ниже нуля
        int newDamage = Math.max(0, currentDamage - delta);
        detector.func_77964_b(newDamage);

        return detector;
    }

    @Override
    public boolean func_194133_a(int width, int height) {
        // The recipe needs two items, so any grid with at least two slots (2x1 and larger) can
        // hold it.
        return width * height >= 2;
    }

    @Override
    public ItemStack func_77571_b() {
        // A plain undamaged detector, not the repaired stack built above.
        return new ItemStack(InitItems.TREASURES_DETECTOR);
    }

    @Override
    public NonNullList<ItemStack> func_179532_b(InventoryCrafting inv) {
        // A list of empty stacks, one per grid slot, sized to the grid.
        return NonNullList.func_191197_a(inv.func_70302_i_(), ItemStack.field_190927_a);
    }
}
