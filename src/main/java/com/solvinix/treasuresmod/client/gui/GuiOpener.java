/*
 * Opens the artifact manager GUI for a server-side player, passing the mod instance, the
 * configured GUI id and the player's world to openGui.
 */
package com.solvinix.treasuresmod.client.gui;

import com.solvinix.treasuresmod.main.Main;
import com.solvinix.treasuresmod.utils.handlers.ConfigHandler;

import net.minecraft.entity.player.EntityPlayerMP;

public class GuiOpener {
    public static void openArtifactManager(EntityPlayerMP player) {
        // The three coordinate arguments are fixed at zero.
        player.openGui(Main.instance, ConfigHandler.GUI_ARTIFACT_MANAGER, player.field_70170_p, 0, 0, 0);
    }
}
