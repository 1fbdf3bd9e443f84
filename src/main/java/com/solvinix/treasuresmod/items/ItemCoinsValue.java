/*
 * Coin item worth a fixed number of coins per piece. A right-click on the server turns one piece,
 * or the whole stack while sneaking, into coins in the player's PlayerCoins capability. It then
 * syncs the capability and sends the player a HUD message with the old total, the new total and
 * their difference.
 */
package com.solvinix.treasuresmod.items;

import com.solvinix.treasuresmod.capabilities.MsgUpdateCoinsHUD;
import com.solvinix.treasuresmod.capabilities.PlayerCoins;
import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.main.Main;
import com.solvinix.treasuresmod.network.ModNetworkHandler;
import com.solvinix.treasuresmod.utils.interfaces.IHasModel;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class ItemCoinsValue extends Item implements IHasModel {
    /**
     * Coins credited for one item, fixed per instance.
     */
    private final int value;

    public ItemCoinsValue(String name, int value) {
        this.value = value;
        setRegistryName(name);
        func_77655_b(name);
        func_77637_a(Main.NEW_TAB);
        func_77625_d(64);

        InitItems.ITEMS.add(this);
    }

    public int getValue() {
        return value;
    }

    @Override
    public int getItemStackLimit(ItemStack stack) {
        return 64;
    }

    @Override
    public void registerModels() {
        Main.proxy.registerItemRenderer(this, 0, "inventory");
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);

        // Only the server changes coins and the stack; the client just reports SUCCESS.
        if (!world.field_72995_K) {
            PlayerCoins coins = player.getCapability(PlayerCoins.PLAYER_COINS_CAP, null);
            // Without the capability, or with an empty stack, nothing changes.
            if (coins != null && stack.func_190916_E() > 0) {

                int old = coins.getCoins();
                int delta;

                // Example with value 5 and a stack of 12: sneaking gives delta 60 and empties the
                // stack, otherwise delta is 5 and 11 items remain.
                if (player.func_70093_af()) {
                    // вся стопка
                    delta = stack.func_190916_E() * value;
                    stack.func_190920_e(0);
                } else {
                    // один предмет
                    delta = value;
                    stack.func_190918_g(1);
                }

                coins.addCoins(player, delta);
                coins.sync(player);

                // The HUD gets now minus old rather than delta, so it shows what the capability
                // actually holds after addCoins.
                int now = coins.getCoins();
                // The cast holds because this branch runs only on the server, where players are
                // EntityPlayerMP.
                ModNetworkHandler.INSTANCE.sendTo(new MsgUpdateCoinsHUD(old, now, now - old), (EntityPlayerMP) player);
            }

        }
        return new ActionResult<>(EnumActionResult.SUCCESS, stack);
    }
}
