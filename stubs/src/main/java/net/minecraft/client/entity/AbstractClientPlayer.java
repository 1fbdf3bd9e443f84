package net.minecraft.client.entity;

import java.util.UUID;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.common.MinecraftForge;

/** Stand-in for Minecraft's AbstractClientPlayer, written from this mod's calls: a player on the client, with the default skin. */
public abstract class AbstractClientPlayer extends EntityPlayer {
    private static final float WALK_SPEED = 0.1F;
    private static final ResourceLocation STEVE = new ResourceLocation("textures/entity/steve.png");

    public AbstractClientPlayer(World world, String name, UUID id) {
        super(world, name, id);
    }

    /** getLocationSkin */
    public ResourceLocation func_110306_p() {
        return STEVE;
    }

    /** getSkinType: "default" (Steve) or "slim" */
    public String func_175154_l() {
        return "default";
    }

    /**
     * getFovModifier: half of (movement speed / walk speed + 1), so plain walking gives 1.0 and each
     * speed bonus widens the view; FOVUpdateEvent may change it and its new value is returned.
     */
    public float func_175156_o() {
        float fov = (float) ((func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e() / WALK_SPEED + 1.0) / 2.0);
        FOVUpdateEvent event = new FOVUpdateEvent(this, fov);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getNewfov();
    }
}
