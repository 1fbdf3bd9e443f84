package net.minecraftforge.fml.client.registry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;

/** Stand-in for Forge's RenderingRegistry, written from this mod's calls: the render is made and kept for the class. */
public class RenderingRegistry {
    public static <T extends Entity> void registerEntityRenderingHandler(Class<T> entityClass,
            IRenderFactory<? super T> factory) {
        RenderManager manager = Minecraft.func_71410_x().func_175598_ae();
        manager.field_78729_o.put(entityClass, factory.createRenderFor(manager));
    }
}
