/*
 * Defines the head-slot helmet item, on diamond armour material, whose stack carries the on/off
 * flag that ThermalState reads and writes. Construction sets its names and creative tab and adds
 * it to InitItems.ITEMS. On the client it supplies a head-only model and a fixed texture.
 * ThermalState.isOn and set accept only this exact class, and the packet handlers test for it, so
 * this is the helmet the thermal view works with.
 */
package com.solvinix.treasuresmod.items.thermal_imager;

import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.main.Main;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemThermalHelmet extends ItemArmor {

    /**
     * Built lazily on first request and then reused for every wearer, with its state refreshed
     * from defaultModel on each call.
     */
    @SideOnly(Side.CLIENT)
    private ModelThermalHelmetBiped clientModel;

    public ItemThermalHelmet() {
        super(ArmorMaterial.DIAMOND, 0, EntityEquipmentSlot.HEAD);
        this.setRegistryName("thermal_helmet");
        this.func_77655_b("thermal_helmet");
        this.func_77637_a(Main.NEW_TAB);
        InitItems.ITEMS.add(this);
    }

    /**
     * An empty stack is rejected before its item is checked, and subclasses also pass because of
     * instanceof.
     */
    public static boolean isWornBy(EntityPlayer player) {
        ItemStack head = player.func_184582_a(EntityEquipmentSlot.HEAD);
        return !head.func_190926_b() && head.func_77973_b() instanceof ItemThermalHelmet;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public ModelBiped getArmorModel(EntityLivingBase entity, ItemStack itemStack, EntityEquipmentSlot armorSlot, ModelBiped defaultModel) {
        // Any slot other than HEAD returns null, which Forge treats as using the default model.
        if (armorSlot != EntityEquipmentSlot.HEAD) return null;
        if (clientModel == null) clientModel = new ModelThermalHelmetBiped(1.0F);
        clientModel.func_178686_a(defaultModel);
        return clientModel;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
        return "treasuresmod:textures/models/armor/thermal_helmet.png";
    }
}
