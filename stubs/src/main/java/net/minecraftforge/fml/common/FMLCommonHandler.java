package net.minecraftforge.fml.common;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.relauncher.Side;
import standin.Game;

/** Stand-in for FML's FMLCommonHandler, written from this mod's calls. The stand-in is a physical client with an integrated server. */
public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    /** The physical side: always the client. */
    public Side getSide() {
        return Side.CLIENT;
    }

    /** SERVER while server-side work runs, else CLIENT. */
    public Side getEffectiveSide() {
        return Game.effectiveSide();
    }

    public MinecraftServer getMinecraftServerInstance() {
        Game game = Game.get();
        return game == null ? null : game.server;
    }
}
