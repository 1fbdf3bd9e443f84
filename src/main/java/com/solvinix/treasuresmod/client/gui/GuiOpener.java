package com.solvinix.treasuresmod.client.gui;

import com.solvinix.treasuresmod.main.Main;

import net.minecraft.entity.player.EntityPlayerMP;

public class GuiOpener {
    public static void openArtifactManager(EntityPlayerMP player) {
        // This opens GUI id 99 with all three coordinate arguments fixed at zero.
        player.openGui(Main.instance, 99, player.field_70170_p, 0, 0, 0);
    }
}
