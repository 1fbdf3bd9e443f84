/*
 * Runs a proximity scan, on the server only, when the detector is right-clicked in the main hand.
 * The scan looks for the target block in a cube around the player, uses one charge, and sends the
 * player a bar count from 0 to 10. It sends 0 when nothing is found and more bars the nearer the
 * closest block is.
 */
package com.solvinix.treasuresmod.events;

import com.solvinix.treasuresmod.init.InitBlocks;
import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.network.ModNetworkHandler;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EventTreasuresDetector {

    @SubscribeEvent
    public void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        if (event.getHand() != EnumHand.MAIN_HAND) return; // Только основная рука

        EntityPlayer player = event.getEntityPlayer();
        ItemStack stack = player.func_184614_ca();
        if (stack.func_190926_b() || stack.func_77973_b() != InitItems.TREASURES_DETECTOR) return;

        World world = event.getWorld();
        if (!world.field_72995_K) {
            doScanAndNotify(player, stack, world, player.func_180425_c());
        }
    }

    private void doScanAndNotify(EntityPlayer player, ItemStack stack, World world, BlockPos origin) {
        // A detector whose damage has reached its maximum only gets a message. No scan runs and no
        // charge is used.
        if (stack.func_77952_i() >= stack.func_77958_k()) {
            player.func_145747_a(new TextComponentString("The detector is discharged."));
            return;
        }

        // Radius 16 makes a 33 by 33 by 33 cube, which is 35937 block reads per click.
        int radius = 16; // Радиус сканирования

        Block targetBlock = InitBlocks.RANDOM_DIRT;

        BlockPos closestPos = null;
        double closestDistanceSq = Double.MAX_VALUE;

        // Сканирование блоков
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos checkPos = origin.func_177982_a(x, y, z);
                    if (world.func_180495_p(checkPos).func_177230_c() == targetBlock) {
                        double distSq = origin.func_177951_i(checkPos);
                        if (distSq < closestDistanceSq) {
                            closestDistanceSq = distSq;
                            closestPos = checkPos;
                        }
                    }
                }
            }
        }

        // Потребление заряда и отправка сообщения
        stack.func_77972_a(1, player);

        // The charge has already been spent at this point, so an empty scan still costs one use
        // and sends 0.
        int bars = 0;
        if (closestPos != null) {
            double distance = Math.sqrt(closestDistanceSq);
            // Distance is capped at the radius, because the cube's corners lie up to about 27.7
            // blocks away. Proximity runs from 1 at the player down to 0 at 16 blocks or more.
            double proximity = 1.0 - Math.min(distance, radius) / radius;
            // A distance of 4 gives 0.75, and ceil(7.5) gives 8 bars. A distance of 16 or more
            // gives 0, which is raised to 1 so that any find shows at least one bar.
            bars = Math.max(1, (int) Math.ceil(proximity * 10)); // 1..10 по приближению
        }

        // Отправляем игроку результат сканирования
        if (player instanceof EntityPlayerMP) {
            ModNetworkHandler.INSTANCE.sendTo(new PacketDetectorBars(bars), (EntityPlayerMP) player);
        }
    }
}
