package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

/** Stand-in for Minecraft's ItemRenderer, written from this mod's calls (nothing is drawn). */
public class ItemRenderer {
    public void func_187462_a(EntityLivingBase entity, ItemStack stack, ItemCameraTransforms.TransformType type,
            boolean leftHanded) {
    }
}
