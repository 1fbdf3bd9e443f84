/*
 * Server-side handling of a scan request that carries no payload. In a task queued on the player's
 * world, it first rejects a missing or worn-out scanner. Otherwise it adds one point of damage
 * unless func_184812_l_ is true. It then takes one of three paths: while SignalManager reports
 * pending, it resends the stored box position; when EventSignal has no active signal, it refuses;
 * otherwise it spawns a box, reports it with PacketSignalBox, hides the signal with
 * PacketSignalReady(false), starts pending and deactivates the signal.
 */
package com.solvinix.treasuresmod.items.ucak;

import com.solvinix.treasuresmod.items.tools.ToolUCAK;
import com.solvinix.treasuresmod.network.ModNetworkHandler;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketRequestScanSignal implements IMessage {

    @Override
    public void toBytes(ByteBuf buf) {

    }

    @Override
    public void fromBytes(ByteBuf buf) {

    }

    public static class Handler implements IMessageHandler<PacketRequestScanSignal, IMessage> {
        @Override
        public IMessage onMessage(PacketRequestScanSignal msg, MessageContext ctx) {
            // The player and id are read here, and everything that touches items or the world is
            // queued through func_152344_a of the player's world.
            EntityPlayerMP scanner = ctx.getServerHandler().field_147369_b;
            UUID scannerId = scanner.func_110124_au();

            scanner.func_71121_q().func_152344_a(() -> {
                ItemStack scannerStack = scanner.func_184614_ca();

                // An empty main hand, another item or a worn-out scanner costs nothing and gets
                // only a chat message.
                if (scannerStack.func_190926_b() || !(scannerStack.func_77973_b() instanceof ToolUCAK)
                        || scannerStack.func_77952_i() >= scannerStack.func_77958_k()) {
                    scanner.func_145747_a(new TextComponentString("No UCAK."));
                    return;
                }

                // zużycie skanera poza trybem kreatywnym
                if (!scanner.func_184812_l_()) {
                    // Capped at max so the GUI's "damage >= max" check shows broken. For example,
                    // with max 10, damage 9 becomes 10, which the check above then refuses.
                    int newDamage = Math.min(scannerStack.func_77952_i() + 1, scannerStack.func_77958_k());
                    scannerStack.func_77964_b(newDamage);
                }
                // These two calls run in every case that passes the check above, including when no
                // damage was added.
                scanner.field_71071_by.func_70296_d();
                scanner.field_71069_bz.func_75142_b();

                // Damage is charged before this check, so a scan refused here, or for no signal or
                // no room, still costs one point. While pending, the stored box position, if any,
                // is sent again.
                if(SignalManager.isPending(scannerId)){
                    scanner.func_145747_a(new TextComponentString("Wait till next signal."));
                    BlockPos posExisting = SignalSpawner.signalPosPerPlayer.get(scannerId);
                    if (posExisting != null) {
                        ModNetworkHandler.INSTANCE.sendTo(new PacketSignalBox(posExisting), scanner);
                    }
                    return;
                }

                if (!EventSignal.isSignalActive(scannerId)) {
                    scanner.func_145747_a(new TextComponentString("No signal."));
                    return;
                }

                // --- Spawn skrzyni ---
                BlockPos pos = SignalSpawner.spawnSignalBoxNear(scanner);
                // No spot for a box here: the signal stays for a scan from another place.
                if (pos == null) {
                    scanner.func_145747_a(new TextComponentString("No place for a signal box here."));
                    return;
                }
                // The position is recorded before it is sent, so a later pending scan can resend
                // it.
                SignalSpawner.signalPosPerPlayer.put(scannerId,pos);
                ModNetworkHandler.INSTANCE.sendTo(new PacketSignalBox(pos), scanner);

                // --- Ukrycie inicjatora ---
                ModNetworkHandler.INSTANCE.sendTo(new PacketSignalReady(false), scanner);

                // startPending and deactivateSignalFor run only after a box was placed; every
                // earlier return leaves the signal and pending state as they were.
                SignalManager.startPending(scanner);

                
                EventSignal.deactivateSignalFor(scannerId);
            });
            return null;
        }
    }
}
