package net.minecraftforge.client.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Stand-in for Forge's FOVUpdateEvent, written from this mod's calls: the client player's FOV modifier; handlers may change newfov. */
public class FOVUpdateEvent extends Event {
    private final EntityPlayer entity;
    private float newfov;

    public FOVUpdateEvent(EntityPlayer entity, float fov) {
        this.entity = entity;
        this.newfov = fov;
    }

    public EntityPlayer getEntity() {
        return entity;
    }

    public float getNewfov() {
        return newfov;
    }

    public void setNewfov(float newfov) {
        this.newfov = newfov;
    }
}
