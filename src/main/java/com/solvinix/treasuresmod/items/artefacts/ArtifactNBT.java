/*
 * Reads and writes artifact state in a stack's tag, all inside one ArtifactData compound: a level
 * clamped to 0–5, an index choosing one of several bonus options, and a map of bonus stat values.
 * Each setter creates the stack tag and the ArtifactData compound as needed and writes the
 * compound back. Each getter returns a default (0, -1, false or an empty map) when the stack is
 * empty or the data is missing. getBonusIndex hands out an index only once the level is 5, rolling
 * and storing one on the server on first use.
 */
package com.solvinix.treasuresmod.items.artefacts;

import java.util.EnumMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Утилиты для работы с NBT артефактов:
 * - хранение текущего пользовательского уровня "Level" (0–5)
 * - хранение выбранного бонуса (индекс в пуле) под ключом "BonusIndex"
 * - хранение реальных значений бонуса "BonusProperties"
 *
 * Все данные держим в ArtifactData (NBTTagCompound в stack.tag).
 */
public final class ArtifactNBT {

    /**
     * Every key below lives inside this compound, never directly in the stack tag.
     */
    private static final String TAG_ARTIFACT = "ArtifactData";
    private static final String TAG_LEVEL = "Level";
    private static final String TAG_BONUS_INDEX = "BonusIndex";
    private static final String TAG_BONUS_PROPERTIES = "BonusProperties";

    private ArtifactNBT() {
    }

    // ---- Level ----

    public static int getLevel(ItemStack stack) {
        if (stack.func_190926_b()) return 0;
        NBTTagCompound parent = stack.func_77978_p();
        // 10 is the NBT compound tag type, so a key holding another type counts as missing; an
        // absent Level reads as 0.
        if (parent != null && parent.func_150297_b(TAG_ARTIFACT, 10)) {
            return parent.func_74775_l(TAG_ARTIFACT).func_74762_e(TAG_LEVEL);
        }
        return 0;
    }

    public static void setLevel(ItemStack stack, int level) {
        if (stack.func_190926_b()) return;
        NBTTagCompound parent = stack.func_77978_p();
        if (parent == null) {
            parent = new NBTTagCompound();
            stack.func_77982_d(parent);
        }
        NBTTagCompound art = parent.func_150297_b(TAG_ARTIFACT, 10)
                ? parent.func_74775_l(TAG_ARTIFACT)
                : new NBTTagCompound();
        // Clamps before storing: setLevel(7) writes 5 and setLevel(-2) writes 0, so values written
        // here always fall in 0–5.
        art.func_74768_a(TAG_LEVEL, Math.max(0, Math.min(5, level)));
        // Needed when art was freshly created, since it is not attached to the tag until this
        // call; for an existing compound it rewrites the same entry.
        parent.func_74782_a(TAG_ARTIFACT, art);
    }

    public static boolean isMaxLevel(ItemStack stack) {
        return getLevel(stack) >= 5;
    }

    // ---- BonusIndex ----

    /**
     * Возвращает индекс выбранного бонуса. Если ещё не выбирался — генерирует (только если уровень достиг 5).
     *
     * @return индекс выбранного набора свойств или -1, если уровень < 5 или нет схемы
     */
    public static int getBonusIndex(ItemStack stack, int bonusOptionsCount) {
        // An empty stack or no options gives -1 before the level check; this also keeps nextInt
        // below from ever getting a bound of 0.
        if (stack.func_190926_b() || bonusOptionsCount <= 0) return -1;
        if (getLevel(stack) < 5) return -1;

        NBTTagCompound parent = stack.func_77978_p();
        if (parent == null || !parent.func_150297_b(TAG_ARTIFACT, 10)) {
            return generateNewBonusIndex(stack, bonusOptionsCount);
        }
        NBTTagCompound art = parent.func_74775_l(TAG_ARTIFACT);
        if (!art.func_74764_b(TAG_BONUS_INDEX)) {
            return generateNewBonusIndex(stack, bonusOptionsCount);
        }
        int idx = art.func_74762_e(TAG_BONUS_INDEX);
        // A stored index is kept only while it fits the current option count: stored 4 with 3
        // options is rolled again, stored 2 is returned.
        if (idx < 0 || idx >= bonusOptionsCount) {
            // индекс вне диапазона — выбираем заново
            return generateNewBonusIndex(stack, bonusOptionsCount);
        }
        return idx;
    }

    private static int generateNewBonusIndex(ItemStack stack, int bonusOptionsCount) {
        // На клиенте NBT не пишем
        if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT) {
            return -1; // дождёмся серверной синхронизации
        }
        // Uniform in 0 to bonusOptionsCount-1, then stored so later calls return the same index.
        int idx = new Random().nextInt(bonusOptionsCount);
        setBonusIndex(stack, idx);
        return idx;
    }

    /**
     * Stores any index unchecked; getBonusIndex later rolls again if it falls outside the option
     * count.
     */
    public static void setBonusIndex(ItemStack stack, int index) {
        if (stack.func_190926_b()) return;
        NBTTagCompound parent = stack.func_77978_p();
        if (parent == null) {
            parent = new NBTTagCompound();
            stack.func_77982_d(parent);
        }
        NBTTagCompound art = parent.func_150297_b(TAG_ARTIFACT, 10)
                ? parent.func_74775_l(TAG_ARTIFACT)
                : new NBTTagCompound();
        art.func_74768_a(TAG_BONUS_INDEX, index);
        parent.func_74782_a(TAG_ARTIFACT, art);
    }

    public static boolean hasBonusIndex(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        NBTTagCompound parent = stack.func_77978_p();
        if (parent == null || !parent.func_150297_b(TAG_ARTIFACT, 10)) return false;
        NBTTagCompound art = parent.func_74775_l(TAG_ARTIFACT);
        return art.func_74764_b(TAG_BONUS_INDEX);
    }

    /**
     * Removes only BonusIndex; the next getBonusIndex call on a level-5 stack on the server rolls
     * a new one.
     */
    public static void clearBonusIndex(ItemStack stack) {
        if (stack.func_190926_b()) return;
        NBTTagCompound parent = stack.func_77978_p();
        if (parent == null || !parent.func_150297_b(TAG_ARTIFACT, 10)) return;
        parent.func_74775_l(TAG_ARTIFACT).func_82580_o(TAG_BONUS_INDEX);
    }

    // ---- BonusProperties (Map<ArtifactStat, Double>) ----

    public static Map<ArtifactStat, Double> getBonusProperties(ItemStack stack) {
        // Always returns a fresh, writable EnumMap, empty when nothing is stored.
        Map<ArtifactStat, Double> out = new EnumMap<>(ArtifactStat.class);
        if (stack.func_190926_b()) return out;
        NBTTagCompound parent = stack.func_77978_p();
        if (parent == null || !parent.func_150297_b(TAG_ARTIFACT, 10)) return out;

        NBTTagCompound art = parent.func_74775_l(TAG_ARTIFACT);
        if (!art.func_150297_b(TAG_BONUS_PROPERTIES, 10)) return out;

        NBTTagCompound bp = art.func_74775_l(TAG_BONUS_PROPERTIES);
        for (String key : bp.func_150296_c()) {
            try {
                // Keys are enum constant names; a key naming no ArtifactStat constant is dropped
                // instead of failing the whole read.
                ArtifactStat stat = ArtifactStat.valueOf(key);
                out.put(stat, bp.func_74769_h(key));
            } catch (IllegalArgumentException ignored) {
                // неизвестный стат, пропускаем
            }
        }
        return out;
    }

    public static void setBonusProperties(ItemStack stack, Map<ArtifactStat, Double> props) {
        if (stack.func_190926_b()) return;

        NBTTagCompound parent = stack.func_77978_p();
        if (parent == null) {
            parent = new NBTTagCompound();
            stack.func_77982_d(parent);
        }

        NBTTagCompound art = parent.func_150297_b(TAG_ARTIFACT, 10)
                ? parent.func_74775_l(TAG_ARTIFACT)
                : new NBTTagCompound();

        // A new compound replaces the old one, so stats missing from props are removed, not kept.
        NBTTagCompound bp = new NBTTagCompound();
        for (Map.Entry<ArtifactStat, Double> e : props.entrySet()) {
            bp.func_74780_a(e.getKey().name(), e.getValue());
        }
        art.func_74782_a(TAG_BONUS_PROPERTIES, bp);
        parent.func_74782_a(TAG_ARTIFACT, art);
    }

    /**
     * True whenever a BonusProperties compound exists, even an empty one.
     */
    public static boolean hasBonusProperties(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        NBTTagCompound parent = stack.func_77978_p();
        if (parent == null || !parent.func_150297_b(TAG_ARTIFACT, 10)) return false;
        NBTTagCompound art = parent.func_74775_l(TAG_ARTIFACT);
        return art.func_150297_b(TAG_BONUS_PROPERTIES, 10);
    }

    /**
     * Leaves Level and BonusIndex untouched.
     */
    public static void clearBonusProperties(ItemStack stack) {
        if (stack.func_190926_b()) return;
        NBTTagCompound parent = stack.func_77978_p();
        if (parent == null || !parent.func_150297_b(TAG_ARTIFACT, 10)) return;
        parent.func_74775_l(TAG_ARTIFACT).func_82580_o(TAG_BONUS_PROPERTIES);
    }
}
