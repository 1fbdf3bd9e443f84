/*
 * Plain item stacking up to 8, added to the mod's item list and creative tab, with one translated
 * tooltip line.
 */
package com.solvinix.treasuresmod.items;

import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.main.Main;
import com.solvinix.treasuresmod.utils.interfaces.IHasModel;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemBat extends Item implements IHasModel {
    /**
     * The name serves as both registry name and translation key; the constructor itself adds the
     * item to InitItems.ITEMS.
     */
    public ItemBat(String name) {
        setRegistryName(name);
        func_77655_b(name);
        func_77637_a(Main.NEW_TAB);
        func_77625_d(8);

        InitItems.ITEMS.add(this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        // Runs on the client only; the line is looked up in the loaded language file each time the
        // tooltip is built.
        tooltip.add(I18n.func_135052_a("item.bat.desc"));
    }

    @Override
    public void registerModels() {
        // Registers the model for metadata 0 with the inventory variant.
        Main.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
