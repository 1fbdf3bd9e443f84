/*
 * Stores the thermal on/off state as the boolean ThermalOn in the helmet stack's NBT, with read,
 * write and flip helpers used by the layer and the network handlers. isOn and set accept only
 * stacks whose item class is exactly ItemThermalHelmet. toggle checks with instanceof and then
 * builds on the other two.
 */
package com.solvinix.treasuresmod.items.thermal_imager;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public final class ThermalState {
    private ThermalState() {}

    public static final String NBT_KEY = "ThermalOn";

    /**
     * Возвращает True, если в слоте шлема стоит шлем с ThermalOn=true.
     */
    public static boolean isOn(EntityPlayer player) {
        if (player == null) return false;
        ItemStack head = player.func_184582_a(EntityEquipmentSlot.HEAD);
        if (head.func_190926_b() || head.func_77973_b().getClass() != ItemThermalHelmet.class) return false;
        NBTTagCompound tag = head.func_77978_p();
        // A missing tag reads as off, and so does a tag without ThermalOn.
        return tag != null && tag.func_74767_n(NBT_KEY);
    }

    /** Установить состояние в NBT конкретного шлема. */
    public static void set(ItemStack helmet, boolean on) {
        if (helmet.func_190926_b() || helmet.func_77973_b().getClass() != ItemThermalHelmet.class) return;
        NBTTagCompound tag = helmet.func_77978_p();
        // A fresh compound is created when the stack has none and attached afterwards, so the
        // first write on a new helmet is kept.
        if (tag == null) tag = new NBTTagCompound();
        tag.func_74757_a(NBT_KEY, on);
        helmet.func_77982_d(tag);
    }

    /** Переключить состояние на шлеме игрока и вернуть новое значение. */
    public static boolean toggle(EntityPlayer player) {
        ItemStack head = player.func_184582_a(EntityEquipmentSlot.HEAD);
        if (head.func_190926_b() || !(head.func_77973_b() instanceof ItemThermalHelmet)) return false;
        // Negates the current value: with no tag yet the flag reads false, so the first toggle
        // stores and returns true.
        boolean next = !isOn(player);
        set(head, next);
        return next;
    }
}
