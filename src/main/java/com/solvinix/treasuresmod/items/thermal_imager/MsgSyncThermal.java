/*
 * Server-to-client message carrying one boolean, the thermal flag to store on the local player's
 * helmet, sent by MsgToggleThermal.Handler after a toggle. The handler defers the write to a
 * scheduled task. It leaves the flag unchanged if there is no local player or the head item is not
 * an ItemThermalHelmet.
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

/** Синхронизация состояния тепловизора клиенту */
public class MsgSyncThermal implements IMessage {

    /**
     * The only payload; the no-arg constructor leaves it false until fromBytes fills it.
     */
    private boolean on;

    public MsgSyncThermal() {}
    public MsgSyncThermal(boolean on) { this.on = on; }

    @Override public void toBytes(ByteBuf buf) { buf.writeBoolean(on); }
    @Override public void fromBytes(ByteBuf buf) { this.on = buf.readBoolean(); }

    public static class Handler implements IMessageHandler<MsgSyncThermal, IMessage> {
        @Override
        public IMessage onMessage(MsgSyncThermal msg, MessageContext ctx) {
            // The player is read inside the lambda handed to func_152344_a rather than inline, so
            // it sees whatever player exists when the task runs.
            Minecraft.func_71410_x().func_152344_a(() -> {
                EntityPlayer player = Minecraft.func_71410_x().field_71439_g;

                if (player == null) return;

                ItemStack head = player.func_184582_a(EntityEquipmentSlot.HEAD);

                // An empty head stack fails this instanceof check as well, so no separate empty
                // test is needed.
                if (!(head.func_77973_b() instanceof ItemThermalHelmet)) return;

                ThermalState.set(head, msg.on);
            });

            return null;
        }
    }
}
