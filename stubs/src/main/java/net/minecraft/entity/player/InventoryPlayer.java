/*
 * Keeps the player's stacks in three lists addressed as one 41-slot range, as the game's class
 * does, but sets no pickup animation on added stacks and has an empty markDirty, where the game
 * counts changes.
 */
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.items.ItemHandlerHelper;
import standin.EntitySync;

/**
 * Stand-in for Minecraft's InventoryPlayer, written from this mod's calls. Slots 0-8 are the hotbar
 * and 9-35 the rest of the main inventory, 36-39 the armour (feet to head), 40 the off hand; the
 * stack on the mouse cursor is kept here too.
 */
public class InventoryPlayer implements net.minecraft.inventory.IInventory {
    /** mainInventory */
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    /** armorInventory */
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    /** offHandInventory */
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    /** currentItem: the selected hotbar slot */
    public int field_70461_c;
    /** player */
    public EntityPlayer field_70458_d;
    private ItemStack cursor = ItemStack.field_190927_a;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    private List<NonNullList<ItemStack>> lists() {
        return Arrays.asList(field_70462_a, field_70460_b, field_184439_c);
    }

    /** getItemStack: the stack on the cursor */
    public ItemStack func_70445_o() {
        return cursor;
    }

    /** setItemStack */
    public void func_70437_b(ItemStack stack) {
        cursor = stack;
    }

    ItemStack currentItem() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a;
    }

    /**
     * addItemStackToInventory: fills stacks of the same kind (the held one, the off hand, then the main
     * inventory in order), then empty main slots. The stack keeps what did not fit; true when all did.
     */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        if (stack.func_77985_e()) {
            if (field_70461_c >= 0 && field_70461_c < 9) merge(field_70462_a, field_70461_c, stack);
            merge(field_184439_c, 0, stack);
            for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) merge(field_70462_a, i, stack);
        }
        // An empty main slot takes the whole remainder at once, with no cap; the game fills an
        // empty slot only up to the maximum stack size, so an oversized stack spreads over several
        // slots there.
        for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
            if (field_70462_a.get(i).func_190926_b()) {
                field_70462_a.set(i, stack.func_77946_l());
                stack.func_190920_e(0);
            }
        }
        return stack.func_190926_b();
    }

    private void merge(NonNullList<ItemStack> list, int index, ItemStack stack) {
        ItemStack into = list.get(index);
        if (!ItemHandlerHelper.canItemStacksStack(into, stack)) return;
        int room = Math.min(into.func_77976_d(), func_70297_j_()) - into.func_190916_E();
        int moved = Math.min(room, stack.func_190916_E());
        if (moved <= 0) return;
        into.func_190917_f(moved);
        stack.func_190918_g(moved);
    }

    /** Each stack's item ticks (Item.onUpdate), with its slot in its part of the inventory. */
    void tick() {
        // Only the main-inventory stack at the selected index ticks as selected here, while the
        // game's version passes true for that index in the armour and off-hand lists too.
        for (NonNullList<ItemStack> list : lists()) {
            for (int i = 0; i < list.size(); i++) {
                ItemStack stack = list.get(i);
                if (!stack.func_190926_b()) {
                    stack.func_77973_b().func_77663_a(stack, field_70458_d.field_70170_p, field_70458_d, i,
                            list == field_70462_a && i == field_70461_c);
                }
            }
        }
    }

    /** Copies of the other inventory's stacks (a client's copy of the server's, or a kept inventory). */
    public void copyFrom(InventoryPlayer other) {
        // Unlike the game's copyInventory, this keeps the selected hotbar slot as it was.
        for (int i = 0; i < func_70302_i_(); i++) {
            ItemStack stack = field_70458_d.field_70170_p.field_72995_K ? EntitySync.sent(other.func_70301_a(i))
                    : other.func_70301_a(i).func_77946_l();
            if (!ItemStack.func_77989_b(stack, func_70301_a(i))) func_70299_a(i, stack);
        }
    }

    /** Saves the stacks with their slot: main 0-35, armour 100-103, off hand 150. */
    public NBTTagList writeToNBT(NBTTagList list) {
        for (int i = 0; i < func_70302_i_(); i++) {
            ItemStack stack = func_70301_a(i);
            if (stack.func_190926_b()) continue;
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74774_a("Slot", (byte) (i < 36 ? i : i < 40 ? i - 36 + 100 : 150));
            list.func_74742_a(stack.func_77955_b(tag));
        }
        return list;
    }

    public void readFromNBT(NBTTagList list) {
        func_174888_l();
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound tag = list.func_150305_b(i);
            int slot = tag.func_74771_c("Slot") & 255;
            ItemStack stack = new ItemStack(tag);
            if (slot < 36) field_70462_a.set(slot, stack);
            else if (slot >= 100 && slot < 104) field_70460_b.set(slot - 100, stack);
            else if (slot == 150) field_184439_c.set(0, stack);
        }
    }

    @Override
    public int func_70302_i_() {
        return 41;
    }

    @Override
    public boolean func_191420_l() {
        for (int i = 0; i < func_70302_i_(); i++) if (!func_70301_a(i).func_190926_b()) return false;
        return true;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        if (index < 36) return field_70462_a.get(index);
        return index < 40 ? field_70460_b.get(index - 36) : field_184439_c.get(index - 40);
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = func_70301_a(index);
        if (stack.func_190926_b() || count <= 0) return ItemStack.field_190927_a;
        ItemStack taken = stack.func_77946_l();
        taken.func_190920_e(Math.min(count, stack.func_190916_E()));
        stack.func_190918_g(taken.func_190916_E());
        if (stack.func_190926_b()) func_70299_a(index, ItemStack.field_190927_a);
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack stack = func_70301_a(index);
        func_70299_a(index, ItemStack.field_190927_a);
        return stack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        if (index < 36) field_70462_a.set(index, stack);
        else if (index < 40) field_70460_b.set(index - 36, stack);
        else field_184439_c.set(index - 40, stack);
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70296_d() {
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return !field_70458_d.field_70128_L && player.func_70032_d(field_70458_d) <= 8.0F;
    }

    @Override
    public void func_174889_b(EntityPlayer player) {
    }

    @Override
    public void func_174886_c(EntityPlayer player) {
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        return true;
    }

    @Override
    public int func_174887_a_(int id) {
        return 0;
    }

    @Override
    public void func_174885_b(int id, int value) {
    }

    @Override
    public int func_174890_g() {
        return 0;
    }

    @Override
    public void func_174888_l() {
        for (NonNullList<ItemStack> list : lists()) for (int i = 0; i < list.size(); i++) list.set(i, ItemStack.field_190927_a);
    }

    @Override
    public String func_70005_c_() {
        return "container.inventory";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TextComponentTranslation(func_70005_c_());
    }
}
