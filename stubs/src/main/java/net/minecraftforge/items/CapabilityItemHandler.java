package net.minecraftforge.items;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;

/** Stand-in for Forge's CapabilityItemHandler, written from this mod's calls. */
public class CapabilityItemHandler {
    @CapabilityInject(IItemHandler.class)
    public static Capability<IItemHandler> ITEM_HANDLER_CAPABILITY = null;

    /** Registers IItemHandler (stored as a list of {"Slot", ...stack}); CapabilityManager fills the field above. */
    public static void register() {
        CapabilityManager.INSTANCE.register(IItemHandler.class, new Capability.IStorage<IItemHandler>() {
            @Override
            public NBTBase writeNBT(Capability<IItemHandler> capability, IItemHandler instance, EnumFacing side) {
                NBTTagList list = new NBTTagList();
                for (int i = 0; i < instance.getSlots(); i++) {
                    ItemStack stack = instance.getStackInSlot(i);
                    if (stack.func_190926_b()) continue;
                    NBTTagCompound tag = new NBTTagCompound();
                    tag.func_74768_a("Slot", i);
                    stack.func_77955_b(tag);
                    list.func_74742_a(tag);
                }
                return list;
            }

            @Override
            public void readNBT(Capability<IItemHandler> capability, IItemHandler instance, EnumFacing side, NBTBase base) {
                IItemHandlerModifiable handler = (IItemHandlerModifiable) instance;
                NBTTagList list = (NBTTagList) base;
                for (int i = 0; i < list.func_74745_c(); i++) {
                    NBTTagCompound tag = list.func_150305_b(i);
                    int slot = tag.func_74762_e("Slot");
                    if (slot >= 0 && slot < handler.getSlots()) handler.setStackInSlot(slot, new ItemStack(tag));
                }
            }
        }, ItemStackHandler::new);
    }
}
