package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.util.ResourceLocation;

/** Stand-in for Minecraft's RenderPlayer, written from this mod's calls (nothing is drawn). */
public class RenderPlayer extends RenderLivingBase<AbstractClientPlayer> {
    public RenderPlayer(RenderManager renderManager, boolean smallArms) {
        super(renderManager, new ModelPlayer(0.0F, smallArms), 0.5F);
    }

    @Override
    protected ResourceLocation func_110775_a(AbstractClientPlayer player) {
        return player.func_110306_p();
    }
}
