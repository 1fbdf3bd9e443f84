package net.minecraft.block;

import net.minecraft.block.material.Material;

/** Stand-in for Minecraft's BlockVine, written from this mod's calls. */
public class BlockVine extends Block {
    public BlockVine() {
        super(Material.field_151582_l);
    }
}
