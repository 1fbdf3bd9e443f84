/*
 * On the logical server, when a dying player's drops are gathered, it empties every artifact
 * container the player has into the drop list. It covers the container equipped through the player
 * capability, any containers in the player's three inventory lists, and any containers already
 * among the drops. Each stored artifact becomes its own item entity at the player's position,
 * copied from its slot. The slot is then emptied whenever the handler allows writes, so a
 * container reached by more than one pass yields its artifacts only once. The equipped container
 * is also dropped as an item and cleared from the capability, so it is not restored to the player.
 */
package com.solvinix.treasuresmod.inventory;

import com.solvinix.treasuresmod.items.containers.capability.CapabilityArtifactContainer;
import com.solvinix.treasuresmod.items.containers.capability.IArtifactContainerData;
import com.solvinix.treasuresmod.items.containers.capability.IPlayerContainerData;
import com.solvinix.treasuresmod.items.containers.capability.ModCapabilities;

import java.util.ArrayList;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerDropsEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

@Mod.EventBusSubscriber
public class ArtifactDropHandler {

    @SubscribeEvent
    public static void onPlayerDeath(PlayerDropsEvent event) {
        EntityPlayer player = event.getEntityPlayer();
        // Drops are handled only on the server side; the client world returns at once.
        if (player.field_70170_p.field_72995_K) return;

        // 1) the equipped container from IPlayerContainerData
        IPlayerContainerData pdata = player.getCapability(ModCapabilities.PLAYER_CONTAINER_CAP, null);
        if (pdata != null) {
            ItemStack container = pdata.getContainerItem();
            if (!container.func_190926_b()) {
                // The artifacts come out first, so the container stack copied into the drops right
                // after has already had its artifact slots cleared.
                dropArtifactsFromItem(container, event, player);
                // drop the container itself
                event.getDrops().add(new EntityItem(
                        player.field_70170_p,
                        player.field_70165_t, player.field_70163_u, player.field_70161_v,
                        container.func_77946_l()));
                pdata.setContainerItem(ItemStack.field_190927_a);
            }
        }

        // 2) containers carried in the regular inventory
        for (ItemStack stack : player.field_71071_by.field_70462_a) {
            // Empty stacks and stacks without the artifact container capability pass through these
            // loops without effect.
            dropArtifactsFromItem(stack, event, player);
        }
        for (ItemStack stack : player.field_71071_by.field_70460_b) {
            dropArtifactsFromItem(stack, event, player);
        }
        for (ItemStack stack : player.field_71071_by.field_184439_c) {
            dropArtifactsFromItem(stack, event, player);
        }
        // 3) containers already moved from the inventory into the drops before this event
        for (EntityItem drop : new ArrayList<>(event.getDrops())) {
            dropArtifactsFromItem(drop.func_92059_d(), event, player);
        }
    }

    private static void dropArtifactsFromItem(ItemStack stack, PlayerDropsEvent event, EntityPlayer player) {
        if (stack.func_190926_b()) return;

        // Only stacks that expose the artifact container capability are opened; any other item is
        // left alone.
        boolean isContainer = stack.hasCapability(CapabilityArtifactContainer.ARTIFACT_CONTAINER_CAP, null);
        if (isContainer) {
            IArtifactContainerData data =
                    stack.getCapability(CapabilityArtifactContainer.ARTIFACT_CONTAINER_CAP, null);
            if (data != null) {
                dropAllFromHandler(data.getArtifactsHandler(), event, player);
            }
        }
    }

    private static void dropAllFromHandler(IItemHandler handler, PlayerDropsEvent event, EntityPlayer player) {
        // Example: a handler with three slots where only slot 1 holds an artifact adds one
        // EntityItem holding a copy of that stack, then sets slot 1 to empty.
        for (int i = 0; i < handler.getSlots(); i++) {
            ItemStack stack = handler.getStackInSlot(i);
            if (!stack.func_190926_b()) {
                event.getDrops().add(new EntityItem(
                        player.field_70170_p,
                        player.field_70165_t, player.field_70163_u, player.field_70161_v,
                        stack.func_77946_l()));
                // Without setStackInSlot the original stack stays in its slot, and only the copy
                // reaches the drops.
                if (handler instanceof IItemHandlerModifiable) {
                    ((IItemHandlerModifiable) handler).setStackInSlot(i, ItemStack.field_190927_a);
                }
            }
        }
    }
}
