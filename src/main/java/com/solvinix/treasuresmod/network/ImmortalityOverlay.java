package com.solvinix.treasuresmod.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Draws the immortality cooldown last sent by the server (see ClientHandler) to the right of the
 * hotbar: a ready mark, or the seconds left over a progress bar.
 */
@SideOnly(Side.CLIENT)
public class ImmortalityOverlay {

    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        // ALL fires once per frame, so the counter is drawn once per frame.
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;
        if (!ClientHandler.shouldDisplay()) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) return;

        ScaledResolution res = new ScaledResolution(mc);
        int x = res.func_78326_a() / 2 + 96;
        int y = res.func_78328_b() - 20;

        if (ClientHandler.isReady()) {
            mc.field_71466_p.func_175063_a("Immortality: READY", x, y, 0x55FF55);
        } else {
            // Rounded up, so 1 to 20 ticks left show as 1s.
            int seconds = (ClientHandler.getCooldownTicks() + 19) / 20;
            mc.field_71466_p.func_175063_a("Immortality: " + seconds + "s", x, y - 2, 0xFF5555);

            int width = 60;
            float progress = Math.max(0f, Math.min(1f, ClientHandler.getProgress()));
            Gui.func_73734_a(x, y + 8, x + width, y + 11, 0x80000000);
            Gui.func_73734_a(x, y + 8, x + (int) (width * progress), y + 11, 0xFFFFAA00);
        }
        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
    }
}
