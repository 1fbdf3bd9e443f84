/*
 * Empty client-to-server request that flips the thermal flag on the sender's helmet and replies
 * with a MsgSyncThermal holding the result. Inside a task scheduled through
 * func_71121_q().func_152344_a, the handler toggles through ThermalState. It then puts the head
 * stack back into its slot, calls the inventory and container update methods, and sends the reply.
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
public class MsgToggleThermal implements IMessage {

    /**
     * There is no payload, because the message itself is the request.
     */
    @Override public void toBytes(ByteBuf buf) {}
    @Override public void fromBytes(ByteBuf buf) {}

    public static class Handler implements IMessageHandler<MsgToggleThermal, IMessage> {
        @Override
        public IMessage onMessage(MsgToggleThermal msg, MessageContext ctx) {
            // The sender is taken from the server-side context, never from message data.
            EntityPlayerMP serverPlayer = ctx.getServerHandler().field_147369_b;

            serverPlayer.func_71121_q().func_152344_a(() -> {
                // toggle returns false and changes nothing when no ItemThermalHelmet is worn; that
                // false is still sent back.
                boolean on = ThermalState.toggle(serverPlayer);

                ItemStack head = serverPlayer.func_184582_a(EntityEquipmentSlot.HEAD);

                // Re-setting the same stack in HEAD after its NBT changed, followed by the two
                // update calls, is how the edited stack is propagated here.
                serverPlayer.func_184201_a(EntityEquipmentSlot.HEAD, head);
                serverPlayer.field_71071_by.func_70296_d();
                serverPlayer.field_71070_bA.func_75142_b();

                ModNetworkHandler.INSTANCE.sendTo(new MsgSyncThermal(on), serverPlayer);
            });

            return null;
        }
    }
}
