package net.minecraft.util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Stand-in for Minecraft's FoodStats, written from this mod's calls: food level, saturation and
 * exhaustion, with natural regeneration and starvation as the game's per-tick rules have them.
 */
public class FoodStats {
    private static final DamageSource STARVE = new DamageSource("starve").bypassArmor();
    private int foodLevel = 20;
    private float saturation = 5.0F;
    private float exhaustion;
    private int timer;

    /** getFoodLevel */
    public int func_75116_a() {
        return foodLevel;
    }

    /** addStats: food points, and saturation of food * modifier * 2, never above the food level */
    public void func_75122_a(int food, float saturationModifier) {
        foodLevel = Math.min(food + foodLevel, 20);
        saturation = Math.min(saturation + food * saturationModifier * 2.0F, foodLevel);
    }

    public void addExhaustion(float amount) {
        exhaustion = Math.min(exhaustion + amount, 40.0F);
    }

    /** One tick for the player (server): exhaustion uses saturation then food; healing when fed; hunger hurts when empty. */
    public void tick(EntityPlayer player) {
        if (exhaustion > 4.0F) {
            exhaustion -= 4.0F;
            // Food drops here on every difficulty, while Minecraft leaves it alone on peaceful.
            if (saturation > 0.0F) saturation = Math.max(saturation - 1.0F, 0.0F);
            else foodLevel = Math.max(foodLevel - 1, 0);
        }
        boolean regen = player.field_70170_p.func_82736_K().func_82766_b("naturalRegeneration");
        boolean hurt = player.func_110143_aJ() > 0.0F && player.func_110143_aJ() < player.func_110138_aP();
        if (regen && saturation > 0.0F && hurt && foodLevel >= 20) {
            if (++timer >= 10) {
                float amount = Math.min(saturation, 6.0F);
                player.func_70691_i(amount / 6.0F);
                addExhaustion(amount);
                timer = 0;
            }
        } else if (regen && foodLevel >= 18 && hurt) {
            if (++timer >= 80) {
                player.func_70691_i(1.0F);
                addExhaustion(6.0F);
                timer = 0;
            }
        } else if (foodLevel <= 0) {
            if (++timer >= 80) {
                // Starving stops at 1 health on every difficulty here, while Minecraft stops at 10
                // on easy and at 1 on normal, and kills on hard.
                if (player.func_110143_aJ() > 1.0F) player.func_70097_a(STARVE, 1.0F);
                timer = 0;
            }
        } else {
            timer = 0;
        }
    }

    public void copyFrom(FoodStats other) {
        foodLevel = other.foodLevel;
        saturation = other.saturation;
        exhaustion = other.exhaustion;
        timer = other.timer;
    }

    public void readNBT(NBTTagCompound tag) {
        // A foodLevel entry of any type passes this check, while Minecraft asks for a numeric one.
        if (!tag.func_74764_b("foodLevel")) return;
        foodLevel = tag.func_74762_e("foodLevel");
        timer = tag.func_74762_e("foodTickTimer");
        saturation = tag.func_74760_g("foodSaturationLevel");
        exhaustion = tag.func_74760_g("foodExhaustionLevel");
    }

    public void writeNBT(NBTTagCompound tag) {
        tag.func_74768_a("foodLevel", foodLevel);
        tag.func_74768_a("foodTickTimer", timer);
        tag.func_74776_a("foodSaturationLevel", saturation);
        tag.func_74776_a("foodExhaustionLevel", exhaustion);
    }
}
