package com.solvinix.treasuresmod.init;

import com.solvinix.treasuresmod.items.guns.EntityBullet;
import com.solvinix.treasuresmod.main.Main;
import com.solvinix.treasuresmod.reference.Reference;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityRegistry;

public class ModEntities {

    /**
     * Called from Main.preInit. Bullets are tracked within 64 blocks and updated every tick with
     * their velocity, so clients see each shot fly.
     */
    public static void registerEntities() {
        EntityRegistry.registerModEntity(new ResourceLocation(Reference.MODID, "bullet"), EntityBullet.class,
                "bullet", Main.ENTITY_BULLET_ID, Main.instance, 64, 1, true);
    }
}
