/*
 * Declares the client-side options saved under the config name treasuresmod/client, read as static
 * values by ClientFovHandler and LayerContainerOnBack.
 */
package com.solvinix.treasuresmod.client;

import net.minecraftforge.common.config.Config;

@Config(modid = "treasuresmod", name = "treasuresmod/client")
public class ClientConfig {
    @Config.Comment("Visual settings")
    public static final Visual visual = new Visual();

    public static class Visual {
        @Config.Comment("Enable FOV scaling from SPEED/SLOWNESS effects (false = vanilla behavior)")
        public boolean enableSpeedFovScaling = true;

        /**
         * ClientFovHandler multiplies the vanilla FOV's offset from 1.0 by this value, so an
         * offset of 0.1 becomes 0.2 at 2.0 and vanishes at 0.
         */
        @Config.Comment("0 = no visual effect, 1 = vanilla, >1 = stronger effect")
        @Config.RangeDouble(min = 0.0, max = 5.0)
        public double speedFovScale = 1.0;

        /**
         * When false, scaling also applies outside those effects, including bow use.
         */
        @Config.Comment("Only apply to SPEED/SLOWNESS effects, don't affect bow aiming")
        public boolean onlyWhenSpeedPotion = true;

        /**
         * Any value above 0 blends each new FOV with the last applied one, using alpha = 1 -
         * smoothing.
         */
        @Config.Comment("Smoothing for FOV changes (0 = no smoothing)")
        @Config.RangeDouble(min = 0.0, max = 0.9)
        public double smoothing = 0.0;

        @Config.Comment("Show containers on back when equipped")
        public boolean showBackContainers = true;
    }
}
