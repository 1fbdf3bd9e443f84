/*
 * Defines a plain placeholder item that shows one translated description line in its tooltip and
 * registers its renderer for metadata 0; it has no artifact behaviour of its own.
 */
package com.solvinix.treasuresmod.items.artefacts;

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

public class ItemRandomArtifact extends Item implements IHasModel {
    public ItemRandomArtifact(String name) {
        setRegistryName(name);
        func_77655_b(name);
        func_77637_a(Main.NEW_TAB);
        func_77625_d(1);
        // Adds itself to InitItems.ITEMS as it is built, so creating the object is enough to
        // include it there.
        InitItems.ITEMS.add(this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        tooltip.add(I18n.func_135052_a("item.random_artifact.desc"));
    }

    @Override
    public void registerModels() {
        // Registers a renderer only for metadata 0, matching an item that uses no variants.
        Main.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
