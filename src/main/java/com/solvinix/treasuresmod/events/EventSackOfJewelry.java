package com.solvinix.treasuresmod.events;

import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.items.ItemSackOfJewelry;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EventSackOfJewelry {
    @SubscribeEvent
    public void onRightClick(PlayerInteractEvent.RightClickItem event) {
        EntityPlayer player = event.getEntityPlayer();
        ItemStack heldItem = event.getItemStack();

        if (!player.field_70170_p.field_72995_K && heldItem.func_77973_b() instanceof ItemSackOfJewelry) {
            Random rand = new Random();
            int dropCount = 1 + rand.nextInt(10);

            for (int i = 0; i < dropCount; i++) {
                ItemStack reward;
                int roll = rand.nextInt(100);

                if (roll < 5) reward = new ItemStack(Items.field_151045_i, rand.nextInt(3) + 1);
                else if (roll < 20) reward = new ItemStack(Items.field_151166_bC, rand.nextInt(3) + 1);
                else if (roll < 30) reward = new ItemStack(Items.field_151043_k, rand.nextInt(5) + 1);
                else if (roll < 50) reward = new ItemStack(InitItems.COPPER_INGOT, rand.nextInt(6) + 1);
                else if (roll < 60) reward = new ItemStack(Items.field_151044_h, rand.nextInt(7) + 1);
                else if (roll < 70) reward = new ItemStack(Items.field_151042_j, rand.nextInt(7) + 1);
                else reward = new ItemStack(Items.field_190931_a); // пусто

                if (!player.field_71071_by.func_70441_a(reward)) {
                    player.func_71019_a(reward, false);
                }
            }

            heldItem.func_190918_g(1);
            event.setCanceled(true);

        }
    }
}
