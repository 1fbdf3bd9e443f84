package net.minecraftforge.fml.common.network.simpleimpl;

import java.lang.reflect.Constructor;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;
import standin.Game;

/**
 * Stand-in for FML's SimpleNetworkWrapper, written from this mod's calls. A message is written
 * to a ByteBuf (its discriminator byte, then toBytes) when sent; the receiving side reads it into
 * a new instance (fromBytes) and hands it to the handler registered for that side. A non-null
 * reply goes back to the sender the same way.
 */
public class SimpleNetworkWrapper {
    private final String channelName;
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<>();
    private final Map<Class<? extends IMessage>, Integer> discriminators = new HashMap<>();
    private final Map<Side, Map<Class<? extends IMessage>, IMessageHandler<IMessage, ? extends IMessage>>> handlers = new EnumMap<>(Side.class);

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
        handlers.put(Side.CLIENT, new HashMap<>());
        handlers.put(Side.SERVER, new HashMap<>());
    }

    /** The handler class is made once, with its no-arg constructor, and handles messages received on that side. */
    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<? super REQ, ? extends REPLY>> messageHandler, Class<REQ> requestMessageType,
            int discriminator, Side side) {
        if (discriminator < 0 || discriminator > 255) throw new IllegalArgumentException("Discriminator out of range: " + discriminator);
        types.put(discriminator, requestMessageType);
        discriminators.put(requestMessageType, discriminator);
        handlers.get(side).put(requestMessageType, (IMessageHandler<IMessage, ? extends IMessage>) newInstance(messageHandler));
    }

    public void sendToServer(IMessage message) {
        ByteBuf buf = encode(message);
        Game.get().toServer(player -> receive(buf, Side.SERVER, player));
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        ByteBuf buf = encode(message);
        Game.get().toClient(player, () -> receive(buf, Side.CLIENT, null));
    }

    public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point) {
        for (EntityPlayerMP p : Game.get().players()) {
            if (p.field_71093_bK != point.dimension) continue;
            double dx = point.x - p.field_70165_t;
            double dy = point.y - p.field_70163_u;
            double dz = point.z - p.field_70161_v;
            if (dx * dx + dy * dy + dz * dz < point.range * point.range) sendTo(message, p);
        }
    }

    private ByteBuf encode(IMessage message) {
        Integer discriminator = discriminators.get(message.getClass());
        if (discriminator == null) {
            throw new IllegalArgumentException(message.getClass().getName() + " is not registered on channel " + channelName);
        }
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminator);
        message.toBytes(buf);
        return buf;
    }

    /** Decodes on the receiving side and runs that side's handler; sender is the sending player on the server side. */
    private void receive(ByteBuf buf, Side side, EntityPlayerMP sender) {
        Game.runAs(side, () -> {
            Class<? extends IMessage> type = types.get((int) buf.readUnsignedByte());
            IMessageHandler<IMessage, ? extends IMessage> handler = type == null ? null : handlers.get(side).get(type);
            if (handler == null) return null;
            IMessage message = newInstance(type);
            message.fromBytes(buf);
            NetHandlerPlayServer net = side == Side.SERVER ? new NetHandlerPlayServer(sender) : null;
            IMessage reply = handler.onMessage(message, new MessageContext(net, side));
            if (reply != null) {
                if (side == Side.SERVER) sendTo(reply, sender);
                else sendToServer(reply);
            }
            return null;
        });
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot make " + type.getName() + " (needs a no-arg constructor)", e);
        }
    }
}
