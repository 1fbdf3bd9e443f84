/*
 * Tests coins end to end in a live game: the per-player balance, coin items and the HUD, the coin
 * exchange block, the shop block and the coin commands. Balances are set with /coins and read
 * through the PlayerCoins capability on the server player and on the client player, checking both
 * that the value is kept and that it is synced. Shop tests change shop.cfg through shopConfig,
 * which rewrites the offer lists and settings, reloads ShopConfig and runs /refreshshop so the
 * world's offers are built again from the new file. Two tests stop and relaunch the game,
 * replacing the shared game, to check that balances and shop offers are saved.
 */
package com.solvinix.treasuresmod;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.solvinix.treasuresmod.blocks.coins_ex.GuiCoinExchange;
import com.solvinix.treasuresmod.blocks.coins_ex.PacketBuyFromExchange;
import com.solvinix.treasuresmod.blocks.shop.GuiShop;
import com.solvinix.treasuresmod.blocks.shop.ServerShopManager;
import com.solvinix.treasuresmod.blocks.shop.ShopItem;
import com.solvinix.treasuresmod.blocks.shop.ShopWorldData;
import com.solvinix.treasuresmod.blocks.shop.TileEntityShop;
import com.solvinix.treasuresmod.capabilities.PlayerCoins;
import com.solvinix.treasuresmod.config.ArtifactRarityConfig;
import com.solvinix.treasuresmod.config.ShopConfig;
import com.solvinix.treasuresmod.init.InitBlocks;
import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.network.ModNetworkHandler;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import standin.ClientLoop;
import standin.Input;
import standin.Launcher;

/** Coins, the coin items and HUD, the coin exchange, the shop and the coin commands (issue 3). */
public class CoinsShopTest extends GameTest {
    /**
     * Holds shop.cfg as written at the first start, before any test in this class edits it.
     */
    private static String firstShopCfg;

    @BeforeClass
    public static void keepShopCfgOfFirstStart() throws IOException {
        // Runs once before the tests, so the later defaults check can compare against this
        // first-start text.
        firstShopCfg = read(cfg("shop.cfg"));
    }

    // ---- job 1 ----

    @Test
    public void balanceIsSentToTheClientCopiedAfterDeathAndSavedWithThePlayer() {
        game.chat("/coins set Player 37");
        // Checked on the client player, so the value set on the server must have been sent.
        assertEquals(37, coins(clientPlayer()));

        EntityPlayerMP before = player();
        // Respawning makes a new server player, checked by assertNotSame, so the balance must be
        // copied onto it.
        game.respawn();
        assertNotSame(before, player());
        assertEquals(37, coins(player()));
        assertEquals(37, coins(clientPlayer()));

        game.stop();
        // The relaunched game replaces the shared game, so the balance can only come from saved
        // player data.
        game = Launcher.start(runDir);
        assertEquals(37, coins(player()));
        assertEquals(37, coins(clientPlayer()));
    }

    // ---- job 2 ----

    @Test
    public void coinItemsAddTheirValueSneakingTheWholeStackAndTheHudShowsIt() {
        game.chat("/coins set Player 0");
        // One right-click uses one coin of the stack of three: balance 5, two left.
        hold(new ItemStack(InitItems.COINS_5, 3));
        game.rightClickItem(EnumHand.MAIN_HAND);
        assertEquals(5, coins(player()));
        assertEquals(5, coins(clientPlayer()));
        assertEquals(2, player().func_184614_ca().func_190916_E());
        assertTrue(drawn("+5"));
        // The HUD first shows the +5 change; after 120 ticks it shows the total line instead.
        game.ticks(120);
        assertTrue(drawn("Coins: 5"));

        hold(new ItemStack(InitItems.COINS_10, 4));
        // Sneaking uses the whole stack: 4 × 10 = 40, so 5 + 40 = 45, and the hand is empty.
        clientPlayer().setSneaking(true);
        game.tick();
        game.rightClickItem(EnumHand.MAIN_HAND);
        clientPlayer().setSneaking(false);
        assertEquals(45, coins(player()));
        assertTrue(player().func_184614_ca().func_190926_b());
        assertTrue(drawn("+40"));
    }

    // ---- job 3 ----

    @Test
    public void exchangeWithdrawsTheTypedAmountAsCoinItems() {
        startWith(23);
        game.rightClickBlock(place(InitBlocks.COINS_EX, 3), EnumFacing.UP, EnumHand.MAIN_HAND);
        assertTrue(screen() instanceof GuiCoinExchange);

        // 17 is taken from 23 as 3 fives and 2 ones, 15 + 2 = 17, leaving 6; the button picks the
        // largest coin used.
        type("17");
        Input.clickButton("5");
        game.tick();
        assertEquals(6, coins(player()));
        assertEquals(3, count(InitItems.COINS_5));
        assertEquals(2, count(InitItems.COINS_1));

        // All withdraws the remaining 6 as one five and one one, giving totals of 4 and 3.
        Input.clickButton("All");
        game.tick();
        assertEquals(0, coins(player()));
        assertEquals(4, count(InitItems.COINS_5));
        assertEquals(3, count(InitItems.COINS_1));
        assertTrue(drawn("Balance: 0"));
        Input.pressKey(Keyboard.KEY_ESCAPE, '\0');
    }

    @Test
    public void exchangeClampsToTheBalanceAndWithdrawsNothingFromZero() {
        startWith(12);
        game.rightClickBlock(place(InitBlocks.COINS_EX, 3), EnumFacing.UP, EnumHand.MAIN_HAND);
        // The typed 99 is clamped to the balance and shown as 12. With the 1 button all 12 come
        // out as ones.
        type("99");
        game.tick();
        assertTrue(drawn("12"));
        Input.clickButton("1");
        game.tick();
        assertEquals(0, coins(player()));
        assertEquals(12, count(InitItems.COINS_1));

        // With a balance of 0, All withdraws nothing, so the count of ones stays 12.
        Input.clickButton("All");
        game.tick();
        assertEquals(12, count(InitItems.COINS_1));

        // The open screen learns the new balance, so a typed amount is clamped to it.
        game.chat("/coins set Player 7");
        // Two backspaces delete the two digits of the clamped 12 before typing again.
        Input.pressKey(Keyboard.KEY_BACK, '\b');
        Input.pressKey(Keyboard.KEY_BACK, '\b');
        type("99");
        game.tick();
        assertTrue(drawn("7"));
        // 7 can't use a ten, so it comes out as one five and two ones: 12 + 2 = 14 ones.
        Input.clickButton("10");
        game.tick();
        assertEquals(0, coins(player()));
        assertEquals(0, count(InitItems.COINS_10));
        assertEquals(1, count(InitItems.COINS_5));
        assertEquals(14, count(InitItems.COINS_1));
        Input.pressKey(Keyboard.KEY_ESCAPE, '\0');
    }

    @Test
    public void anExchangeBuyWithAFullInventoryDropsTheCoinItCharged() {
        startWith(10);
        // Fills all 36 slots with full stacks so the bought coin cannot fit.
        for (int i = 0; i < 36; i++) player().field_71071_by.func_70299_a(i, new ItemStack(Items.field_151045_i, 64));
        // The buy packet goes straight to the server, with no exchange screen.
        ModNetworkHandler.INSTANCE.sendToServer(new PacketBuyFromExchange(InitItems.COINS_10, 10));
        game.tick();
        assertEquals(0, coins(player()));
        int dropped = 0;
        for (Entity e : game.world().field_72996_f) {
            if (e instanceof EntityItem && ((EntityItem) e).func_92059_d().func_77973_b() == InitItems.COINS_10) {
                dropped++;
                e.func_70106_y(); // so that no later case picks it up
            }
        }
        // Exactly one coin item is dropped, and the balance was still charged.
        assertEquals(1, dropped);
    }

    // ---- job 4 ----

    @Test
    public void shopShowsTheServersOffersAndBuysAndSells() throws IOException {
        // One buy offer and one sell offer. plainShop fixes the prices at their base values and
        // restocks each game minute.
        plainShop("minecraft:diamond:0:80:2:2:1.0:false", "minecraft:coal:0:3:5:5:1.0:false");
        startWith(100);
        give(new ItemStack(Items.field_151044_h, 5));
        BlockPos pos = place(InitBlocks.SHOP, 2);
        game.rightClickBlock(pos, EnumFacing.UP, EnumHand.MAIN_HAND);
        assertTrue(screen() instanceof GuiShop);
        game.tick();
        assertTrue(drawn("80"));
        assertTrue(drawn("3"));
        assertTrue(drawn("Coins: 100"));
        // With an interval of 1 the countdown is under a minute, so it reads 00:00:5x.
        assertTrue(ClientLoop.textDrawn().stream().anyMatch(s -> s.matches("Restock in 00:00:5\\d")));

        clickRow(true);
        Input.clickButton("Buy");
        game.tick();
        // 100 − 80 = 20. The buy offer's stock on the client tile drops from 2 to 1, so the change
        // was synced.
        assertEquals("You bought 1 x Diamond for 80 coins", lastChat());
        assertEquals(20, coins(player()));
        assertEquals(1, count(Items.field_151045_i));
        assertEquals(1, clientShop(pos).getBuyItems().get(0).getStock());

        // 20 coins can't pay 80, so the balance and item count stay the same.
        Input.clickButton("Buy");
        game.tick();
        assertEquals("Not enough coins: 80 needed", lastChat());
        assertEquals(20, coins(player()));
        assertEquals(1, count(Items.field_151045_i));

        clickRow(false);
        Input.clickButton("Sell");
        game.tick();
        assertEquals("You sold 1 x Coal for 3 coins", lastChat());
        // The refused buy is now second from the end of the chat, right before the sale message.
        assertEquals("Not enough coins: 80 needed", chatLine(2));
        // 20 + 3 = 23; four of the five sold items remain, and the sell stock drops 5 → 4.
        assertEquals(23, coins(player()));
        assertEquals(4, count(Items.field_151044_h));
        assertEquals(4, clientShop(pos).getSellItems().get(0).getStock());
        Input.pressKey(Keyboard.KEY_ESCAPE, '\0');
    }

    @Test
    public void shopTradesUpToTheStockAndRefusesWhatItCannotDo() throws IOException {
        plainShop("minecraft:diamond:0:10:2:2:1.0:false", "minecraft:coal:0:3:5:5:1.0:false");
        startWith(1000);
        game.rightClickBlock(place(InitBlocks.SHOP, 2), EnumFacing.UP, EnumHand.MAIN_HAND);
        game.tick();

        // Selling with none of the item carried is refused.
        clickRow(false);
        Input.clickButton("Sell");
        game.tick();
        assertEquals("The shop does not accept this sale", lastChat());

        give(new ItemStack(Items.field_151044_h, 7));
        // With shift held, a sale takes as many as the stock allows: 5 of the 7 carried, for 5 × 3
        // = 15, leaving 2. The next sale is refused with the stock at 0.
        Input.pressKey(Keyboard.KEY_LSHIFT, '\0');
        Input.clickButton("Sell");
        game.tick();
        assertEquals("You sold 5 x Coal for 15 coins", lastChat());
        assertEquals(2, count(Items.field_151044_h));
        Input.clickButton("Sell");
        game.tick();
        assertEquals("The shop does not accept this sale", lastChat());

        // Shift buy of the diamond offer: only the stock of 2 is bought, with a warning first.
        // 1000 + 15 − 20 = 995.
        clickRow(true);
        Input.clickButton("Buy");
        game.tick();
        Input.releaseKey(Keyboard.KEY_LSHIFT);
        assertEquals("Only 2 x Diamond could be bought", chatLine(2).replaceAll("\u00a7.", ""));
        assertEquals("You bought 2 x Diamond for 20 coins", lastChat());
        assertEquals(995, coins(player()));
        // The stock is now 0, so the next buy only gets Out of stock.
        Input.clickButton("Buy");
        game.tick();
        assertEquals("Out of stock", lastChat());
        assertEquals(2, count(Items.field_151045_i));
        Input.pressKey(Keyboard.KEY_ESCAPE, '\0');
    }

    @Test
    public void aSaleOfMoreThanIsCarriedGivesTheItemsBackAndKeepsAnUnlimitedStock() throws IOException {
        // The sell entry ends in true, which gives it unlimited stock, shown as -1.
        plainShop("minecraft:diamond:0:80:2:2:1.0:false", "minecraft:coal:0:3:5:5:1.0:true");
        startWith(0);
        give(new ItemStack(Items.field_151044_h, 5));
        BlockPos pos = place(InitBlocks.SHOP, 2);
        game.rightClickBlock(pos, EnumFacing.UP, EnumHand.MAIN_HAND);
        game.tick();
        // The server's stack is cut to 2 while the client still counts 5. The shift sale asks for
        // more than is carried and must fail whole.
        player().field_71071_by.func_70301_a(0).func_190920_e(2); // three are gone before the client learns it
        clickRow(false);
        Input.pressKey(Keyboard.KEY_LSHIFT, '\0');
        Input.clickButton("Sell");
        Input.releaseKey(Keyboard.KEY_LSHIFT);
        game.tick();
        assertEquals("The sale failed", lastChat());
        assertEquals(2, count(Items.field_151044_h));
        assertEquals(0, coins(player()));
        // The failed sale leaves the unlimited stock at -1.
        assertEquals(-1, serverShop(pos).getSellItems().get(0).getStock());
        Input.pressKey(Keyboard.KEY_ESCAPE, '\0');
    }

    @Test
    public void offersFollowShopCfgAndTheArtifactWhitelist() throws IOException {
        String artifacts = read(cfg("artifactother.cfg"));
        // Only artifact_atom is whitelisted, so every artifact offer must be one.
        write(cfg("artifactother.cfg"), list(artifacts, "allowedArtifacts", "treasuresmod:artifact_atom"));
        ArtifactRarityConfig.loadConfig();
        // Of the four custom buy entries only the diamond is offered. The unknown item, the
        // non-numeric meta entry and the emerald entry do not appear.
        shopConfig("minecraft:diamond:0:80:1:1:1.0:true\n        minecraft:emerald:0:40:1:1:0.0:false\n"
                + "        nosuchmod:thing:0:5\n        minecraft:string:x:5",
                "minecraft:coal:0:3:1:1\n        minecraft:iron_ingot:0:5\n        minecraft:gold_ingot:0:7",
                "I:minPriceModifier=0", "I:maxPriceModifier=0", "I:maxSellPriceModifier=0",
                "B:enableInfiniteStock=false", "B:enableArtifacts=true", "I:minArtifacts=2", "I:maxArtifacts=2",
                "I:maxArtifactStock=1", "I:minSellSlots=2", "I:maxSellSlots=2");
        TileEntityShop shop = (TileEntityShop) game.world().func_175625_s(place(InitBlocks.SHOP, 2));

        List<ShopItem> buy = shop.getBuyItems();
        // Three buy offers: the diamond plus minArtifacts = maxArtifacts = 2 artifact offers.
        assertEquals(3, buy.size());
        assertEquals(Items.field_151045_i, buy.get(0).getItem().func_77973_b());
        assertEquals(80, buy.get(0).getPrice());
        assertEquals(-1, buy.get(0).getStock());
        for (ShopItem artifact : buy.subList(1, 3)) {
            assertEquals(InitItems.ARTIFACT_ATOM, artifact.getItem().func_77973_b());
            assertEquals(1, artifact.getStock());
        }
        // minSellSlots = maxSellSlots = 2 picks two of the three sell entries.
        assertEquals(2, shop.getSellItems().size());
        // The whitelist is restored and reloaded so later shops are not limited to atoms.
        write(cfg("artifactother.cfg"), artifacts);
        ArtifactRarityConfig.loadConfig();
    }

    @Test
    public void shopRestocksAfterTheIntervalAndKeepsItsOffersInShopDataDat() throws IOException {
        plainShop("minecraft:diamond:0:80:2:2:1.0:false", "minecraft:coal:0:3:5:5:1.0:false");
        startWith(80);
        BlockPos pos = place(InitBlocks.SHOP, 2);
        game.rightClickBlock(pos, EnumFacing.UP, EnumHand.MAIN_HAND);
        game.tick();
        clickRow(true);
        Input.clickButton("Buy");
        game.tick();
        Input.pressKey(Keyboard.KEY_ESCAPE, '\0');
        // The server's stock is checked, since that is the value that gets saved.
        assertEquals(1, serverShop(pos).getBuyItems().get(0).getStock());

        game.stop();
        game = Launcher.start(runDir);
        // After the relaunch the shop's offers must come back from world/shop_data.dat.
        assertTrue(new File(runDir, "world/shop_data.dat").isFile());
        ShopItem diamond = serverShop(pos).getBuyItems().get(0);
        assertEquals(Items.field_151045_i, diamond.getItem().func_77973_b());
        assertEquals(1, diamond.getStock());

        // 1200 ticks is one game minute at 20 ticks a second, the interval set by plainShop, so
        // the stock refills from 1 to 2.
        game.ticks(1200);
        assertEquals(2, serverShop(pos).getBuyItems().get(0).getStock());
    }

    // ---- job 5 ----

    @Test
    public void coinCommandsReplyAndChangeTheBalances() {
        EntityPlayerMP bob = bob();
        game.chat("/coins set Bob 0");
        game.chat("/coins set Player 30");
        assertEquals("Set 30 coins for Player", lastChat());
        game.chat("/coins add Player 15");
        assertEquals("Added 15 coins to Player", lastChat());
        assertEquals(45, coins(clientPlayer()));
        game.chat("/coins remove Player 50");
        // Removing 50 from 45 takes only the 45 held, and the reply names 45.
        assertEquals("Removed 45 coins from Player", lastChat());
        assertEquals(0, coins(player()));

        game.chat("/coins add Player 20");
        game.chat("/checkcoins");
        assertEquals("Your coins: 20", lastChat());
        game.chat("/pay Bob 8");
        assertEquals("You paid 8 coins to Bob", lastChat());
        assertEquals(12, coins(clientPlayer()));
        assertEquals(8, coins(bob));
        // The payer's HUD shows the −8 change.
        assertTrue(drawn("-8"));
        game.chat("/checkcoins Bob");
        assertEquals("Bob's coins: 8", lastChat());
        game.chat(bob, "/pay Player 3");
        // The tick lets Bob's payment message reach the client.
        game.tick();
        assertEquals("Bob paid you 3 coins", lastChat());
        assertEquals(15, coins(player()));
        game.chat("/coins set Player 48");
        // Setting 48 from 15 shows as +33.
        assertTrue(drawn("+33"));
        game.ticks(120);
        assertTrue(drawn("Coins: 48"));

        // /refreshshop must replace the world's offer data with a new object.
        ShopWorldData offers = serverShopData();
        game.chat("/refreshshop");
        assertEquals("The shop has been restocked", lastChat());
        assertNotSame(offers, serverShopData());
    }

    @Test
    public void wrongUsesOfTheCoinCommandsPrintUsageOrErrors() {
        EntityPlayerMP bob = bob();
        game.chat("/coins set Bob 0");
        game.chat("/coins set Player 3");
        // Each row is a command and its exact reply. The command is the assertion message, so a
        // failing row names itself.
        String[][] replies = {
            {"/coins", "Usage: /coins add|remove|set <player> <amount>"},
            {"/coins add Player", "Usage: /coins add <player> <amount>"},
            {"/coins add Nobody 5", "No player named 'Nobody' is online"},
            {"/coins add Player ten", "'ten' is not a whole number"},
            {"/coins add Player -5", "-5 is too small, the least allowed is 0"},
            {"/coins give Player 5", "Unknown operation. Use add, remove or set"},
            {"/checkcoins Nobody", "No player named 'Nobody' is online"},
            {"/pay Bob", "Usage: /pay <player> <amount>"},
            {"/pay Nobody 1", "No player named 'Nobody' is online"},
            {"/pay Bob 0", "0 is too small, the least allowed is 1"},
            {"/pay Bob 5", "Not enough coins: you have 3"},
        };
        for (String[] reply : replies) {
            game.chat(reply[0]);
            assertEquals(reply[0], reply[1], lastChat());
        }
        // None of the wrong commands changed either balance.
        assertEquals(3, coins(player()));
        assertEquals(0, coins(bob));

        // /coins and /refreshshop need op level 2, which Bob lacks.
        game.chat("/refreshshop");
        // Reads the restock time after the op's refresh; the tick means a refresh by Bob would
        // record a different time.
        long lastRestock = serverShopData().getLastUpdateTime();
        game.tick();
        game.chat(bob, "/coins add Bob 100");
        game.chat(bob, "/refreshshop");
        assertEquals(0, coins(bob));
        assertEquals(lastRestock, serverShopData().getLastUpdateTime());
    }

    // ---- job 6 ----

    @Test
    public void shopCfgIsWrittenWithDefaultsAndReadAgain() throws IOException {
        // Checks defaults in the file as written at the first start, kept before other tests
        // rewrote it.
        assertTrue(firstShopCfg.contains("I:updateInterval=20"));
        assertTrue(firstShopCfg.contains("B:enableArtifacts=true"));
        assertTrue(firstShopCfg.contains("I:maxBuySlots=20"));
        assertTrue(firstShopCfg.contains("        minecraft:diamond:0:80:1:64:1.0:false\n"));

        shopConfig("minecraft:stick:0:1", "minecraft:coal:0:2", "I:minBuySlots=4",
                "I:maxPriceModifier=5");
        // The edited values must be what ShopConfig holds after loading.
        assertEquals(4, ShopConfig.minBuySlots);
        assertEquals(5, ShopConfig.maxPriceModifier);
        assertArrayEquals(new String[] {"minecraft:stick:0:1"}, ShopConfig.customBuyItems);
        assertArrayEquals(new String[] {"minecraft:coal:0:2"}, ShopConfig.customSellItems);
    }

    // ---- helpers ----

    private static int coins(EntityPlayer player) {
        // The same capability read works for the server player and the client player.
        return player.getCapability(PlayerCoins.PLAYER_COINS_CAP, null).getCoins();
    }

    /** An empty inventory and this many coins. */
    private static void startWith(int coins) {
        player().field_71071_by.func_174888_l();
        game.chat("/coins set Player " + coins);
    }

    private static EntityPlayerMP bob() {
        // Reuses Bob if he already joined in an earlier test, since adding him again would fail or
        // duplicate him.
        for (EntityPlayerMP p : game.players()) {
            if (p.func_70005_c_().equals("Bob")) return p;
        }
        return game.addPlayer("Bob");
    }

    private static String chatLine(int fromEnd) {
        List<ITextComponent> chat = ClientLoop.chat();
        // fromEnd 1 is the last line and 2 the one before it.
        return chat.get(chat.size() - fromEnd).func_150260_c();
    }

    private static boolean drawn(String text) {
        // Only an exact match of a whole drawn line counts, so "+5" does not match "+50".
        return ClientLoop.textDrawn().contains(text);
    }

    private static int count(Item item) {
        int n = 0;
        for (int i = 0; i < player().field_71071_by.func_70302_i_(); i++) {
            ItemStack stack = player().field_71071_by.func_70301_a(i);
            if (stack.func_77973_b() == item) n += stack.func_190916_E();
        }
        return n;
    }

    private static void give(ItemStack stack) {
        player().field_71071_by.func_70441_a(stack);
        game.tick();
    }

    /** Places the block dx blocks east of the player, on the player's level; the client sees it a tick later. */
    private static BlockPos place(Block block, int dx) {
        BlockPos pos = player().func_180425_c().func_177982_a(dx, 0, 0);
        game.world().func_175656_a(pos, block.func_176223_P());
        game.tick();
        return pos;
    }

    /** Types digits into the open screen (LWJGL codes: KEY_1 = 2 ... KEY_9 = 10, KEY_0 = 11). */
    private static void type(String digits) {
        for (char c : digits.toCharArray()) {
            // '7' → 8 (KEY_7), and '0' → 11.
            int key = c == '0' ? 11 : c - '0' + 1;
            Input.pressKey(key, c);
            Input.releaseKey(key);
        }
    }

    /** Clicks the first row of the shop's buy (left) or sell (right) column. */
    private static void clickRow(boolean buy) {
        GuiScreen gui = screen();
        // The 176 × 256 panel is centred. The first row's click lands at column x + 30 and row y
        // 32 + 9.
        int left = (gui.field_146294_l - 176) / 2;
        int top = (gui.field_146295_m - 256) / 2;
        Input.mouseClick(left + (buy ? 7 : 98) + 30, top + 32 + 9, 0);
    }

    private static TileEntityShop clientShop(BlockPos pos) {
        // Reads the client world's tile, to check what the client was sent.
        World world = Minecraft.func_71410_x().field_71441_e;
        return (TileEntityShop) world.func_175625_s(pos);
    }

    private static TileEntityShop serverShop(BlockPos pos) {
        return (TileEntityShop) game.world().func_175625_s(pos);
    }

    private static ShopWorldData serverShopData() {
        return ServerShopManager.getInstance().getWorldData();
    }

    /** Only the given offers, at their base prices and finite stock, restocked each game minute. */
    private static void plainShop(String buy, String sell) throws IOException {
        shopConfig(buy, sell, "I:minPriceModifier=0", "I:maxPriceModifier=0", "I:maxSellPriceModifier=0",
                "B:enableInfiniteStock=false", "B:enableArtifacts=false", "I:updateInterval=1");
    }

    /** Edits shop.cfg as a user does, has the mod read it, then restocks the shop with /refreshshop. */
    private static void shopConfig(String buy, String sell, String... settings) throws IOException {
        // Both offer lists are replaced first, then each setting.
        String text = list(list(read(cfg("shop.cfg")), "customBuyItems", buy), "customSellItems", sell);
        for (String setting : settings) {
            // The key is the part before '='. "I:maxPriceModifier=5" makes the pattern
            // I:maxPriceModifier=\S*, so whatever value stands there becomes 5.
            text = text.replaceAll(setting.split("=")[0] + "=\\S*", setting);
        }
        write(cfg("shop.cfg"), text);
        ShopConfig.loadConfig();
        game.chat("/refreshshop");
    }

    private static String list(String text, String name, String entries) {
        // Dot-all lazily matches from the "S:name <" line to the nearest closing ">" line. Only
        // the body is replaced, with the entries indented 8 spaces.
        return text.replaceAll("(?s)(S:" + name + " <\n).*?(\n\\s*>)", "$1        " + entries + "$2");
    }

    private static File cfg(String name) {
        return new File(runDir, "config/treasuresmod/" + name);
    }

}
