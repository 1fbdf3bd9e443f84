package net.minecraft.client.model;

/** Stand-in for Minecraft's ModelPlayer, written from this mod's calls (nothing is drawn). */
public class ModelPlayer extends ModelBiped {
    public ModelPlayer(float modelSize, boolean smallArms) {
        super(modelSize, 0.0F, 64, 64);
    }
}
