/*
 * On login, sends the server-side player's stored container item to that player's client as a
 * PacketSyncContainerItem. It skips players that are not EntityPlayerMP, players without
 * PLAYER_CONTAINER_CAP, and items for which func_190926_b is true. PlayerSyncHandler subscribes to
 * the same login event, so both handlers run on each login.
 */
package com.solvinix.treasuresmod.items.containers.capability;

import com.solvinix.treasuresmod.network.ModNetworkHandler;
import com.solvinix.treasuresmod.network.PacketSyncContainerItem;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

@Mod.EventBusSubscriber(modid = "treasuresmod")
public class PlayerLoginHandler {
    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent evt) {
        // sendTo needs an EntityPlayerMP, so any other player instance is ignored.
        if (!(evt.player instanceof EntityPlayerMP)) return;

        EntityPlayerMP player = (EntityPlayerMP) evt.player;
        // This is null when the capability is not attached, and the next check covers that case.
        IPlayerContainerData data = player.getCapability(ModCapabilities.PLAYER_CONTAINER_CAP, null);

        if (data != null && !data.getContainerItem().func_190926_b()) {
            // Отправка ItemStack на клиент
            ModNetworkHandler.INSTANCE.sendTo(
                    new PacketSyncContainerItem(data.getContainerItem()),
                    player
            );
        }
    }
}
