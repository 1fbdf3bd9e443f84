package net.minecraft.item;

import com.google.common.collect.Sets;
import net.minecraft.init.Blocks;

/** Stand-in for Minecraft's ItemAxe, written from this mod's calls (of its blocks, the stand-in has the gourds). */
public class ItemAxe extends ItemTool {

    protected ItemAxe(Item.ToolMaterial material, float attackDamage, float attackSpeed) {
        super(attackDamage, attackSpeed, material, Sets.newHashSet(Blocks.field_150423_aK, Blocks.field_150440_ba));
    }
}
