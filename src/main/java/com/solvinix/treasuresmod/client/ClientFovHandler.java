/*
 * Rescales the FOV value Forge computes on each update: the offset from 1.0 is multiplied by
 * speedFovScale, optionally blended with the previous result, and written back to the event.
 * prevApplied is the only state kept between calls.
 */
package com.solvinix.treasuresmod.client;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemBow;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(modid = "treasuresmod", value = Side.CLIENT)
public class ClientFovHandler {

    private static float prevApplied = 1.0f;

    @SubscribeEvent
    public static void onFov(FOVUpdateEvent e) {
        if (!ClientConfig.visual.enableSpeedFovScaling) return;

        EntityPlayer p = e.getEntity();
        float vanillaFov = e.getNewfov();
        float delta = vanillaFov - 1.0f;

        if (ClientConfig.visual.onlyWhenSpeedPotion) {
            boolean hasSpeed = p.func_70644_a(MobEffects.field_76424_c);
            boolean hasSlow  = p.func_70644_a(MobEffects.field_76421_d);

            boolean bowZoom = p.func_184587_cr() && p.func_184607_cu().func_77973_b() instanceof ItemBow;

            // Vanilla FOV is left unchanged when neither effect is active or when the bowZoom
            // check finds an ItemBow.
            if (!(hasSpeed || hasSlow) || bowZoom) {
                return;
            }
        }

        float scaled = 1.0f + delta * (float) ClientConfig.visual.speedFovScale;

        double smoothing = ClientConfig.visual.smoothing;
        if (smoothing > 0.0) {
            // For example, smoothing 0.3 gives alpha 0.7, so each update moves 70% of the way to
            // the new value.
            float alpha = (float) (1.0 - smoothing);
            // With prevApplied 1.0, a target of 1.2 and smoothing 0.3, the result is 1.0 + 0.2 *
            // 0.7 = 1.14.
            scaled = prevApplied + (scaled - prevApplied) * alpha;
        }
        // Updated only when the handler gets this far, so after early returns the blend resumes
        // from the last value it applied.
        prevApplied = scaled;
        e.setNewfov(scaled);
    }
}
