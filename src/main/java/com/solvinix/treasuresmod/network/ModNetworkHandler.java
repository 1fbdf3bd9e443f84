/*
 * Sets up the mod's single network channel and binds every message class to its handler, giving
 * each binding the next number from a shared counter. register() runs the server-bound bindings
 * first and then the client-bound ones, through regServer and regClient, which both load handler
 * classes by name with Class.forName. On a non-client side, regClient binds NoopClientHandler
 * instead of loading the named class, yet still takes a number, so both sides end up with the same
 * numbering. sendToClient lets other code push a player's container item to that player.
 */
package com.solvinix.treasuresmod.network;

import com.solvinix.treasuresmod.blocks.coins_ex.PacketBuyFromExchange;
import com.solvinix.treasuresmod.blocks.coins_ex.PacketWithdrawCoins;
import com.solvinix.treasuresmod.capabilities.MsgUpdateCoinsHUD;
import com.solvinix.treasuresmod.events.PacketDetectorBars;
import com.solvinix.treasuresmod.items.cak.PacketScanRequest;
import com.solvinix.treasuresmod.items.cak.PacketScanResult;
import com.solvinix.treasuresmod.items.containers.capability.IPlayerContainerData;
import com.solvinix.treasuresmod.items.svecha.PacketSyncTreasurePos;
import com.solvinix.treasuresmod.items.thermal_imager.PacketSyncThermal;
import com.solvinix.treasuresmod.items.thermal_imager.PacketToggleThermal;
import com.solvinix.treasuresmod.items.ucak.PacketHideSignalRequest;
import com.solvinix.treasuresmod.items.ucak.PacketRequestScanSignal;
import com.solvinix.treasuresmod.items.ucak.PacketSignalBox;
import com.solvinix.treasuresmod.items.ucak.PacketSignalBoxAvailable;
import com.solvinix.treasuresmod.items.ucak.PacketSignalFound;
import com.solvinix.treasuresmod.items.ucak.PacketSignalReady;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Регистрация сетевых пакетов проекта.
 * Все сообщения и их хендлеры подключаются в {@link #register()} в порядке,
 * гарантирующем согласованные numeric discriminators.
 */
public final class ModNetworkHandler {
    /**
     * All messages below go through the channel named "treasuresmod", so both sides must create it
     * under the same name.
     */
    public static final SimpleNetworkWrapper INSTANCE =
            NetworkRegistry.INSTANCE.newSimpleChannel("treasuresmod");

    /**
     * Discriminator counter shared by regServer and regClient; each registration uses the current
     * value and then increments it, so the number a message gets depends only on its position in
     * register().
     */
    private static int id = 0;

    /**
     * Must run the same way on client and server: the 14 server registrations come first and take
     * ids 0 to 13, then the 15 client registrations take 14 to 28. Inserting, removing or
     * reordering a line shifts every later id, so both sides must run the same code. The counter
     * is never reset, so a second call would carry on from 29.
     */
    public static void register() {
        // ---------- Server handlers (Client -> Server) ----------
        regServer(PacketRequestScanSignal.class, "com.solvinix.treasuresmod.items.ucak.PacketRequestScanSignal$Handler");
        regServer(PacketScanRequest.class, "com.solvinix.treasuresmod.items.cak.PacketScanRequest$Handler");
        regServer(PacketToggleThermal.class,
                "com.solvinix.treasuresmod.items.thermal_imager.PacketToggleThermal$Handler");
        regServer(PacketRequestArtifactUpgrade.class, "com.solvinix.treasuresmod.network.PacketRequestArtifactUpgrade$Handler");
        // PacketSignalReady is bound in both directions: here as a server message with id 4, and
        // again in the client block with id 19.
        regServer(PacketSignalReady.class, "com.solvinix.treasuresmod.items.ucak.PacketSignalReady$Handler");
        regServer(PacketOpenArtifactManager.class, "com.solvinix.treasuresmod.network.PacketOpenArtifactManager$Handler");
        regServer(PacketBuyItem.class, "com.solvinix.treasuresmod.network.PacketBuyItem$Handler");
        regServer(PacketSellItem.class, "com.solvinix.treasuresmod.network.PacketSellItem$Handler");
        regServer(PacketRequestShopData.class, "com.solvinix.treasuresmod.network.PacketRequestShopData$Handler");
        regServer(PacketBuyFromExchange.class,
                "com.solvinix.treasuresmod.blocks.coins_ex.PacketBuyFromExchange$Handler");
        regServer(PacketWithdrawCoins.class,
                "com.solvinix.treasuresmod.blocks.coins_ex.PacketWithdrawCoins$Handler");
        regServer(PacketShoot.class, "com.solvinix.treasuresmod.network.PacketShoot$Handler");
        regServer(PacketHideSignalRequest.class, "com.solvinix.treasuresmod.items.ucak.PacketHideSignalRequest$Handler");
        regServer(PacketReload.class, "com.solvinix.treasuresmod.network.PacketReload$Handler");

        // ---------- Client handlers (Server -> Client) ----------
        regClient(PacketSyncArtifactSummary.class, "com.solvinix.treasuresmod.network.PacketSyncArtifactSummary$Handler");
        regClient(PacketSyncContainerItem.class, "com.solvinix.treasuresmod.network.PacketSyncContainerItem$Handler");
        regClient(PacketSyncTreasurePos.class, "com.solvinix.treasuresmod.items.svecha.PacketSyncTreasurePos$Handler");
        regClient(PacketSignalBox.class, "com.solvinix.treasuresmod.items.ucak.PacketSignalBox$Handler");
        regClient(PacketSignalFound.class, "com.solvinix.treasuresmod.items.ucak.PacketSignalFound$Handler");
        regClient(PacketSignalReady.class, "com.solvinix.treasuresmod.items.ucak.PacketSignalReady$Handler");
        regClient(PacketSignalBoxAvailable.class, "com.solvinix.treasuresmod.items.ucak.PacketSignalBoxAvailable$Handler");
        regClient(PacketScanResult.class, "com.solvinix.treasuresmod.items.cak.PacketScanResult$Handler");
        regClient(PacketDetectorBars.class, "com.solvinix.treasuresmod.events.PacketDetectorBars$Handler");
        regClient(PacketSyncThermal.class,
                "com.solvinix.treasuresmod.items.thermal_imager.PacketSyncThermal$Handler");
        regClient(MsgSyncEquippedContainer.class, "com.solvinix.treasuresmod.network.MsgSyncEquippedContainer$Handler");
        regClient(ImmortalityCooldownPacket.class, "com.solvinix.treasuresmod.network.ImmortalityCooldownPacket$Handler");
        regClient(PacketSyncShopData.class, "com.solvinix.treasuresmod.network.PacketSyncShopData$Handler");
        regClient(MsgSyncCoins.class, "com.solvinix.treasuresmod.network.MsgSyncCoins$Handler");
        regClient(MsgUpdateCoinsHUD.class, "com.solvinix.treasuresmod.capabilities.MsgUpdateCoinsHUD$Handler");
    }

    /** Регистрация серверного хендлера для конкретного класса сообщения. */
    private static <T extends IMessage> void regServer(Class<T> msgCls, String handlerFqcn) {
        // Class.forName loads the handler by its nested-class binary name, the form with $. The
        // cast is unchecked, so a name that points at a class of the wrong type isn't caught here.
        try {
            @SuppressWarnings("unchecked")
            Class<? extends IMessageHandler<? super T, ? extends IMessage>> handler =
                    (Class<? extends IMessageHandler<? super T, ? extends IMessage>>) Class.forName(handlerFqcn);
            INSTANCE.registerMessage(handler, msgCls, id++, Side.SERVER);
        } catch (ClassNotFoundException e) {
            // A misspelled or absent handler class stops registration with a RuntimeException
            // instead of leaving a gap in the numbering.
            throw new RuntimeException("Server handler class not found: " + handlerFqcn, e);
        }
    }

    /**
     * Регистрация клиентского хендлера.
     * На dedicated server регистрируем заглушку, чтобы не падать при отсутствии клиентского класса.
     */
    private static <T extends IMessage> void regClient(Class<T> msgCls, String clientHandlerFqcn) {
        Class<? extends IMessageHandler<? super T, ? extends IMessage>> handler;
        // Only a client environment loads the named handler class; on any other side this method
        // doesn't load it and uses the no-op class instead.
        if (FMLCommonHandler.instance().getSide().isClient()) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends IMessageHandler<? super T, ? extends IMessage>> tmp =
                        (Class<? extends IMessageHandler<? super T, ? extends IMessage>>) Class.forName(clientHandlerFqcn);
                handler = tmp;
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("Client handler class not found: " + clientHandlerFqcn, e);
            }
        } else {
            @SuppressWarnings("unchecked")
            Class<? extends IMessageHandler<? super T, ? extends IMessage>> noop =
                    (Class<? extends IMessageHandler<? super T, ? extends IMessage>>) (Class<?>) NoopClientHandler.class;
            handler = noop;
        }
        // The id is used up in both branches, which keeps server and client numbering aligned even
        // where a no-op is bound.
        INSTANCE.registerMessage(handler, msgCls, id++, Side.CLIENT); // реально используется только на клиенте
    }

    /** Заглушка на сервере, чтобы не тянуть клиентские классы в dedicated-окружении. */
    public static class NoopClientHandler<T extends IMessage> implements IMessageHandler<T, IMessage> {
        @Override
        public IMessage onMessage(T message, MessageContext ctx) {
            return null;
        }
    }

    /** Удобная утилита для отправки актуального контейнера конкретному игроку. */
    public static void sendToClient(EntityPlayerMP player, IPlayerContainerData data) {
        // A null player or null data makes the call do nothing.
        if (player == null || data == null) return;
        // Only the container item read from data is sent, wrapped in PacketSyncContainerItem, and
        // only to this one player.
        INSTANCE.sendTo(new PacketSyncContainerItem(data.getContainerItem()), player);
    }
}
