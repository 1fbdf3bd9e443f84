/*
 * Client-only holder of a single ModelThermalHelmetBiped shared by all callers, created on first
 * use with size 1.0F.
 */
package com.solvinix.treasuresmod.items.thermal_imager;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ItemThermalHelmetClient {

    private static ModelThermalHelmetBiped clientModel;

    public static ModelBiped getArmorModel(EntityLivingBase entity, ItemStack itemStack, EntityEquipmentSlot armorSlot, ModelBiped defaultModel) {
        if (armorSlot != EntityEquipmentSlot.HEAD) return null;
        if (clientModel == null) clientModel = new ModelThermalHelmetBiped(1.0F);
        // Runs with defaultModel on every call before the shared instance is returned, so the one
        // model is updated per request rather than once.
        clientModel.func_178686_a(defaultModel);
        return clientModel;
    }
}
