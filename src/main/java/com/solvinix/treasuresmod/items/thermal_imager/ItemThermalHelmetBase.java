/*
 * Another head-slot helmet item with the same material, tab and texture as ItemThermalHelmet. It
 * is limited to stacks of one and hands model creation to ItemThermalHelmetClient, so it holds no
 * model instance itself. ThermalState and the packet handlers test for ItemThermalHelmet, which
 * this class does not extend, so this item's flag is never set or read there.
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

public class ItemThermalHelmetBase extends ItemArmor {

    public ItemThermalHelmetBase() {
        super(ArmorMaterial.DIAMOND, 0, EntityEquipmentSlot.HEAD);
        this.setRegistryName("thermal_helmet");
        this.func_77655_b("thermal_helmet");
        this.func_77637_a(Main.NEW_TAB);
        this.func_77625_d(1); // шлем не стакается
        InitItems.ITEMS.add(this);
    }

    /**
     * Only stacks of this class or its subclasses pass. An ItemThermalHelmet does not pass, since
     * the two classes are unrelated.
     */
    public static boolean isWornBy(EntityPlayer player) {
        ItemStack head = player.func_184582_a(EntityEquipmentSlot.HEAD);
        return !head.func_190926_b() && head.func_77973_b() instanceof ItemThermalHelmetBase;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public ModelBiped getArmorModel(EntityLivingBase entity, ItemStack itemStack, EntityEquipmentSlot armorSlot, ModelBiped defaultModel) {
        if (armorSlot != EntityEquipmentSlot.HEAD) return null;
        // The client helper checks the slot again and returns its one shared cached model.
        return ItemThermalHelmetClient.getArmorModel(entity, itemStack, armorSlot, defaultModel);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
        return "treasuresmod:textures/models/armor/thermal_helmet.png";
    }
}
