package net.minecraftforge.fml.common.network.simpleimpl;

/** Stand-in for FML's IMessageHandler, written from this mod's calls: handles a received message; a non-null reply is sent back. */
public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {
    REPLY onMessage(REQ message, MessageContext ctx);
}
