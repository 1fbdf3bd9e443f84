package net.minecraft.potion;

/** Stand-in for Minecraft's PotionEffect, written from this mod's calls: an effect with its remaining ticks and amplifier. */
public class PotionEffect {
    private final Potion potion;
    private int duration;
    private int amplifier;

    public PotionEffect(Potion potion, int duration, int amplifier) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public PotionEffect(PotionEffect other) {
        this(other.potion, other.duration, other.amplifier);
    }

    /** getPotion */
    public Potion func_188419_a() {
        return potion;
    }

    /** getDuration */
    public int func_76459_b() {
        return duration;
    }

    /** getAmplifier */
    public int func_76458_c() {
        return amplifier;
    }

    /** Adding the same effect again: a higher amplifier replaces this one, the same amplifier keeps the longer time. */
    public void combine(PotionEffect other) {
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
        } else if (other.amplifier == amplifier && other.duration > duration) {
            duration = other.duration;
        }
    }

    /** One tick of its time runs out. Returns whether time is left. */
    public boolean tick() {
        if (duration > 0) duration--;
        return duration > 0;
    }
}
