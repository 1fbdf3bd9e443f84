/*
 * Creative tab whose icon method builds a new stack of an artifact container item from InitItems
 * on each call.
 */
package com.solvinix.treasuresmod.misc;

import com.solvinix.treasuresmod.init.InitItems;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

public class ContainerTab extends CreativeTabs {

    public ContainerTab(String label) {
        super(label);
    }

    @Override
    public ItemStack func_78016_d() {
        return new ItemStack(InitItems.ARTIFACT_CONTAINER_BERLOGA6U);
    }
}
