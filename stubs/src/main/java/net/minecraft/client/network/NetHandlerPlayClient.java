package net.minecraft.client.network;

/** Stand-in for Minecraft's NetHandlerPlayClient, written from this mod's calls: the client end of the connection. */
public class NetHandlerPlayClient {
}
