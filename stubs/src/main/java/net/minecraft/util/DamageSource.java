package net.minecraft.util;

import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

/**
 * Stand-in for Minecraft's DamageSource, written from this mod's calls: the type of a hit, the entity
 * behind it, and whether armour stops it.
 */
public class DamageSource {
    /** FALL */
    public static final DamageSource field_76379_h = new DamageSource("fall").bypassArmor();
    /** MAGIC */
    public static final DamageSource field_76376_m = new DamageSource("magic").bypassArmor();
    /** ON_FIRE (burning) */
    public static final DamageSource field_76370_b = new DamageSource("onFire").bypassArmor().fire();

    private final String type;
    @Nullable
    private final Entity trueSource;
    private boolean unblockable;
    private boolean fire;

    public DamageSource(String type) {
        this(type, null);
    }

    private DamageSource(String type, @Nullable Entity trueSource) {
        this.type = type;
        this.trueSource = trueSource;
    }

    /** causeIndirectDamage: a hit by source (e.g. a projectile) on behalf of indirect */
    public static DamageSource func_188403_a(Entity source, @Nullable EntityLivingBase indirect) {
        return new DamageSource("mob", indirect);
    }

    /** causeThornsDamage: damage thrown back by source */
    public static DamageSource func_92087_a(Entity source) {
        return new DamageSource("thorns", source);
    }

    DamageSource bypassArmor() {
        unblockable = true;
        return this;
    }

    private DamageSource fire() {
        fire = true;
        return this;
    }

    /** getTrueSource: the entity behind the hit (a projectile's shooter), or null */
    @Nullable
    public Entity func_76346_g() {
        return trueSource;
    }

    /** getDamageType */
    public String func_76355_l() {
        return type;
    }

    /** isFireDamage */
    public boolean func_76347_k() {
        return fire;
    }

    /** Whether armour does not reduce it. */
    public boolean bypassesArmor() {
        return unblockable;
    }
}
