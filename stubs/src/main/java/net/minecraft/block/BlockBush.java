package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraftforge.common.IPlantable;

/** Stand-in for Minecraft's BlockBush, written from this mod's calls: a plant, which entities pass through. */
public class BlockBush extends Block implements IPlantable {
    protected BlockBush() {
        this(Material.field_151585_k);
    }

    protected BlockBush(Material material) {
        super(material);
    }
}
