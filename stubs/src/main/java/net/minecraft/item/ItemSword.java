package net.minecraft.item;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Stand-in for Minecraft's ItemSword, written from this mod's calls: durability from the material. */
public class ItemSword extends Item {

    public ItemSword(Item.ToolMaterial material) {
        this.maxDamage = material.maxUses;
        this.maxStackSize = 1;
    }

    /** canHarvestBlock: cobweb */
    @Override
    public boolean func_150897_b(IBlockState state) {
        return state.func_185904_a() == Material.field_151569_G;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(1, attacker);
        return true;
    }

    @Override
    public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entity) {
        // Costs 2 even for zero-hardness blocks, unlike Minecraft, which then costs nothing.
        stack.func_77972_a(2, entity);
        return true;
    }
}
