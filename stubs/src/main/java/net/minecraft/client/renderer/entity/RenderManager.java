package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

/** Stand-in for Minecraft's RenderManager, written from this mod's calls (renders kept, nothing drawn). */
public class RenderManager {
    public double field_78730_l;
    public double field_78731_m;
    public double field_78728_n;
    public final Map<Class<? extends Entity>, Render<? extends Entity>> field_78729_o = new HashMap<>();
    private final Map<String, RenderPlayer> skinMap = new HashMap<>();

    /**
     * Leaves the renderer map empty; the game fills it for each entity.
     */
    public RenderManager() {
        skinMap.put("default", new RenderPlayer(this, false));
        skinMap.put("slim", new RenderPlayer(this, true));
    }

    public Map<String, RenderPlayer> getSkinMap() {
        return skinMap;
    }
}
