package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

/** Stand-in for FML's MessageContext, written from this mod's calls: the side that received a message and its connection. */
public class MessageContext {
    public final Side side;
    private final NetHandlerPlayServer netHandler;

    /** netHandler: the sender's connection on the server side, null on the client side. */
    public MessageContext(NetHandlerPlayServer netHandler, Side side) {
        this.netHandler = netHandler;
        this.side = side;
    }

    /** The sender's connection (its field_147369_b is the sending player); server side only. */
    public NetHandlerPlayServer getServerHandler() {
        return netHandler;
    }
}
