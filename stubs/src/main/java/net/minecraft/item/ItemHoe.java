package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;

/** Stand-in for Minecraft's ItemHoe, written from this mod's calls: durability from the material. */
public class ItemHoe extends Item {

    public ItemHoe(Item.ToolMaterial material) {
        this.maxDamage = material.maxUses;
        this.maxStackSize = 1;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(1, attacker);
        return true;
    }
}
