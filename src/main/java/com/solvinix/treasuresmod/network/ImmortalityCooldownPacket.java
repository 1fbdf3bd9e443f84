/*
 * Carries one immortality cooldown snapshot to the client. The sender fills the two tick counts
 * and the flag, toBytes and fromBytes move them through the buffer, and the client-only Handler
 * copies them into ClientHandler's static fields for later reads.
 */
package com.solvinix.treasuresmod.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ImmortalityCooldownPacket implements IMessage {
    private int cooldownTicks;
    private int maxCooldownTicks;
    private boolean hasImmortality;

    // Обязательный пустой конструктор для reflection
    public ImmortalityCooldownPacket() {}

    public ImmortalityCooldownPacket(int cooldownTicks, int maxCooldownTicks, boolean hasImmortality) {
        this.cooldownTicks = cooldownTicks;
        this.maxCooldownTicks = maxCooldownTicks;
        this.hasImmortality = hasImmortality;
    }

    /**
     * Reads must follow the write order in toBytes exactly: two 4-byte ints, then a one-byte
     * boolean, nine bytes per packet; reordering either side swaps the values.
     */
    @Override
    public void fromBytes(ByteBuf buf) {
        cooldownTicks = buf.readInt();
        maxCooldownTicks = buf.readInt();
        hasImmortality = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(cooldownTicks);
        buf.writeInt(maxCooldownTicks);
        buf.writeBoolean(hasImmortality);
    }

    public int getCooldownTicks() {
        return cooldownTicks;
    }

    public int getMaxCooldownTicks() {
        return maxCooldownTicks;
    }

    public boolean hasImmortality() {
        return hasImmortality;
    }

    /**
     * Wraps the ClientHandler update in a lambda handed to the Minecraft client object instead of
     * calling it directly, so the message fields are read when that task runs.
     */
    public static class Handler implements IMessageHandler<ImmortalityCooldownPacket, IMessage> {
        @Override
        @SideOnly(Side.CLIENT)
        public IMessage onMessage(ImmortalityCooldownPacket message, MessageContext ctx) {
            // Обновляем клиентские данные
            Minecraft.func_71410_x().func_152344_a(() -> {
                // All three values overwrite the previous ones together, so the client keeps only
                // the latest snapshot.
                ClientHandler.updateImmortalityCooldown(
                        message.getCooldownTicks(),
                        message.getMaxCooldownTicks(),
                        message.hasImmortality()
                );
            });
            return null; // ответ не требуется
        }
    }
}
