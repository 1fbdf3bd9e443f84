package net.minecraft.item;

import java.util.Collections;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

/**
 * Stand-in for Minecraft's ItemPickaxe, written from this mod's calls: fast on rock and metal, and harvests them (the
 * blocks that need a higher tier carry a pickaxe harvest level, which ItemTool answers).
 */
public class ItemPickaxe extends ItemTool {

    protected ItemPickaxe(Item.ToolMaterial material) {
        super(1.0F, -2.8F, material, Collections.<Block>emptySet());
    }

    @Override
    public boolean func_150897_b(IBlockState state) {
        Material m = state.func_185904_a();
        return m == Material.field_151576_e || m == Material.field_151573_f;
    }

    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {
        Material m = state.func_185904_a();
        return m == Material.field_151576_e || m == Material.field_151573_f ? field_77864_a : super.func_150893_a(stack, state);
    }
}
