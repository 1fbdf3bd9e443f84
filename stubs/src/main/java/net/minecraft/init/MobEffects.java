package net.minecraft.init;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.potion.Potion;

/** Stand-in for Minecraft's MobEffects, written from this mod's calls: the vanilla effects the mod names. */
public class MobEffects {
    /** SPEED: +20% movement speed per level */
    public static final Potion field_76424_c = Potion.vanilla("speed", SharedMonsterAttributes.field_111263_d,
            "3f0a6e52-27c1-4b8e-a4a0-6d2b1c8e1f01", 0.2);
    /** SLOWNESS: -15% movement speed per level */
    public static final Potion field_76421_d = Potion.vanilla("slowness", SharedMonsterAttributes.field_111263_d,
            "8d7c2b1e-5a44-4c0f-9e13-2f6a7b9c0d02", -0.15);
}
