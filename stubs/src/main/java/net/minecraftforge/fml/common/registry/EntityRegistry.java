package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** Stand-in for Forge's EntityRegistry, written from this mod's calls: mod entities, tracked to clients within their range. */
public class EntityRegistry {
    /** registerModEntity: the class gets client copies within trackingRange blocks of the player. */
    public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName,
            int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        standin.EntitySync.track(entityClass, trackingRange);
    }
}
