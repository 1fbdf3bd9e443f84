/*
 * Draws the container item a player has equipped as a layer of the player model. The item comes
 * from the player's PLAYER_CONTAINER_CAP capability, and its placement comes from a per-item
 * Transform in TRANSFORMS, or from a built-in fallback for unlisted items. The render method ties
 * drawing to the model's field_78115_e part and adds the sneak offsets when func_70093_af is true.
 * It then applies translation, rotations and scale before rendering the stack with
 * TransformType.NONE, inside a func_179094_E / func_179121_F pair.
 */
package com.solvinix.treasuresmod.client;

import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.items.containers.capability.IPlayerContainerData;
import com.solvinix.treasuresmod.items.containers.capability.ModCapabilities;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class LayerContainerOnBack implements LayerRenderer<AbstractClientPlayer> {

    /**
     * The RenderPlayer whose model supplies the part the container is attached to.
     */
    private final RenderPlayer renderer;

    public LayerContainerOnBack(RenderPlayer renderer) {
        this.renderer = renderer;
    }

    // Translations are in model pixels (1/16 of a block), rotations in degrees
    private static final class Transform {
        final float tx, ty, tz;
        final float rx, ry, rz;
        final float sx, sy, sz;
        /**
         * Added to tx, ty and tz while the player sneaks, in the same pixel units.
         */
        final float sneakTx, sneakTy, sneakTz;
        Transform(float tx, float ty, float tz,
                  float rx, float ry, float rz,
                  float sx, float sy, float sz,
                  float sneakTx, float sneakTy, float sneakTz) {
            this.tx = tx; this.ty = ty; this.tz = tz;
            this.rx = rx; this.ry = ry; this.rz = rz;
            this.sx = sx; this.sy = sy; this.sz = sz;
            this.sneakTx = sneakTx; this.sneakTy = sneakTy; this.sneakTz = sneakTz;
        }
    }

    /**
     * Looked up by the stack's item; items missing here use the fallback Transform built in the
     * render method. The static block runs when this class loads, so the InitItems fields must
     * already hold their items by then, or the entries are keyed on null and each later one
     * overwrites the earlier.
     */
    private static final Map<Item, Transform> TRANSFORMS = new HashMap<>();
    static {
        TRANSFORMS.put(InitItems.ARTIFACT_CONTAINER_BERLOGA6U, new Transform(0f, 10.5f, 5.5f, 180f, 0f,0f, 0.5f,0.5f,0.5f, 0f, 3f, -2f));
        TRANSFORMS.put(InitItems.ARTIFACT_CONTAINER_BERLOGA4U, new Transform(0f, 10.5f, 5.5f, 180f, 0f,0f, 0.4f,0.5f,0.5f, 0f, 3f, -2f));
        TRANSFORMS.put(InitItems.ARTIFACT_CONTAINER_ULEY,      new Transform(0f, 10.5f, 5.5f, 180f, 0f,0f, 0.5f,0.5f,0.5f, 0f, 3f, -2f));
        TRANSFORMS.put(InitItems.ARTIFACT_CONTAINER_KSM,      new Transform(0f, 8.5f, 2.45f, 0f, 0f,0f, 0.5f,0.5f,0.5f, 0f, 3f, -2f));
        TRANSFORMS.put(InitItems.ARTIFACT_CONTAINER_KVS,      new Transform(0f,  8.5f, 2.45f, 90f, 0f,0f, 0.5f,0.5f,0.5f, 0f, 3f, -2f));
        TRANSFORMS.put(InitItems.ARTIFACT_CONTAINER_KVS_M,      new Transform(0f,  8.5f, 2.45f, 90f, 0f,0f, 0.5f,0.5f,0.5f, 0f, 3f, -2f));
        TRANSFORMS.put(InitItems.ARTIFACT_CONTAINER_KVS_MA,      new Transform(0f,  8.5f, 2.45f, 90f, 0f,0f, 0.5f,0.5f,0.5f, 0f, 3f, -2f));
        TRANSFORMS.put(InitItems.ARTIFACT_CONTAINER_KVS_MH,      new Transform(0f,  8.5f, 2.45f, 90f, 0f,0f, 0.5f,0.5f,0.5f, 0f, 3f, -2f));
        TRANSFORMS.put(InitItems.ARTIFACT_CONTAINER_KVS_MS,      new Transform(0f,  8.5f, 2.45f, 90f, 0f,0f, 0.5f,0.5f,0.5f, 0f, 3f, -2f));
        TRANSFORMS.put(InitItems.ARTIFACT_CONTAINER_KVS_MSP,      new Transform(0f,  8.5f, 2.45f, 90f, 0f,0f, 0.5f,0.5f,0.5f, 0f, 3f, -2f));
        TRANSFORMS.put(InitItems.ARTIFACT_CONTAINER_MINER,     new Transform(0f, 10.5f, 4.45f, 180f, 0f,0f, 0.5f,0.5f,0.5f, 0f, 3f, -2f));
        TRANSFORMS.put(InitItems.ARTIFACT_CONTAINER_BAG,       new Transform(0f, 10f, 2.8f, 0f, 0f, 180f, 0.6f, 0.6f, 0.6f, 0f, 3f, -2f));
        TRANSFORMS.put(InitItems.ARTIFACT_CONTAINER_TRIZIP,       new Transform(0f, 10f, 2.8f, 0f, 0f, 180f, 0.6f, 0.6f, 0.6f, 0f, 3f, -2f));
        TRANSFORMS.put(InitItems.ARTIFACT_CONTAINER_SPORT_BAG,       new Transform(0f, 10f, 2.8f, 0f, 0f, 180f, 0.6f, 0.6f, 0.6f, 0f, 3f, -2f));
        TRANSFORMS.put(InitItems.ARTIFACT_CONTAINER_KNOCKER,     new Transform(0f, 10.5f, 4.5f, 180f, 0f,0f, 0.5f,0.5f,0.5f, 0f, 3f, -2f));
        TRANSFORMS.put(InitItems.ARTIFACT_CONTAINER_KZS1,      new Transform(1f, 10f, 5f, 90f, 0f,90f, 1f, 1f, 1f, 0f, 3f, -2f));
        TRANSFORMS.put(InitItems.ARTIFACT_CONTAINER_KZS2,      new Transform(3f, 10f, 5f, 90f, 0f,90f, 1f, 1f, 1f, 0f, 3f, -2f));
        TRANSFORMS.put(InitItems.ARTIFACT_CONTAINER_KZS3,      new Transform(1.3f, 11.5f, 5f, 90f, 90f,90f, 1f, 1f, 1f, 0f, 3f, -2f));
        TRANSFORMS.put(InitItems.ARTIFACT_CONTAINER_KZS4,      new Transform(3f, 10f, 5f, 90f, 0f,90f, 1f, 1f, 1f, 0f, 3f, -2f));
        TRANSFORMS.put(InitItems.ARTIFACT_CONTAINER_KZS5,      new Transform(0f, 4.5f, 7.3f, 0f, -90f,0f, 2f, 2f, 2f, 0f, 3f, -2f));
        TRANSFORMS.put(InitItems.ARTIFACT_CONTAINER_ATLET,      new Transform(-9.5f, 7.5f, 7f, 0f, 180f,90f, 1f, 1f, 1f, 0f, 3f, -2f));
    }

    @Override
    public void func_177141_a(AbstractClientPlayer player, float limbSwing, float limbSwingAmount,
                              float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // The config toggle is checked first, so turning it off skips the capability lookup.
        if (!ClientConfig.visual.showBackContainers) return;
        IPlayerContainerData pdata =
                player.getCapability(ModCapabilities.PLAYER_CONTAINER_CAP, null);
        // Players without the capability draw nothing.
        if (pdata == null) return;

        ItemStack container = pdata.getContainerItem();
        if (container.func_190926_b()) return;

        // Every early return sits above this call, so once it runs, the matching func_179121_F at
        // the end is reached unless rendering throws.
        GlStateManager.func_179094_E();

        ModelBiped model = (ModelBiped) renderer.func_177087_b();
        model.field_78115_e.func_78794_c(scale);

        // The fallback differs from every listed entry in its sneak offsets (0, 3.2, 3.2), pushing
        // along +z instead of -2.
        Transform t = TRANSFORMS.getOrDefault(container.func_77973_b(),
                new Transform(0f, 10.5f, 3.5f, 180f, 0f,0f, 0.5f,0.5f,0.5f, 0f, 3.2f, 3.2f));

        float tx = t.tx, ty = t.ty, tz = t.tz;
        // For example, KSM's base (0, 8.5, 2.45) becomes (0, 11.5, 0.45) while sneaking.
        if (player.func_70093_af()) {
            tx += t.sneakTx; ty += t.sneakTy; tz += t.sneakTz;
        }

        // Dividing by 16 turns pixels into blocks: 11.5 and 0.45 become 0.71875 and 0.028125.
        GlStateManager.func_179109_b(tx / 16f, ty / 16f, tz / 16f);

        // Rotations are applied about X, then Y, then Z, so entries that rotate on several axes,
        // such as KZS3 with 90 degrees on each, change pose if this order changes.
        GlStateManager.func_179114_b(t.rx, 1f, 0f, 0f);
        GlStateManager.func_179114_b(t.ry, 0f, 1f, 0f);
        GlStateManager.func_179114_b(t.rz, 0f, 0f, 1f);

        // Scaling comes after the rotations, so sx, sy and sz act along the already rotated axes.
        GlStateManager.func_179152_a(t.sx, t.sy, t.sz);

        Minecraft.func_71410_x().func_175599_af()
                .func_181564_a(container, ItemCameraTransforms.TransformType.NONE);

        GlStateManager.func_179121_F();
    }

    @Override public boolean func_177142_b() { return false; }
}
