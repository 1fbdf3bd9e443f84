/*
 * Defines a handgun item whose stacks hold one item each and carry their own ammo in a capability
 * that is attached to every new stack. The constructor adds the item to InitItems.ITEMS. reload
 * refills the capability of the stack in the player's main hand and copies the count into that
 * stack's NBT. The tooltip reads the capability's ammo, fire mode, recoil and spread each time it
 * is built. Public constants such as BULLET_SPEED are also read by the client input handler when
 * it sends a shot.
 */
package com.solvinix.treasuresmod.items.guns;

import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.main.Main;
import com.solvinix.treasuresmod.utils.interfaces.IHasModel;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

/**
 * Класс пистолета Glock
 */
public class ItemGlock extends Item implements IHasModel {
    /**
     * Used both as the value reload sets and as the tooltip denominator, so a freshly reloaded gun
     * shows 20/20.
     */
    public static final int MAX_AMMO = 20; // Максимальная ёмкость магазина
    public static final float DAMAGE_NEAR = 3.0F; // Максимальный урон (близко)
    public static final float DAMAGE_FAR = 1.0F; // Минимальный урон (далеко)
    /**
     * Here it only feeds the tooltip; 60000 ms / 600 shots gives 100 ms per shot, the delay the
     * client input handler uses.
     */
    public static final int FIRE_RATE = 600; // Скорость стрельбы (выстрелов в минуту)
    public static final float BULLET_SPEED = 5.0F; // Скорость пули
    public static final float BASE_SPREAD = 1.0F; // Базовый разброс пули

    // Переменные для контроля скорости стрельбы
    private long lastFireTime = 0; // Время последнего выстрела в миллисекундах

    /**
     * With a stack size of 1, every gun stack keeps its own capability instance and ammo count.
     */
    public ItemGlock() {
        // Назначаем игровое имя (отображается в игре)
        this.func_77655_b("glock");
        // Назначаем УНИКАЛЬНЫЙ технический id (имя файла json-модели)
        this.setRegistryName("glock");
        // Устаналвиваем максимальный стэк (то, сколько предметов можно положить в 1 ячейку инвентаря)
        // В данном случае каждый пистолет уникален => максимальное значение - 1
        this.func_77625_d(1);
        // Регистрируем
        InitItems.ITEMS.add(this);
    }

    /**
     * Функция, отвечающая за регистрацию разных моделей предмета в игровом клиенте
     */
    @Override
    public void registerModels() {
        // Registers a single model for metadata 0 under the "inventory" variant.
        Main.proxy.registerItemRenderer(this, 0, "inventory");
    }

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable NBTTagCompound nbt) {
        // A new provider per stack keeps ammo state per stack rather than on the item, since one
        // item object is shared by all its stacks.
        return new GlockCapabilityProvider();
    }

    // Реализация системы прицеливания
    private boolean isAiming = false;

    /**
     * Returning true cancels the normal arm swing for every swing made with this item.
     */
    public boolean onEntitySwing(EntityPlayer player, ItemStack stack) { return true; }

    /**
     * Acts on the main-hand stack whatever item it is; if that stack lacks the capability, nothing
     * changes and no message is sent.
     */
    public void reload(EntityPlayer player) {
        ItemStack stack = player.func_184614_ca();
        GlockCapability cap = stack.getCapability(GunCapabilities.GLOCK_CAP, null);
        if (cap != null) {
            cap.setCurrentAmmo(MAX_AMMO);
            // A fresh stack may have no tag compound, so one is created and attached before the
            // ammo count is written.
            NBTTagCompound nbt = stack.func_77978_p();
            if (nbt == null) {
                nbt = new NBTTagCompound();
                stack.func_77982_d(nbt);
            }
            // Written after the capability is set, so the tag always stores MAX_AMMO here.
            nbt.func_74768_a("currentAmmo", cap.getCurrentAmmo());
            player.func_146105_b(new TextComponentString("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd!"), true);
        }
    }

    private float calculateDamage(float damageNear, float damageFar, float minDist, float maxDist) {
        return (damageNear + damageFar) / 2;
    }


    /**
     * The extra lines appear only when the stack has the capability, after whatever lines the base
     * class adds.
     */
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        super.func_77624_a(stack, world, tooltip, flag);
        GlockCapability cap = stack.getCapability(GunCapabilities.GLOCK_CAP, null);
        if (cap != null) {
            tooltip.add(TextFormatting.GRAY + "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd: " + TextFormatting.WHITE + cap.getCurrentAmmo() + "/" + MAX_AMMO);
            tooltip.add(TextFormatting.GRAY + "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd: " + TextFormatting.WHITE + "9mm");
            tooltip.add(TextFormatting.GRAY + "\ufffd\ufffd\ufffd\ufffd: " + TextFormatting.WHITE + "3 (5\ufffd) - 1 (30\ufffd)");
            tooltip.add(TextFormatting.GRAY + "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd: " + TextFormatting.WHITE + FIRE_RATE + " \ufffd\ufffd\ufffd\ufffd/\ufffd\ufffd\ufffd");
            tooltip.add(TextFormatting.GRAY + "\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd: " + TextFormatting.WHITE + cap.getFireMode().toString());
            tooltip.add(TextFormatting.GRAY + "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd: " + TextFormatting.WHITE + cap.getRecoil());
            tooltip.add(TextFormatting.GRAY + "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd: " + TextFormatting.WHITE + cap.getSpread());
            tooltip.add(TextFormatting.GRAY + "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd: " + TextFormatting.WHITE + BASE_SPREAD + "\ufffd");
        }
    }

    public boolean isAiming() {
        return false;
    }

}
