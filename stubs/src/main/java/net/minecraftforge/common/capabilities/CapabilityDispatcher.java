package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;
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
    private final List<ICapabilityProvider> providers = new ArrayList<>();
    private final List<String> keys = new ArrayList<>();

    private CapabilityDispatcher(Map<ResourceLocation, ICapabilityProvider> attached, ICapabilityProvider extra) {
        if (extra != null) {
            providers.add(extra);
            keys.add("Parent");
        }
        for (Map.Entry<ResourceLocation, ICapabilityProvider> e : attached.entrySet()) {
            providers.add(e.getValue());
            keys.add(e.getKey().toString());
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
        for (ICapabilityProvider p : providers) {
            if (p.hasCapability(capability, facing)) return true;
        }
        return false;
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        if (capability == null) return null;
        for (ICapabilityProvider p : providers) {
            T value = p.getCapability(capability, facing);
            if (value != null) return value;
        }
        return null;
    }

    @Override
    public NBTTagCompound serializeNBT() {
        NBTTagCompound tag = new NBTTagCompound();
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i) instanceof INBTSerializable) {
                NBTBase data = ((INBTSerializable<?>) providers.get(i)).serializeNBT();
                if (data != null) tag.func_74782_a(keys.get(i), data);
            }
        }
        return tag;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void deserializeNBT(NBTTagCompound tag) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i) instanceof INBTSerializable && tag.func_74764_b(keys.get(i))) {
                ((INBTSerializable) providers.get(i)).deserializeNBT(tag.func_74781_a(keys.get(i)));
            }
        }
    }
}
