/*
 * Event handlers that attach the equipped-container capability to players and carry it across
 * clones. They keep it mirrored in two places: the player's entity data under
 * "PlayerContainerData", and the clients that display it. On attach, the capability is filled from
 * that entity-data copy. On login, respawn and dimension change, the owner gets a
 * MsgSyncEquippedContainer and the copy is rewritten. Logout rewrites the copy only. When a player
 * starts tracking another player, the tracker is sent the target's container.
 */
package com.solvinix.treasuresmod.items.containers.capability;

import com.solvinix.treasuresmod.network.ModNetworkHandler;
import com.solvinix.treasuresmod.network.MsgSyncEquippedContainer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "treasuresmod")
public class PlayerContainerHandler {

    @SubscribeEvent
    public static void attachCaps(AttachCapabilitiesEvent<Entity> evt) {
        // Only players get the capability, and every other entity is left untouched.
        if (!(evt.getObject() instanceof EntityPlayer)) return;
        evt.addCapability(PlayerContainerProvider.ID, new PlayerContainerProvider());

        // Load data from EntityData
        EntityPlayer player = (EntityPlayer) evt.getObject();
        // Loads from the entity-data copy the other handlers keep. A null lookup or a missing key
        // leaves the fresh empty instance.
        IPlayerContainerData data = player.getCapability(ModCapabilities.PLAYER_CONTAINER_CAP, null);
        if (data != null) {
            NBTTagCompound playerData = player.getEntityData();
            if (playerData.func_74764_b("PlayerContainerData")) {
                NBTTagCompound nbt = playerData.func_74775_l("PlayerContainerData");
                data.deserializeNBT(nbt);
            }
        }
    }

    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone evt) {
        // getOriginal is the player being replaced and getEntityPlayer the new one. The wasDeath
        // flag is not checked, so the container carries over on every clone.
        IPlayerContainerData oldData = evt.getOriginal().getCapability(ModCapabilities.PLAYER_CONTAINER_CAP, null);
        IPlayerContainerData newData = evt.getEntityPlayer().getCapability(ModCapabilities.PLAYER_CONTAINER_CAP, null);
        if (oldData != null && newData != null) {
            // A copy is stored so the new player does not share a stack object with the discarded
            // one.
            newData.setContainerItem(oldData.getContainerItem().func_77946_l());
            // Also save to EntityData
            NBTTagCompound playerData = evt.getEntityPlayer().getEntityData();
            // The entity-data copy is refreshed at once so it matches the cloned capability.
            playerData.func_74782_a("PlayerContainerData", newData.serializeNBT());
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent e) {
        // Runs only when the world is not remote, that is on the server, where the cast to
        // EntityPlayerMP below holds.
        if (!e.player.field_70170_p.field_72995_K) {
            IPlayerContainerData cap = e.player.getCapability(ModCapabilities.PLAYER_CONTAINER_CAP, null);
            if (cap != null) {
                // The owner's client is sent its own equipped container.
                ModNetworkHandler.INSTANCE.sendTo(
                        new MsgSyncEquippedContainer(e.player, cap.getContainerItem()),
                        (EntityPlayerMP) e.player
                );
                // Save to EntityData for persistence
                NBTTagCompound playerData = e.player.getEntityData();
                playerData.func_74782_a("PlayerContainerData", cap.serializeNBT());
            }
        }
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking e) {
        // The tracking player receives the message, but the message describes the target, so the
        // tracker can show what the other player has equipped.
        if (!e.getEntityPlayer().field_70170_p.field_72995_K && e.getTarget() instanceof EntityPlayer) {
            EntityPlayer target = (EntityPlayer) e.getTarget();
            IPlayerContainerData cap = target.getCapability(ModCapabilities.PLAYER_CONTAINER_CAP, null);
            if (cap != null) {
                ModNetworkHandler.INSTANCE.sendTo(
                        new MsgSyncEquippedContainer(target, cap.getContainerItem()),
                        (EntityPlayerMP) e.getEntityPlayer()
                );
            }
        }
    }

    @SubscribeEvent
    public static void onRespawn(net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerRespawnEvent e) {
        // Same sync-and-save steps as login, so the client learns the state copied over in
        // onClone.
        if (!e.player.field_70170_p.field_72995_K) {
            IPlayerContainerData cap = e.player.getCapability(ModCapabilities.PLAYER_CONTAINER_CAP, null);
            if (cap != null) {
                ModNetworkHandler.INSTANCE.sendTo(
                        new MsgSyncEquippedContainer(e.player, cap.getContainerItem()),
                        (EntityPlayerMP) e.player
                );
                // Save to EntityData for persistence
                NBTTagCompound playerData = e.player.getEntityData();
                playerData.func_74782_a("PlayerContainerData", cap.serializeNBT());
            }
        }
    }

    @SubscribeEvent
    public static void onChangedDimension(net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerChangedDimensionEvent e) {
        // Same sync-and-save steps, run when the player moves between dimensions.
        if (!e.player.field_70170_p.field_72995_K) {
            IPlayerContainerData cap = e.player.getCapability(ModCapabilities.PLAYER_CONTAINER_CAP, null);
            if (cap != null) {
                ModNetworkHandler.INSTANCE.sendTo(
                        new MsgSyncEquippedContainer(e.player, cap.getContainerItem()),
                        (EntityPlayerMP) e.player
                );
                // Save to EntityData for persistence
                NBTTagCompound playerData = e.player.getEntityData();
                playerData.func_74782_a("PlayerContainerData", cap.serializeNBT());
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedOutEvent e) {
        // No message is sent here. Only the entity-data copy is rewritten, so the next attach can
        // load it.
        if (!e.player.field_70170_p.field_72995_K) {
            IPlayerContainerData cap = e.player.getCapability(ModCapabilities.PLAYER_CONTAINER_CAP, null);
            if (cap != null) {
                // Save to EntityData before logout
                NBTTagCompound playerData = e.player.getEntityData();
                playerData.func_74782_a("PlayerContainerData", cap.serializeNBT());
            }
        }
    }
}
