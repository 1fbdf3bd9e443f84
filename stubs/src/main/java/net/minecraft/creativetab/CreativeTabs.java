package net.minecraft.creativetab;

import net.minecraft.item.ItemStack;

/** Stand-in for Minecraft's CreativeTabs, written from this mod's calls (a label and an icon; nothing draws it). */
public abstract class CreativeTabs {
    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
    }

    /** getTabIconItem */
    public abstract ItemStack func_78016_d();

    @Override
    public String toString() {
        return label;
    }
}
