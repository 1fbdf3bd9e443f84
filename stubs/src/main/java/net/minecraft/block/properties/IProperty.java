package net.minecraft.block.properties;

import java.util.Collection;

/** Stand-in for Minecraft's IProperty, written from this mod's calls: a named property of block states. */
public interface IProperty<T extends Comparable<T>> {
    /** getAllowedValues */
    Collection<T> func_177700_c();

    /** getValueClass */
    Class<T> func_177699_b();
}
