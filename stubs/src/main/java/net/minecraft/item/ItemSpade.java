package net.minecraft.item;

import com.google.common.collect.Sets;
import net.minecraft.init.Blocks;

/** Stand-in for Minecraft's ItemSpade, written from this mod's calls: fast on soil, sand and gravel. */
public class ItemSpade extends ItemTool {

    public ItemSpade(Item.ToolMaterial material) {
        super(1.5F, -3.0F, material, Sets.newHashSet(Blocks.field_150349_c, Blocks.field_150346_d, Blocks.field_150354_m,
                Blocks.field_150351_n, Blocks.field_150435_aG));
    }
}
