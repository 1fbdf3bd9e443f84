/*
 * Contract for per-gun state: ammo, one of three fire modes, recoil, spread and an owning player.
 */
package com.solvinix.treasuresmod.items.guns;

import net.minecraft.entity.player.EntityPlayer;

public interface GlockCapability {
    int getCurrentAmmo();
    void setCurrentAmmo(int ammo);
    FireMode getFireMode();
    void setFireMode(FireMode mode);
    float getRecoil();
    float getSpread();
    EntityPlayer getOwner();

    void setOwner(EntityPlayer player);

    /**
     * Ordinals are what gets written to NBT, so reordering these constants changes what saved
     * values load as.
     */
    enum FireMode {
        AUTO,
        BURST,
        SINGLE
    }
}
