/*
 * Server-to-client message carrying the thermal flag, sent by PacketToggleThermal.Handler. Its
 * handler acts only on the client side and queues the work as a task. That task stores the flag on
 * the local player's helmet, or passes false when the head stack is empty or not an
 * ItemThermalHelmet. The client work sits in a @SideOnly method, separate from the handler entry
 * point.
 */
package com.solvinix.treasuresmod.items.thermal_imager;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** Синхронизация состояния тепловизора клиенту */
public class PacketSyncThermal implements IMessage {

    /**
     * Sole payload, written as one boolean. The no-arg constructor exists for decoding and leaves
     * it false until fromBytes runs.
     */
    private boolean on;

    public PacketSyncThermal() {}
    public PacketSyncThermal(boolean on) { this.on = on; }

    @Override public void toBytes(ByteBuf buf) { buf.writeBoolean(on); }
    @Override public void fromBytes(ByteBuf buf) { this.on = buf.readBoolean(); }

    public static class Handler implements IMessageHandler<PacketSyncThermal, IMessage> {
        @Override
        public IMessage onMessage(PacketSyncThermal msg, MessageContext ctx) {
            // Messages arriving on any other side are ignored and still answered with null.
            if (ctx.side == Side.CLIENT) {
                Minecraft.func_71410_x().func_152344_a(() -> handleClient(msg));
            }

            return null;
        }

        @SideOnly(Side.CLIENT)
        private void handleClient(PacketSyncThermal msg) {
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;

            if (player == null) return;

            ItemStack head = player.func_184582_a(EntityEquipmentSlot.HEAD);

            // With an empty or non-ItemThermalHelmet head stack, msg.on is not applied; false is
            // passed instead and the method returns.
            if (head.func_190926_b() || !(head.func_77973_b() instanceof ItemThermalHelmet)) {
                ThermalState.set(head, false);
                return;
            }

            // msg.on is the server's value after its toggle, so the client flag matches the server
            // once this runs.
            ThermalState.set(head, msg.on);
        }
    }
}
