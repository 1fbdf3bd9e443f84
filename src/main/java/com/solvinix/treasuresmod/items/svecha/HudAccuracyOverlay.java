/*
 * Shows an "Accuracy: N%" line on the text overlay that measures how closely the player's view
 * points at the block stored in TreasureData.lastFoundTreasure. The handler reads that shared
 * static field on each event, so nothing appears until other code sets it. It also requires the
 * player's item, checked through func_184614_ca, to be InitItems.SVECHA.
 */
package com.solvinix.treasuresmod.items.svecha;

import com.solvinix.treasuresmod.init.InitItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class HudAccuracyOverlay {

    @SubscribeEvent
    public void onRenderHUD(RenderGameOverlayEvent.Text event) {
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayer player = mc.field_71439_g;

        // The null test must come first because the item lookup dereferences player. Any other
        // item hides the readout.
        if (player == null || player.func_184614_ca().func_77973_b() != InitItems.SVECHA) return;

        BlockPos treasurePos = TreasureData.lastFoundTreasure;
        if (treasurePos == null) return;

        Vec3d look = player.func_70040_Z();
        // Offset from the player, raised by func_70047_e on y, to the centre of the treasure block
        // (each coordinate +0.5). It is passed through func_72432_b before the dot product.
        Vec3d treasureVec = new Vec3d(
                treasurePos.func_177958_n() + 0.5 - player.field_70165_t,
                treasurePos.func_177956_o() + 0.5 - (player.field_70163_u + player.func_70047_e()),
                treasurePos.func_177952_p() + 0.5 - player.field_70161_v
        ).func_72432_b();

        double dot = look.func_72430_b(treasureVec);
        // Negative dots clamp to 0 and the cast truncates: a dot of 0.873 gives 87, and a dot of
        // -0.4 gives 0.
        int accuracy = (int)(Math.max(0, Math.min(1, dot)) * 100); // Процент точности

        ScaledResolution res = new ScaledResolution(mc);

        String text = "Accuracy: " + accuracy + "%";
        int padding = 8;
        int bgWidth = 100;
        int bgHeight = padding;
        int centerX = res.func_78326_a() / 2;
        int y = res.func_78328_b() - 40; // Позиция текста

        // With padding 8, bgWidth 100 and the fixed offsets, the text starts at centerX - 34 and
        // at y - 12, which is 52 units above the func_78328_b value. For a width value of 427,
        // centerX is 213 and x is 179.
        mc.field_71466_p.func_175063_a(text, centerX - bgWidth + 66, y + bgHeight - 20, 0xFFFFFF);
    }
}
