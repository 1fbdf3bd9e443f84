/*
 * Opens a book item on the server. Each right-click takes one from the held stack and gives
 * several books, and each book stores one random enchantment at a random valid level. On the
 * client the handler does nothing, so the rewards are made only once.
 */
package com.solvinix.treasuresmod.events;

import com.solvinix.treasuresmod.items.ItemBooks;

import java.util.Random;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EventBooks {
    @SubscribeEvent
    public void onRightClick(PlayerInteractEvent.RightClickItem event) {
        EntityPlayer player = event.getEntityPlayer();
        ItemStack heldItem = event.getItemStack();

        if (!player.field_70170_p.field_72995_K && heldItem.func_77973_b() instanceof ItemBooks) {
            Random rand = new Random();
            int dropCount = 3 + rand.nextInt(3); // 3-5 книг

            for (int i = 0; i < dropCount; i++) {
                World world = event.getWorld();
                ItemStack reward = new ItemStack(Items.field_151134_bR);

                // Генерируем случайное зачарование
                Enchantment random = Enchantment.field_185264_b.func_186801_a(world.field_73012_v);
                // nextInt of the max level gives 0..max-1, so a max of 3 yields levels 1 to 3.
                int level = 1 + world.field_73012_v.nextInt(random.func_77325_b());

                NBTTagList enchantments = new NBTTagList();
                NBTTagCompound enchantment = new NBTTagCompound();
                // The id and level go as shorts into a StoredEnchantments list, the tag a book
                // keeps its enchantments in.
                enchantment.func_74777_a("id", (short) Enchantment.func_185258_b(random));
                enchantment.func_74777_a("lvl", (short) level);
                enchantments.func_74742_a(enchantment);
                reward.func_77983_a("StoredEnchantments", enchantments);

                // If the inventory cannot take the book, it is dropped at the player instead.
                if (!player.field_71071_by.func_70441_a(reward)) {
                    player.func_71019_a(reward, false);
                }
            }
            heldItem.func_190918_g(1);
            event.setCanceled(true);
        }
    }
}
