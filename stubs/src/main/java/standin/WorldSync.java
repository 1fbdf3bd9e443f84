package standin;

import java.util.Map;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/**
 * Stand-in host: what the client world learns of the server world each tick, as the game's chunk, block-change and
 * tile entity packets tell it: the chunks it lacks and the changed blocks; tile entities that are new or come with a
 * chunk through getUpdateTag/handleUpdateTag, the ones named by notifyBlockUpdate through getUpdatePacket/onDataPacket
 * (the update tag when the packet is null). A removed block takes its client tile entity with it.
 */
public final class WorldSync {
    private static final NetworkManager CONNECTION = new NetworkManager();

    private WorldSync() {
    }

    public static void sync(WorldServer server, World client) {
        for (Map.Entry<BlockPos, Boolean> e : server.standinSyncBlocks(client).entrySet()) {
            TileEntity from = server.func_175625_s(e.getKey());
            TileEntity to = from == null ? null : client.func_175625_s(e.getKey());
            if (to == null) continue;
            SPacketUpdateTileEntity packet = e.getValue() ? null : from.func_189518_D_();
            if (packet != null) to.onDataPacket(CONNECTION, packet);
            else to.handleUpdateTag(from.func_189517_E_());
        }
    }
}
