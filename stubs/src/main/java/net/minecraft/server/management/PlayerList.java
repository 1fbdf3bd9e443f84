package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;

/** Stand-in for Minecraft's PlayerList, written from this mod's calls. */
public class PlayerList {
    private final List<EntityPlayerMP> players = new ArrayList<>();

    /** getPlayers: the online players (the live list, which the host keeps). */
    public List<EntityPlayerMP> func_181057_v() {
        return players;
    }
}
