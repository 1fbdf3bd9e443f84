/*
 * Registers GlockCapability with Forge, using a Storage that writes and reads ammo and fire mode,
 * and GlockCapabilityImpl as the default factory. @CapabilityInject fills GLOCK_CAP only after
 * that registration, so it is null before it. The class also holds fromPitchYawVector, which turns
 * pitch and yaw in degrees into a unit direction vector, and the plain field-backed
 * implementation.
 */
package com.solvinix.treasuresmod.items.guns;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;

public class GunCapabilities {
    @CapabilityInject(GlockCapability.class)
    public static Capability<GlockCapability> GLOCK_CAP;

    /**
     * Must run before anything looks up GLOCK_CAP, since injection depends on this registration.
     */
    public static void register() {
        CapabilityManager.INSTANCE.register(
                GlockCapability.class,
                new Storage(),
                GlockCapabilityImpl::new
        );
    }

    /**
     * Uses the same keys and encoding as GlockCapabilityProvider.serializeNBT, so a tag written by
     * either reads back through the other.
     */
    public static class Storage implements Capability.IStorage<GlockCapability> {
        @Nullable
        @Override
        public NBTBase writeNBT(Capability<GlockCapability> capability, GlockCapability instance, EnumFacing side) {
            NBTTagCompound nbt = new NBTTagCompound();
            nbt.func_74768_a("currentAmmo", instance.getCurrentAmmo());
            nbt.func_74768_a("fireMode", instance.getFireMode().ordinal());
            return nbt;
        }

        @Override
        public void readNBT(Capability<GlockCapability> capability, GlockCapability instance, EnumFacing side, NBTBase nbt) {
            // The cast assumes a compound like the one writeNBT returns; any other NBTBase type
            // throws ClassCastException.
            NBTTagCompound tag = (NBTTagCompound) nbt;
            instance.setCurrentAmmo(tag.func_74762_e("currentAmmo"));
            instance.setFireMode(GlockCapability.FireMode.values()[tag.func_74762_e("fireMode")]);
        }
    }
    /**
     * Converts degrees to radians with 0.017453292 and offsets yaw by pi. The result has length 1,
     * since cos² + sin² of pitch is 1. For example, pitch 0 and yaw 0 give (0, 0, 1), yaw 90 gives
     * (-1, 0, 0), and pitch -90 gives (0, 1, 0).
     */
    public static Vec3d fromPitchYawVector(float pitch, float yaw) {
        float yawCos = MathHelper.func_76134_b(-yaw * 0.017453292F - (float)Math.PI);
        float yawSin = MathHelper.func_76126_a(-yaw * 0.017453292F - (float)Math.PI);
        float horizontal = -MathHelper.func_76134_b(-pitch * 0.017453292F);
        float vertical = MathHelper.func_76126_a(-pitch * 0.017453292F);
        return new Vec3d(yawSin * horizontal, vertical, yawCos * horizontal);
    }
    public static class GlockCapabilityImpl implements GlockCapability {
        /**
         * A fresh instance holds 0 ammo in SINGLE mode. setCurrentAmmo stores any int as given,
         * with no bounds.
         */
        private int currentAmmo = 0;
        private FireMode fireMode = FireMode.SINGLE;
        /**
         * No setters exist, so getRecoil and getSpread always return 1.0 and 0.5.
         */
        private final float baseRecoil = 1.0f;
        private final float baseSpread = 0.5f;
        /**
         * Held in memory only: neither save path writes it, so a newly created or loaded instance
         * has a null owner until setOwner is called.
         */
        private EntityPlayer owner;

        @Override
        public int getCurrentAmmo() { return currentAmmo; }

        @Override
        public void setCurrentAmmo(int ammo) { this.currentAmmo = ammo; }

        @Override
        public FireMode getFireMode() { return fireMode; }

        @Override
        public void setFireMode(FireMode mode) { this.fireMode = mode; }

        @Override
        public float getRecoil() {return baseRecoil;}

        @Override
        public float getSpread() {return baseSpread;}

        @Override
        public EntityPlayer getOwner() {
            return owner;
        }

        @Override
        public void setOwner(EntityPlayer owner) {
            this.owner = owner;
        }
    }
}
