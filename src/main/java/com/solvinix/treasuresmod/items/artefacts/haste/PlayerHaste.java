package com.solvinix.treasuresmod.items.artefacts.haste;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Holds at most one haste percent per player UUID. Callers must use applyHASTE and removeModifier
 * to keep it current.
 */
public final class PlayerHaste {
    private static final Map<UUID, Double> HASTE_MODIFIERS = new HashMap<>();

    static {
        // Registers the static logout and tick handlers when the class is first initialised.
        // Before that, no cleanup runs.
        MinecraftForge.EVENT_BUS.register(PlayerHaste.class);
    }

    private PlayerHaste() {}

    public static void applyHASTE(EntityPlayer player, double percent) {
        // put replaces any earlier percent for this player, so repeated calls do not stack.
        HASTE_MODIFIERS.put(player.func_110124_au(), percent);
    }

    public static void removeModifier(EntityPlayer player) {
        HASTE_MODIFIERS.remove(player.func_110124_au());
    }

    /**
     * Множитель скорости ломания (1/mining time): +X% к скорости => умножаем на (1 + X/100).
     */
    public static double getHasteMultiplier(EntityPlayer player) {
        Double percent = HASTE_MODIFIERS.get(player.func_110124_au());
        // A missing or zero percent gives exactly 1.0, which the break-speed handler skips as no
        // change.
        if (percent == null || percent == 0.0) {
            return 1.0;
        }
        // For example, 7.5 gives 1.075 and -50 gives 0.5. A percent of -100 gives 0.
        return 1.0 + (percent / 100.0);
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Clears the entry on logout, so a returning player starts with no modifier.
        HASTE_MODIFIERS.remove(event.player.func_110124_au());
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END && FMLCommonHandler.instance().getMinecraftServerInstance() == null) {
            // Only a client without a server of its own, which fills this map for every player:
            // at the end of each client tick, only the local player's entry survives. With no
            // local player, every entry is removed.
            HASTE_MODIFIERS.keySet().removeIf(uuid ->
                    Minecraft.func_71410_x().field_71439_g == null
                            || !uuid.equals(Minecraft.func_71410_x().field_71439_g.func_110124_au())
            );
        }
    }
}
