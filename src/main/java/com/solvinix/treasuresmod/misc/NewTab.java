/*
 * Creative tab whose icon method builds a new brush stack from InitItems on each call.
 */
package com.solvinix.treasuresmod.misc;

import com.solvinix.treasuresmod.init.InitItems;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

public class NewTab extends CreativeTabs {

    public NewTab(String label) {
        super(label);
    }

    @Override
    public ItemStack func_78016_d() {
        return new ItemStack(InitItems.BRUSH);
    }
}
