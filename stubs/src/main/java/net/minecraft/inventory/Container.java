package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** Stand-in for Minecraft's Container, written from this mod's calls. */
public abstract class Container {
    /** the last stacks sent to the listeners, one per slot */
    private final List<ItemStack> lastSent = new ArrayList<ItemStack>();
    public List<Slot> field_75151_b = new ArrayList<Slot>();
    public int field_75152_c;
    protected List<IContainerListener> field_75149_d = new ArrayList<IContainerListener>();

    /** addSlotToContainer */
    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        lastSent.add(ItemStack.field_190927_a);
        return slot;
    }

    /** addListener: sends it everything, then any changes */
    public void func_75132_a(IContainerListener listener) {
        if (field_75149_d.contains(listener)) throw new IllegalArgumentException("Listener already listening");
        field_75149_d.add(listener);
        NonNullList<ItemStack> all = NonNullList.func_191196_a();
        for (Slot s : field_75151_b) all.add(s.func_75211_c());
        listener.func_71110_a(this, all);
        func_75142_b();
    }

    /** detectAndSendChanges: each slot whose stack differs from the last sent copy goes to every listener */
    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack now = field_75151_b.get(i).func_75211_c();
            if (!ItemStack.func_77989_b(lastSent.get(i), now)) {
                ItemStack copy = now.func_190926_b() ? ItemStack.field_190927_a : now.func_77946_l();
                lastSent.set(i, copy);
                for (IContainerListener l : field_75149_d) l.func_71111_a(this, i, copy);
            }
        }
    }

    public Slot func_75139_a(int slotId) {
        return field_75151_b.get(slotId);
    }

    /** putStackInSlot */
    public void func_75141_a(int slotId, ItemStack stack) {
        func_75139_a(slotId).func_75215_d(stack);
    }

    /** transferStackInSlot (shift-click); by default the slot's stack, which moves nothing */
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return field_75151_b.get(index).func_75211_c();
    }

    /** canInteractWith */
    public abstract boolean func_75145_c(EntityPlayer player);

    /** onContainerClosed: the stack on the cursor is dropped by the player */
    public void func_75134_a(EntityPlayer player) {
        InventoryPlayer inv = player.field_71071_by;
        if (!inv.func_70445_o().func_190926_b()) {
            player.func_71019_a(inv.func_70445_o(), false);
            inv.func_70437_b(ItemStack.field_190927_a);
        }
    }

    /**
     * slotClick. PICKUP: left takes all, puts all or swaps; right takes half or puts one; slot -999
     * drops the cursor stack (right: one item). QUICK_MOVE: transferStackInSlot until it returns
     * empty or stops changing the slot. Returns a copy of what the clicked slot held (PICKUP) or of
     * the first move (QUICK_MOVE).
     */
    public ItemStack func_184996_a(int slotId, int dragType, ClickType type, EntityPlayer player) {
        InventoryPlayer inv = player.field_71071_by;
        ItemStack result = ItemStack.field_190927_a;
        if (type == ClickType.PICKUP && slotId == -999) {
            ItemStack held = inv.func_70445_o();
            if (!held.func_190926_b()) {
                if (dragType == 0) {
                    player.func_71019_a(held, true);
                    inv.func_70437_b(ItemStack.field_190927_a);
                } else {
                    player.func_71019_a(split(held, 1), true);
                }
            }
        } else if (type == ClickType.PICKUP && slotId >= 0 && slotId < field_75151_b.size()) {
            Slot slot = field_75151_b.get(slotId);
            ItemStack inSlot = slot.func_75211_c();
            ItemStack held = inv.func_70445_o();
            if (!inSlot.func_190926_b()) result = inSlot.func_77946_l();
            if (inSlot.func_190926_b()) {
                if (!held.func_190926_b() && slot.func_75214_a(held)) {
                    int n = Math.min(dragType == 0 ? held.func_190916_E() : 1, slot.func_178170_b(held));
                    slot.func_75215_d(split(held, n));
                }
            } else if (slot.func_82869_a(player)) {
                if (held.func_190926_b()) {
                    int n = dragType == 0 ? inSlot.func_190916_E() : (inSlot.func_190916_E() + 1) / 2;
                    inv.func_70437_b(takeFrom(slot, n));
                    slot.func_190901_a(player, inv.func_70445_o());
                } else if (slot.func_75214_a(held)) {
                    if (stackable(inSlot, held)) {
                        int room = Math.min(slot.func_178170_b(held), held.func_77976_d()) - inSlot.func_190916_E();
                        int n = Math.min(dragType == 0 ? held.func_190916_E() : 1, room);
                        if (n > 0) {
                            held.func_190918_g(n);
                            inSlot.func_190920_e(inSlot.func_190916_E() + n);
                        }
                    } else if (held.func_190916_E() <= slot.func_178170_b(held)) {
                        slot.func_75215_d(held);
                        inv.func_70437_b(inSlot);
                    }
                } else if (held.func_77976_d() > 1 && stackable(inSlot, held)
                        && inSlot.func_190916_E() + held.func_190916_E() <= held.func_77976_d()) {
                    int n = inSlot.func_190916_E();
                    held.func_190920_e(held.func_190916_E() + n);
                    takeFrom(slot, n);
                    slot.func_190901_a(player, inv.func_70445_o());
                }
            }
            slot.func_75218_e();
        } else if (type == ClickType.QUICK_MOVE && slotId >= 0 && slotId < field_75151_b.size()) {
            Slot slot = field_75151_b.get(slotId);
            if (!slot.func_82869_a(player)) return ItemStack.field_190927_a;
            ItemStack before = slot.func_75211_c().func_77946_l();
            ItemStack moved = func_82846_b(player, slotId);
            while (!moved.func_190926_b()) {
                if (result.func_190926_b()) result = moved.func_77946_l();
                ItemStack now = slot.func_75211_c();
                if (ItemStack.func_77989_b(before, now) || now.func_77973_b() != moved.func_77973_b()) break;
                before = now.func_77946_l();
                moved = func_82846_b(player, slotId);
            }
        }
        return result;
    }

    /**
     * mergeItemStack: moves the stack into the slots start..end-1 (backwards when reverse), first
     * onto matching stacks, then into the first empty slot that takes it. True if anything moved.
     */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.func_77985_e()) {
            for (int i = reverse ? end - 1 : start; !stack.func_190926_b() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = field_75151_b.get(i);
                ItemStack there = slot.func_75211_c();
                if (there.func_190926_b() || !stackable(there, stack)) continue;
                int max = Math.min(slot.func_75219_a(), stack.func_77976_d());
                int total = there.func_190916_E() + stack.func_190916_E();
                if (total <= max) {
                    stack.func_190920_e(0);
                    there.func_190920_e(total);
                    slot.func_75218_e();
                    moved = true;
                } else if (there.func_190916_E() < max) {
                    stack.func_190918_g(max - there.func_190916_E());
                    there.func_190920_e(max);
                    slot.func_75218_e();
                    moved = true;
                }
            }
        }
        if (!stack.func_190926_b()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = field_75151_b.get(i);
                if (slot.func_75211_c().func_190926_b() && slot.func_75214_a(stack)) {
                    slot.func_75215_d(split(stack, Math.min(stack.func_190916_E(), slot.func_75219_a())));
                    slot.func_75218_e();
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }

    /** same item, metadata and tag */
    private static boolean stackable(ItemStack a, ItemStack b) {
        return a.func_77973_b() == b.func_77973_b() && a.func_77960_j() == b.func_77960_j() && ItemStack.func_77970_a(a, b);
    }

    /** takes n items out of the slot (a slot left empty is cleared) */
    private static ItemStack takeFrom(Slot slot, int n) {
        ItemStack taken = slot.func_75209_a(n);
        if (slot.func_75211_c().func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
        return taken;
    }

    /** takes n items off the stack into a new one */
    static ItemStack split(ItemStack stack, int n) {
        ItemStack part = stack.func_77946_l();
        part.func_190920_e(n);
        stack.func_190918_g(n);
        return part;
    }
}
