package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;

/** Stand-in for Minecraft's IBlockState, written from this mod's calls: one state of a block (immutable, shared). */
public interface IBlockState {
    /** getBlock */
    Block func_177230_c();

    /** getMaterial */
    Material func_185904_a();

    /** isFullBlock */
    boolean func_185913_b();

    /** getValue */
    <T extends Comparable<T>> T func_177229_b(IProperty<T> property);

    /** withProperty: the state of the same block with that property changed. */
    <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);
}
