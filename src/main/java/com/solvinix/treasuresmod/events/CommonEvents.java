/*
 * Cancels the left-click-on-block action whenever the held stack is one of five tool types, so
 * hitting a block with any of them never starts breaking it. The annotation registers the static
 * handler on the Forge event bus under the mod id, so no instance has to be created.
 */
package com.solvinix.treasuresmod.events;

import com.solvinix.treasuresmod.items.tools.ToolCAK;
import com.solvinix.treasuresmod.items.tools.ToolElbrus;
import com.solvinix.treasuresmod.items.tools.ToolSvecha;
import com.solvinix.treasuresmod.items.tools.ToolTreasuresDetector;
import com.solvinix.treasuresmod.items.tools.ToolUCAK;

import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "treasuresmod")
public class CommonEvents {

    @SubscribeEvent
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock e) {
        ItemStack stack = e.getItemStack();

        // Each test checks for an empty stack before it reads the item. The tests are independent,
        // so a match in any one of them is enough.
        if (!stack.func_190926_b() && stack.func_77973_b() instanceof ToolTreasuresDetector) {
            e.setCanceled(true); // отменяем ломание блока у клиента и сервера
        }
        if (!stack.func_190926_b() && stack.func_77973_b() instanceof ToolSvecha) {
            e.setCanceled(true);
        }
        if (!stack.func_190926_b() && stack.func_77973_b() instanceof ToolElbrus) {
            e.setCanceled(true);
        }
        if (!stack.func_190926_b() && stack.func_77973_b() instanceof ToolUCAK) {
            e.setCanceled(true);
        }
        if (!stack.func_190926_b() && stack.func_77973_b() instanceof ToolCAK) {
            e.setCanceled(true);
        }
    }
}
