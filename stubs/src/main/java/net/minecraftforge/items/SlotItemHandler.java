package net.minecraftforge.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/** Stand-in for Forge's SlotItemHandler, written from this mod's calls: a slot over one slot of an IItemHandler. */
public class SlotItemHandler extends Slot {
    private static final IInventory EMPTY = new InventoryBasic("[Null]", true, 0);

    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
        super(EMPTY, index, x, y);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    /** What the handler would take into the slot if it were empty. */
    @Override
    public boolean func_75214_a(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        return fitsEmptied(stack) < stack.func_190916_E();
    }

    @Override
    public ItemStack func_75211_c() {
        return itemHandler.getStackInSlot(index);
    }

    @Override
    public void func_75215_d(ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack);
        func_75218_e();
    }

    @Override
    public int func_75219_a() {
        return itemHandler.getSlotLimit(index);
    }

    @Override
    public int func_178170_b(ItemStack stack) {
        ItemStack max = ItemHandlerHelper.copyStackWithSize(stack, stack.func_77976_d());
        return max.func_190916_E() - fitsEmptied(max);
    }

    /** Count of the stack left over when simulating an insert into the slot with its contents set aside. */
    private int fitsEmptied(ItemStack stack) {
        if (!(itemHandler instanceof IItemHandlerModifiable)) return itemHandler.insertItem(index, stack, true).func_190916_E();
        IItemHandlerModifiable handler = (IItemHandlerModifiable) itemHandler;
        ItemStack current = handler.getStackInSlot(index);
        handler.setStackInSlot(index, ItemStack.field_190927_a);
        int left = handler.insertItem(index, stack, true).func_190916_E();
        handler.setStackInSlot(index, current);
        return left;
    }

    @Override
    public boolean func_82869_a(EntityPlayer player) {
        return !itemHandler.extractItem(index, 1, true).func_190926_b();
    }

    @Override
    public ItemStack func_75209_a(int amount) {
        return itemHandler.extractItem(index, amount, false);
    }

}
