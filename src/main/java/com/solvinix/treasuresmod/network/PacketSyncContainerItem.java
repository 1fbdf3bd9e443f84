/*
 * Copies an item stack from the server into the local player's container capability. The stack
 * travels in ByteBufUtils' item-stack encoding. The client handler runs the update on the main
 * client thread and stores the stack with setContainerItem. It skips the update when there is no
 * player yet or the player lacks the capability.
 */
package com.solvinix.treasuresmod.network;

import com.solvinix.treasuresmod.items.containers.capability.IPlayerContainerData;
import com.solvinix.treasuresmod.items.containers.capability.ModCapabilities;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketSyncContainerItem implements IMessage {

    private ItemStack stack;

    public PacketSyncContainerItem() {
    }

    public PacketSyncContainerItem(ItemStack stack) {
        this.stack = stack;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads back the single item stack written by toBytes, so the two methods must stay
        // symmetric.
        this.stack = ByteBufUtils.readItemStack(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeItemStack(buf, stack);
    }

    public static class Handler implements IMessageHandler<PacketSyncContainerItem, IMessage> {
        @Override
        public IMessage onMessage(PacketSyncContainerItem message, MessageContext ctx) {
            // The handler is called off the client thread, so the player and the capability are
            // read only inside the scheduled task.
            Minecraft.func_71410_x().func_152344_a(() -> {
                // Клиентская обработка
                EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
                if (player != null) {
                    IPlayerContainerData cap = player.getCapability(ModCapabilities.PLAYER_CONTAINER_CAP, null);
                    if (cap != null) {
                        cap.setContainerItem(message.stack);
                    }
                }
            });
            return null;
        }
    }
}
