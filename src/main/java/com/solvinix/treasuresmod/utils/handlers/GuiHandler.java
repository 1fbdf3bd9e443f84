/*
 * Turns a GUI id and block position into a server Container and a client screen for the same id.
 * Both methods test the ids in the same fixed order and return on the first match. An id that
 * matches nothing, or whose tile entity check fails, ends in null. The ids come from
 * ConfigHandler, so GUI_SIGNAL_BOX follows whatever ConfigHandler.init loaded.
 */
package com.solvinix.treasuresmod.utils.handlers;

import com.solvinix.treasuresmod.blocks.artifact_accelerator.ContainerArtifactAccelerator;
import com.solvinix.treasuresmod.blocks.artifact_accelerator.GuiArtifactAccelerator;
import com.solvinix.treasuresmod.blocks.artifact_accelerator.TileArtifactAccelerator;
import com.solvinix.treasuresmod.blocks.artifact_chest.ContainerArtifactChest;
import com.solvinix.treasuresmod.blocks.artifact_chest.GuiArtifactChest;
import com.solvinix.treasuresmod.blocks.artifact_chest.TileEntityArtifactChest;
import com.solvinix.treasuresmod.blocks.coins_ex.ContainerCoinExchange;
import com.solvinix.treasuresmod.blocks.coins_ex.GuiCoinExchange;
import com.solvinix.treasuresmod.blocks.shop.ContainerShop;
import com.solvinix.treasuresmod.blocks.shop.GuiShop;
import com.solvinix.treasuresmod.blocks.shop.TileEntityShop;
import com.solvinix.treasuresmod.blocks.signal_box.ContainerSignalBox;
import com.solvinix.treasuresmod.blocks.signal_box.GuiSignalBox;
import com.solvinix.treasuresmod.blocks.signal_box.TileEntitySignalBox;
import com.solvinix.treasuresmod.capabilities.PlayerCoins;
import com.solvinix.treasuresmod.client.gui.GuiArtifactManager;
import com.solvinix.treasuresmod.inventory.ContainerArtifactManager;
import com.solvinix.treasuresmod.items.cak.GuiCAK;
import com.solvinix.treasuresmod.items.containers.capability.IPlayerContainerData;
import com.solvinix.treasuresmod.items.containers.capability.ModCapabilities;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class GuiHandler implements IGuiHandler {


    // Server side
    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {

        // The coin exchange uses only the player's inventory, and the x, y, z arguments are
        // ignored.
        if (ID == ConfigHandler.COIN_EXCHANGE_GUI) {
            return new ContainerCoinExchange(player.field_71071_by);
        }

        // If the tile at the position is not a shop, no later id equals 297, so the method returns
        // null.
        if (ID == ConfigHandler.GUI_SHOP) {
            TileEntity te = world.func_175625_s(new BlockPos(x, y, z));
            if (te instanceof TileEntityShop) {
                // The player's coin data is sent before the shop container is built. A missing
                // capability skips the sync but the shop still opens.
                PlayerCoins cap = player.getCapability(PlayerCoins.PLAYER_COINS_CAP, null);
                if (cap != null) {
                    cap.sync(player);
                }

                return new ContainerShop(player.field_71071_by, (TileEntityShop) te);
            }
        }

        if (ID == ConfigHandler.ARTIFACT_CHEST_GUI) {
            TileEntity te = world.func_175625_s(new BlockPos(x, y, z));
            if (te instanceof TileEntityArtifactChest) {
                return new ContainerArtifactChest(player.field_71071_by, (TileEntityArtifactChest) te);
            }
        }

        if (ID == ConfigHandler.GUI_ARTIFACT_MANAGER) {
            return new ContainerArtifactManager(player.field_71071_by);
        }

        if (ID == ConfigHandler.GUI_ARTIFACT_ACCELERATOR) {
            // The cast has no type check. A missing tile entity gives null, falls through and ends
            // in null, while a tile of another type makes the cast throw.
            TileArtifactAccelerator te = (TileArtifactAccelerator) world.func_175625_s(new BlockPos(x, y, z));
            if (te != null) {
                return new ContainerArtifactAccelerator(player.field_71071_by, te);
            }
        }

        // The CAK has no server container and returns null, while the client side builds GuiCAK
        // for the same id.
        if (ID == ConfigHandler.CAK_ID) {
            return null;
        }

        if (ID == ConfigHandler.GUI_SIGNAL_BOX) {
            // The signal box tile entity is cast unchecked and passed together with the player.
            return new ContainerSignalBox(player.field_71071_by, (TileEntitySignalBox) world.func_175625_s(new BlockPos(x, y, z)), player);
        }

        return null;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {

        if (ID == ConfigHandler.COIN_EXCHANGE_GUI) {
            return new GuiCoinExchange(player);
        }

        if (ID == ConfigHandler.GUI_SHOP) {
            TileEntity te = world.func_175625_s(new BlockPos(x, y, z));
            if (te instanceof TileEntityShop) {
                return new GuiShop(player, (TileEntityShop) te);
            }
        }

        if (ID == ConfigHandler.ARTIFACT_CHEST_GUI) {
            TileEntity te = world.func_175625_s(new BlockPos(x, y, z));
            if (te instanceof TileEntityArtifactChest) {
                return new GuiArtifactChest(player.field_71071_by, (TileEntityArtifactChest) te);
            }
        }

        // The artifact manager screen is built only from the player's inventory, with no position
        // or tile entity.
        if (ID == ConfigHandler.GUI_ARTIFACT_MANAGER) {
            IPlayerContainerData data = player.getCapability(ModCapabilities.PLAYER_CONTAINER_CAP, null);
            ItemStack containerStack = data != null ? data.getContainerItem() : ItemStack.field_190927_a;

            ContainerArtifactManager container = new ContainerArtifactManager(player.field_71071_by);
            return new GuiArtifactManager(player.field_71071_by);
        }

        if (ID == ConfigHandler.GUI_ARTIFACT_ACCELERATOR) {
            TileArtifactAccelerator te = (TileArtifactAccelerator) world.func_175625_s(new BlockPos(x, y, z));
            if (te != null) {
                return new GuiArtifactAccelerator(player.field_71071_by, te);
            }
        }

        // The client screen for the CAK is built from the player alone.
        if (ID == ConfigHandler.CAK_ID) {
            return new GuiCAK(player);
        }

        if (ID == ConfigHandler.GUI_SIGNAL_BOX) {
            return new GuiSignalBox(player.field_71071_by, (TileEntitySignalBox) world.func_175625_s(new BlockPos(x, y, z)), player);
        }

        return null;
    }
}
