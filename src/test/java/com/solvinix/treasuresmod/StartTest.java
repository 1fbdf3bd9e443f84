/*
 * Starts the game with the whole mod loaded. It checks that every item and block in the mod's
 * lists is the very instance the Forge registry returns for its name, and that the shop block is
 * registered with shop.cfg written under runDir. It also checks that typing /checkcoins makes
 * "Your coins: 0" the newest chat line.
 */
package com.solvinix.treasuresmod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.solvinix.treasuresmod.init.InitBlocks;
import com.solvinix.treasuresmod.init.InitItems;

import java.io.File;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.Test;

import standin.ClientLoop;

/** The launcher loads the whole mod and the game answers a typed command. */
public class StartTest extends GameTest {

    @Test
    public void everyItemAndBlockIsRegisteredAndACommandIsAnswered() {
        for (Item item : InitItems.ITEMS) {
            assertSame(item, ForgeRegistries.ITEMS.getValue(item.getRegistryName()));
        }
        for (Block block : InitBlocks.BLOCKS) {
            assertSame(block, ForgeRegistries.BLOCKS.getValue(block.getRegistryName()));
        }
        assertSame(InitBlocks.SHOP, ForgeRegistries.BLOCKS.getValue(InitBlocks.SHOP.getRegistryName()));
        assertTrue(new File(runDir, "config/treasuresmod/shop.cfg").isFile());

        game.chat("/checkcoins");
        List<ITextComponent> chat = ClientLoop.chat();
        // Only the newest chat line is checked, so earlier messages do not matter; a fresh player
        // has 0 coins.
        assertEquals("Your coins: 0", chat.get(chat.size() - 1).func_150260_c());
    }
}
