package net.minecraft.item;

import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Stand-in for Minecraft's ItemTool, written from this mod's calls: fast on its blocks, durability from the material. */
public class ItemTool extends Item {
    private final Set<Block> effectiveBlocks;
    private final int harvestLevel;
    private final String toolClass;
    /** efficiency */
    protected float field_77864_a;

    protected ItemTool(float attackDamage, float attackSpeed, Item.ToolMaterial material, Set<Block> effectiveBlocks) {
        this.effectiveBlocks = effectiveBlocks;
        this.field_77864_a = material.efficiency;
        this.harvestLevel = material.harvestLevel;
        this.toolClass = this instanceof ItemPickaxe ? "pickaxe" : this instanceof ItemAxe ? "axe"
                : this instanceof ItemSpade ? "shovel" : null;
        this.maxDamage = material.maxUses;
        this.maxStackSize = 1;
    }

    protected ItemTool(Item.ToolMaterial material, Set<Block> effectiveBlocks) {
        this(0.0F, 0.0F, material, effectiveBlocks);
    }

    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {
        // Minecraft also gives efficiency when the block reports this tool class as effective;
        // this stub checks only the set.
        return effectiveBlocks.contains(state.func_177230_c()) ? field_77864_a : 1.0F;
    }

    @Override
    public int getHarvestLevel(ItemStack stack, String toolClass, @Nullable EntityPlayer player, @Nullable IBlockState blockState) {
        return toolClass != null && toolClass.equals(this.toolClass) ? harvestLevel : -1;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(2, attacker);
        return true;
    }

    @Override
    public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entity) {
        // Costs 1 even for zero-hardness blocks, unlike Minecraft, which then costs nothing.
        stack.func_77972_a(1, entity);
        return true;
    }
}
