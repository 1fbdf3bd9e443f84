/*
 * Finds the target block nearest the player's position within a cube of the given radius and
 * reports it to the player over the network. With a usable scanner in the main hand, it sends a
 * rounded distance and then the position. When none is found it sends only -1. Either way the scan
 * costs one durability.
 */
package com.solvinix.treasuresmod.events;

import com.solvinix.treasuresmod.init.InitBlocks;
import com.solvinix.treasuresmod.items.cak.PacketScanResult;
import com.solvinix.treasuresmod.items.svecha.PacketSyncTreasurePos;
import com.solvinix.treasuresmod.items.tools.ToolCAK;
import com.solvinix.treasuresmod.network.ModNetworkHandler;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EventCAK {

    /** Поиск ближайшего клада в радиусе вокруг игрока */
    public static void executeScan(EntityPlayer player, int radius) {
        if (player == null) return;

        World world = player.field_70170_p;
        BlockPos origin = player.func_180425_c();
        Block targetBlock = InitBlocks.RANDOM_DIRT;

        // Проверяем наличие инструмента
        ItemStack stack = player.func_184614_ca();
        // A stack that fails this check (empty, not a scanner, or worn out) is neither scanned nor
        // worn, because the return comes before the damage step.
        boolean broken = stack.func_190926_b() || !(stack.func_77973_b() instanceof ToolCAK) ||
                (stack.func_77984_f() && stack.func_77952_i() >= stack.func_77958_k());
        if (broken) return; // инструмент сломан — не ищем

        BlockPos closestPos = null;
        double closestDistanceSq = Double.MAX_VALUE;

        // The cube spans 2r+1 blocks per axis, so radius 8 reads 4913 blocks. A negative radius
        // scans nothing and reports -1.
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos checkPos = origin.func_177982_a(x, y, z);
                    Block block = world.func_180495_p(checkPos).func_177230_c();
                    if (block == targetBlock) {
                        double distSq = origin.func_177951_i(checkPos);
                        // Strict less-than keeps the first block seen on a tie, in x, then y, then
                        // z loop order.
                        if (distSq < closestDistanceSq) {
                            closestDistanceSq = distSq;
                            closestPos = checkPos;
                        }
                    }
                }
            }
        }

        if (closestPos != null) {
            // A squared distance of 50 gives 7.07, which is sent as 7.
            int distance = (int) Math.round(Math.sqrt(closestDistanceSq));

            // Отправляем игроку расстояние
            if (player instanceof EntityPlayerMP) {
                ModNetworkHandler.INSTANCE.sendTo(new PacketScanResult(distance), (EntityPlayerMP) player);

                // Отправляем координаты клада
                ModNetworkHandler.INSTANCE.sendTo(new PacketSyncTreasurePos(closestPos, distance), (EntityPlayerMP) player);
            }
        } else {
            // Ничего не найдено
            if (player instanceof EntityPlayerMP) {
                ModNetworkHandler.INSTANCE.sendTo(new PacketScanResult(-1), (EntityPlayerMP) player);
            }
        }

        // Снижаем прочность инструмента
        if (!stack.func_190926_b() && stack.func_77984_f()) {
            stack.func_77972_a(1, player);
        }
    }
}
