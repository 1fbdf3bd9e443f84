/*
 * Pushes the player's container-item capability to the client and copies it into the player's
 * entity NBT when the player logs in, respawns or changes dimension. All three events lead into
 * syncContainer. It acts only on EntityPlayerMP players whose capability exists and whose item is
 * not reported by func_190926_b. It sends through ModNetworkHandler.sendToClient first, then calls
 * savePlayerData.
 */
package com.solvinix.treasuresmod.items.containers.capability;

import com.solvinix.treasuresmod.network.ModNetworkHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

@Mod.EventBusSubscriber(modid = "treasuresmod")
public class PlayerSyncHandler {

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent evt) {
        syncContainer(evt.player);
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent evt) {
        syncContainer(evt.player);
    }

    @SubscribeEvent
    public static void onDimensionChange(PlayerEvent.PlayerChangedDimensionEvent evt) {
        syncContainer(evt.player);
    }

    /**
     * Writes into the compound returned by getEntityData, so the values end up in the player's own
     * entity NBT, in whatever layout PlayerContainerStorage.saveNBTData uses.
     */
    private static void savePlayerData(EntityPlayerMP player, IPlayerContainerData data) {
        NBTTagCompound playerData = player.getEntityData();
        PlayerContainerStorage storage = new PlayerContainerStorage();
        storage.saveNBTData(data, playerData);
    }

    private static void syncContainer(EntityPlayer player) {
        if (!(player instanceof EntityPlayerMP)) return;

        EntityPlayerMP playerMP = (EntityPlayerMP) player;
        IPlayerContainerData data = playerMP.getCapability(ModCapabilities.PLAYER_CONTAINER_CAP, null);

        // An item for which func_190926_b is true is neither sent nor saved, so the client and the
        // entity NBT keep whatever they last received.
        if (data != null && !data.getContainerItem().func_190926_b()) {
            // Синхронизация с клиентом
            ModNetworkHandler.sendToClient(playerMP, data);

            // Сохранение данных на сервере
            savePlayerData(playerMP, data);
        }
    }
}
