package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** Stand-in for Minecraft's SoundEvents, written from this mod's calls: the vanilla sounds it names, registered. */
public class SoundEvents {
    /**
     * Each sound is created and registered when this class loads, not looked up from the registry.
     */
    public static final SoundEvent field_187725_r = register("item.armor.equip_iron");
    public static final SoundEvent field_187802_ec = register("entity.player.levelup");
    public static final SoundEvent field_191263_gW = register("item.totem.use");

    private static SoundEvent register(String name) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        SoundEvent e = new SoundEvent(id);
        e.setRegistryName(id);
        ForgeRegistries.SOUND_EVENTS.register(e);
        return e;
    }
}
