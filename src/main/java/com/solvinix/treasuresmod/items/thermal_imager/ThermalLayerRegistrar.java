/*
 * Adds one LayerThermal to every living-entity renderer held by the render manager, including the
 * renderers from getSkinMap. Each renderer's private layer list is checked by reflection first, so
 * a repeated call does not add a second layer. Only renderers that exist at call time are handled,
 * so this must run after they are created.
 */
package com.solvinix.treasuresmod.items.thermal_imager;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

public final class ThermalLayerRegistrar {
    private ThermalLayerRegistrar() {}

    public static void registerAllLivingLayers() {
        Minecraft mc = Minecraft.func_71410_x();

        // Все живые рендеры в мире (мобы, NPC и т.п.)
        for (Render<?> render : mc.func_175598_ae().field_78729_o.values()) {
            // Other Render types have no layer list and are skipped.
            if (render instanceof RenderLivingBase) {
                RenderLivingBase<?> lr = (RenderLivingBase<?>) render;
                if (!hasThermalLayer(lr)) {
                    lr.func_177094_a(new LayerThermal(lr));
                }
            }
        }

        // Игроки (обычный и slim)
        for (RenderPlayer pr : mc.func_175598_ae().getSkinMap().values()) {
            // Player renderers from getSkinMap get the same duplicate check as the loop above.
            if (!hasThermalLayer(pr)) {
                pr.func_177094_a(new LayerThermal(pr));
            }
        }
    }

    private static boolean hasThermalLayer(RenderLivingBase<?> renderer) {
        // The field is looked up under both names given, "layerRenderers" and "field_177097_h".
        @SuppressWarnings("unchecked")
        List<LayerRenderer<?>> layers = (List<LayerRenderer<?>>)
                ObfuscationReflectionHelper.getPrivateValue(RenderLivingBase.class, renderer,
                        "layerRenderers", "field_177097_h");

        // A null list counts as having no thermal layer, so a layer is added.
        if (layers == null) return false;

        for (LayerRenderer<?> l : layers) {
            if (l instanceof LayerThermal) return true;
        }

        return false;
    }
}
