package net.minecraftforge.event.entity.living;

import java.util.ArrayList;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

/**
 * Stand-in for Forge's LivingDropsEvent, written from this mod's calls: fired with the item
 * entities a dying entity is about to drop; handlers may edit the list; canceling drops nothing.
 */
@Cancelable
public class LivingDropsEvent extends LivingEvent {
    private final DamageSource source;
    private final ArrayList<EntityItem> drops;

    public LivingDropsEvent(EntityLivingBase entity, DamageSource source, ArrayList<EntityItem> drops, int lootingLevel, boolean recentlyHit) {
        super(entity);
        this.source = source;
        this.drops = drops;
    }

    public DamageSource getSource() {
        return source;
    }

    public ArrayList<EntityItem> getDrops() {
        return drops;
    }
}
