/*
 * Empty client-to-server request, sent by ThermalKeyHandler, to flip the thermal flag on the
 * sender's helmet. Unlike MsgToggleThermal, the handler first checks for an ItemThermalHelmet in
 * the head slot and only then toggles and refreshes the slot. It always replies with a
 * PacketSyncThermal, carrying false when no helmet is worn.
 */
package com.solvinix.treasuresmod.items.thermal_imager;

import com.solvinix.treasuresmod.network.ModNetworkHandler;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/** Клиент просит переключить тепловизор */
public class PacketToggleThermal implements IMessage {

    /**
     * The request carries no data; the sender comes from the server context.
     */
    @Override public void toBytes(ByteBuf buf) {}
    @Override public void fromBytes(ByteBuf buf) {}

    public static class Handler implements IMessageHandler<PacketToggleThermal, IMessage> {
        @Override
        public IMessage onMessage(PacketToggleThermal msg, MessageContext ctx) {
            EntityPlayerMP serverPlayer = ctx.getServerHandler().field_147369_b;

            // All reads and writes happen in the task given to func_152344_a, not on the calling
            // thread.
            serverPlayer.func_71121_q().func_152344_a(() -> {
                ItemStack head = serverPlayer.func_184582_a(EntityEquipmentSlot.HEAD);
                boolean hasHelmet = !head.func_190926_b() && head.func_77973_b() instanceof ItemThermalHelmet;
                // Starts false, so a player without the helmet still receives a reply, with false.
                boolean on = false;
                if (hasHelmet) {
                    on = ThermalState.toggle(serverPlayer); // Переключение только при надетом шлеме
                    // The slot is re-set and the two update methods run only when the NBT was
                    // actually toggled.
                    serverPlayer.func_184201_a(EntityEquipmentSlot.HEAD, head);
                    serverPlayer.field_71071_by.func_70296_d();
                    serverPlayer.field_71070_bA.func_75142_b();
                }
                ModNetworkHandler.INSTANCE.sendTo(new PacketSyncThermal(on), serverPlayer);
            });

            return null;
        }
    }
}
