package com.solvinix.treasuresmod.items.guns.client;

import com.solvinix.treasuresmod.items.guns.ItemGlock;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Рендерер прицела для оружия
 * Убирает стандартный прицел и рисует свой
 */
public class GunSightRenderer {

    /**
     * Отключение стандартного прицела
     */
    @SubscribeEvent
    public void onRenderOverlayPre(RenderGameOverlayEvent.Pre event) {
        // Pre is posted for every overlay element, so everything except the crosshair is left
        // alone.
        if (event.getType() != RenderGameOverlayEvent.ElementType.CROSSHAIRS) return;

        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayer player = mc.field_71439_g;
        if (player == null) return;

        // Проверяем, держит ли игрок пистолет
        ItemStack stack = player.func_184614_ca();
        // With any other item in the main hand, the vanilla crosshair is drawn as usual.
        if (stack.func_190926_b() || !(stack.func_77973_b() instanceof ItemGlock)) return;

        // Отключаем стандартный прицел
        event.setCanceled(true);
    }

    /**
     * Рисуем свой простой прицел
     */
    @SubscribeEvent
    public void onRenderOverlayPost(RenderGameOverlayEvent.Post event) {
        // The Pre handler's cancel also skips the crosshair's Post, so the cross is drawn after the
        // whole overlay.
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;

        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayer player = mc.field_71439_g;
        if (player == null) return;

        // Проверяем, держит ли игрок пистолет
        ItemStack stack = player.func_184614_ca();
        if (stack.func_190926_b() || !(stack.func_77973_b() instanceof ItemGlock)) return;

        // Рисуем простой прицел
        ScaledResolution res = new ScaledResolution(mc);
        // Centre in scaled GUI units, not raw pixels, so the cross keeps its size under any GUI
        // scale.
        int centerX = res.func_78326_a() / 2;
        int centerY = res.func_78328_b() / 2;

        // Простой крест
        Gui.func_73734_a(centerX - 10, centerY, centerX + 10, centerY + 1, 0xFFFFFFFF); // Горизонтальная линия
        // The horizontal bar spans 20 units and is 1 unit tall. This bar is its 1-unit-wide
        // vertical counterpart. 0xFFFFFFFF is opaque white in ARGB.
        Gui.func_73734_a(centerX, centerY - 10, centerX + 1, centerY + 10, 0xFFFFFFFF); // Вертикальная линия
    }
}
