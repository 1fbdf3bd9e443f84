package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/**
 * Stand-in for Forge's CapabilityDispatcher (plumbing for entities, item stacks and tile
 * entities): the providers attached to one object, asked in order, saved each under its key
 * (the owner's own provider under "Parent").
 */
public final class CapabilityDispatcher implements ICapabilitySerializable<NBTTagCompound> {
    /** Each provider under its save key, in the order they are asked. */
    private final Map<String, ICapabilityProvider> providers = new LinkedHashMap<>();

    private CapabilityDispatcher(Map<ResourceLocation, ICapabilityProvider> attached, ICapabilityProvider extra) {
        if (extra != null) providers.put("Parent", extra);
        for (Map.Entry<ResourceLocation, ICapabilityProvider> e : attached.entrySet()) {
            providers.put(e.getKey().toString(), e.getValue());
        }
    }

    /**
     * Fires AttachCapabilitiesEvent&lt;type&gt; for obj and gathers what handlers attached, after
     * extra (may be null). Returns null when there is no provider at all.
     */
    public static <T> CapabilityDispatcher gather(Class<T> type, T obj, ICapabilityProvider extra) {
        AttachCapabilitiesEvent<T> event = new AttachCapabilitiesEvent<>(type, obj);
        MinecraftForge.EVENT_BUS.post(event);
        if (extra == null && event.getCapabilities().isEmpty()) return null;
        return new CapabilityDispatcher(event.getCapabilities(), extra);
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        if (capability == null) return false;
        for (ICapabilityProvider p : providers.values()) {
            if (p.hasCapability(capability, facing)) return true;
        }
        return false;
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        if (capability == null) return null;
        for (ICapabilityProvider p : providers.values()) {
            T value = p.getCapability(capability, facing);
            if (value != null) return value;
        }
        return null;
    }

    @Override
    public NBTTagCompound serializeNBT() {
        NBTTagCompound tag = new NBTTagCompound();
        for (Map.Entry<String, ICapabilityProvider> e : providers.entrySet()) {
            if (e.getValue() instanceof INBTSerializable) {
                NBTBase data = ((INBTSerializable<?>) e.getValue()).serializeNBT();
                if (data != null) tag.func_74782_a(e.getKey(), data);
            }
        }
        return tag;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void deserializeNBT(NBTTagCompound tag) {
        for (Map.Entry<String, ICapabilityProvider> e : providers.entrySet()) {
            if (e.getValue() instanceof INBTSerializable && tag.func_74764_b(e.getKey())) {
                ((INBTSerializable) e.getValue()).deserializeNBT(tag.func_74781_a(e.getKey()));
            }
        }
    }
}
