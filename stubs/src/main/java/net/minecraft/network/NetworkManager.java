package net.minecraft.network;

/** Stand-in for Minecraft's NetworkManager, written from this mod's calls (plain: packets go through standin.Game). */
public class NetworkManager {
}
