package net.minecraftforge.items;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;

/** Stand-in for Forge's CapabilityItemHandler, written from this mod's calls. */
public class CapabilityItemHandler {
    @CapabilityInject(IItemHandler.class)
    public static Capability<IItemHandler> ITEM_HANDLER_CAPABILITY = null;

    /** Registers IItemHandler; CapabilityManager fills the field above (it keeps no storage or factory). */
    public static void register() {
        CapabilityManager.INSTANCE.register(IItemHandler.class, null, null);
    }
}
