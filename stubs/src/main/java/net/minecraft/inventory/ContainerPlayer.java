package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

/** Stand-in for Minecraft's ContainerPlayer, written from this mod's calls. */
// The player's own container without the crafting grid. Slots 0-3 armour (head, chest, legs, feet),
// 4-30 the main inventory, 31-39 the hotbar, 40 the offhand.
public class ContainerPlayer extends Container {
    private static final EntityEquipmentSlot[] ARMOR = {EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST,
            EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET};

    public ContainerPlayer(InventoryPlayer inventory, boolean localWorld, EntityPlayer player) {
        for (int k = 0; k < 4; k++) {
            final EntityEquipmentSlot type = ARMOR[k];
            // Unlike Minecraft's armour slots, these never refuse to give up an item enchanted
            // with Curse of Binding.
            func_75146_a(new Slot(inventory, 39 - k, 8, 8 + k * 18) {
                @Override
                public int func_75219_a() {
                    return 1;
                }

                @Override
                public boolean func_75214_a(ItemStack stack) {
                    // Only ItemArmor of the matching type fits, so heads, pumpkins and elytra are
                    // refused, unlike Minecraft.
                    return stack.func_77973_b() instanceof ItemArmor && ((ItemArmor) stack.func_77973_b()).field_77881_a == type;
                }
            });
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                func_75146_a(new Slot(inventory, 9 + col + row * 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            func_75146_a(new Slot(inventory, col, 8 + col * 18, 142));
        }
        func_75146_a(new Slot(inventory, 40, 77, 62));
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }

    /** armour and offhand go to the inventory; armour from the inventory to its slot; main and hotbar trade */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = field_75151_b.get(index);
        if (!slot.func_75216_d()) return ItemStack.field_190927_a;
        ItemStack stack = slot.func_75211_c();
        ItemStack before = stack.func_77946_l();
        boolean moved;
        if (index < 4 || index == 40) {
            moved = func_75135_a(stack, 4, 40, false);
        } else {
            moved = func_75135_a(stack, 0, 4, false)
                    || (index < 31 ? func_75135_a(stack, 31, 40, false) : func_75135_a(stack, 4, 31, false));
        }
        if (!moved) return ItemStack.field_190927_a;
        if (stack.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
        else slot.func_75218_e();
        if (stack.func_190916_E() == before.func_190916_E()) return ItemStack.field_190927_a;
        slot.func_190901_a(player, stack);
        return before;
    }
}
