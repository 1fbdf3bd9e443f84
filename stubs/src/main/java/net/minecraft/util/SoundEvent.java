package net.minecraft.util;

import net.minecraftforge.registries.IForgeRegistryEntry;

/** Stand-in for Minecraft's SoundEvent, written from this mod's calls (sounds play nothing). */
public class SoundEvent extends IForgeRegistryEntry.Impl<SoundEvent> {
    private final ResourceLocation soundName;

    public SoundEvent(ResourceLocation soundName) {
        this.soundName = soundName;
    }

    @Override
    public String toString() {
        return "SoundEvent[" + soundName + "]";
    }
}
