/*
 * Repair recipe that matches when the grid holds exactly one damaged UCAK and exactly one BAT in
 * any slots, with every other slot empty. The result is a copy of that UCAK whose damage is
 * lowered by max damage times REPAIR_FRACTION, by at least 1 and never below 0. func_179532_b
 * gives back an empty stack for each slot.
 */
package com.solvinix.treasuresmod.items.ucak;

import com.solvinix.treasuresmod.init.InitItems;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class RecipeRepairUcak extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {

    // 100% of max durability per repair
    private static final float REPAIR_FRACTION = 1.0f;

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World worldIn) {
        boolean foundUcak = false;
        boolean foundBattery = false;

        // One pass over all slots returns false at the first other item, second UCAK, second BAT
        // or undamaged UCAK, so the position of the items doesn't matter.
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack stack = inv.func_70301_a(i);
            if (!stack.func_190926_b()) {
                if (stack.func_77973_b() == InitItems.UCAK) {
                    // Only one UCAK allowed AND it must be damaged
                    if (foundUcak) return false;
                    if (stack.func_77952_i() <= 0) return false;   // nie naprawiamy całego UCAK
                    foundUcak = true;
                } else if (stack.func_77973_b() == InitItems.BAT) {
                    if (foundBattery) return false; // tylko jeden BAT
                    foundBattery = true;
                } else {
                    return false;
                }
            }
        }

        // An empty grid or a single item leaves one flag false and does not match.
        return foundUcak && foundBattery;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        ItemStack ucak = ItemStack.field_190927_a;

        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack stack = inv.func_70301_a(i);
            if (!stack.func_190926_b() && stack.func_77973_b() == InitItems.UCAK) {
                // IMPORTANT: copy so we keep NBT and current damage
                ucak = stack.func_77946_l();
                break;
            }
        }

        // With no UCAK in the grid, the result is an empty stack.
        if (ucak.func_190926_b()) return ItemStack.field_190927_a;

        int max = ucak.func_77958_k();
        int currentDamage = ucak.func_77952_i();

        // With REPAIR_FRACTION 1.0, delta equals max damage. For max 100 and damage 37, delta is
        // 100 and the new damage is max(0, -63) = 0. The floor of 1 covers a max damage of 0.
        int delta = Math.max(1, Math.round(max * REPAIR_FRACTION)); // ensure at least +1
        int newDamage = Math.max(0, currentDamage - delta);

        ucak.func_77964_b(newDamage);
        return ucak;
    }

    @Override
    public boolean func_194133_a(int width, int height) {
        // A width times height of at least 2 leaves room for the UCAK and the BAT; a 1 by 1 grid
        // holds only one of them.
        return (width * height) >= 2;
    }

    @Override
    public ItemStack func_77571_b() {
        // Placeholder output (actual output is computed from the input stack)
        return new ItemStack(InitItems.UCAK);
    }

    @Override
    public NonNullList<ItemStack> func_179532_b(InventoryCrafting inv) {
        // One empty stack per slot of the grid.
        return NonNullList.func_191197_a(inv.func_70302_i_(), ItemStack.field_190927_a);
    }
}
