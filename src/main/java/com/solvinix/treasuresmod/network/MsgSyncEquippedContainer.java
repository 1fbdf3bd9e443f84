/*
 * Server-to-client message that pairs a player's entity id with an item stack. The client handler
 * looks that id up in its loaded world and writes the stack into the player's container capability
 * through setContainerItem. Unlike MsgSyncCoins, it applies to any player entity the client world
 * holds, not only the local one.
 */
package com.solvinix.treasuresmod.network;

import com.solvinix.treasuresmod.items.containers.capability.IPlayerContainerData;
import com.solvinix.treasuresmod.items.containers.capability.ModCapabilities;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MsgSyncEquippedContainer implements IMessage {
    private int entityId;
    private ItemStack containerStack;

    public MsgSyncEquippedContainer() {}

    /**
     * Only the entity id is kept from the player; the stack is stored as given and serialized
     * later in toBytes.
     */
    public MsgSyncEquippedContainer(EntityPlayer player, ItemStack stack) {
        this.entityId = player.func_145782_y();
        this.containerStack = stack;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        entityId = buf.readInt();
        // The int id comes first, then the stack through ByteBufUtils, matching the write order in
        // toBytes.
        containerStack = ByteBufUtils.readItemStack(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(entityId);
        ByteBufUtils.writeItemStack(buf, containerStack);
    }

    public static class Handler implements IMessageHandler<MsgSyncEquippedContainer, IMessage> {
        @Override
        public IMessage onMessage(MsgSyncEquippedContainer message, MessageContext ctx) {
            Minecraft.func_71410_x().func_152344_a(() -> {
                World world = Minecraft.func_71410_x().field_71441_e;
                // Without a loaded world the message is dropped, as it is when the id resolves to
                // no entity or to a non-player.
                if (world != null) {
                    Entity entity = world.func_73045_a(message.entityId);
                    if (entity instanceof EntityPlayer) {
                        EntityPlayer player = (EntityPlayer) entity;
                        IPlayerContainerData data = player.getCapability(ModCapabilities.PLAYER_CONTAINER_CAP, null);
                        if (data != null) {
                            data.setContainerItem(message.containerStack);
                        }
                    }
                }
            });
            return null;
        }
    }
}
