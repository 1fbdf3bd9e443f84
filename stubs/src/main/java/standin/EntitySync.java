package standin;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Stand-in host: what the game's entity tracker and player packets tell the client, once a tick.
 * Tracked server entities near the local player get client twins (same id, state copied, then kept
 * in step; removed when they die or leave the range), and PlayerEvent.StartTracking fires on the
 * server when the player starts seeing an entity. The local player's inventory, open container,
 * health, food, effects and attributes go to the client player; its position, rotation, hotbar
 * slot, sneaking and sprinting go whichever way they changed (server teleports, client movement).
 */
public final class EntitySync {
    private static final Map<Class<?>, Integer> ranges = new HashMap<>();
    private static final Map<Integer, Entity> twins = new HashMap<>();
    private static final Set<Integer> seen = new HashSet<>();
    private static World lastClient;
    private static double[] lastMove;

    static {
        ranges.put(EntityItem.class, 64);
        ranges.put(EntityArmorStand.class, 160);
    }

    private EntitySync() {
    }

    /** EntityRegistry: entities of this class are tracked within range blocks. */
    public static void track(Class<? extends Entity> type, int range) {
        ranges.put(type, range);
    }

    public static void sync(WorldServer server, World client, EntityPlayerMP local, EntityPlayerSP localClient) {
        if (client != lastClient) {
            twins.clear();
            seen.clear();
            lastMove = null;
            lastClient = client;
        }
        syncLocal(local, localClient);
        Set<Integer> visible = new HashSet<>();
        for (Entity e : server.field_72996_f.toArray(new Entity[0])) {
            Integer range = e instanceof EntityPlayer ? Integer.valueOf(512) : rangeOf(e.getClass());
            if (e == local || e.field_70128_L || range == null || Math.abs(e.field_70165_t - local.field_70165_t) > range
                    || Math.abs(e.field_70161_v - local.field_70161_v) > range) continue;
            int id = e.func_145782_y();
            visible.add(id);
            if (seen.add(id)) Game.runAs(Side.SERVER, () -> MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(local, e)));
            if (e instanceof EntityPlayer) continue;
            Entity twin = twins.get(id);
            if (twin == null || twin.field_70128_L) {
                twin = makeTwin(e, client);
                if (twin == null) continue;
                twins.put(id, twin);
                client.func_72838_d(twin);
            } else {
                follow(e, twin);
            }
            if (e instanceof EntityLivingBase) ((EntityLivingBase) e).syncTo((EntityLivingBase) twin);
        }
        seen.retainAll(visible);
        for (Iterator<Map.Entry<Integer, Entity>> it = twins.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Entity> twin = it.next();
            if (!visible.contains(twin.getKey())) {
                client.standinRemoveEntity(twin.getValue());
                it.remove();
            }
        }
    }

    private static Integer rangeOf(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            if (ranges.containsKey(c)) return ranges.get(c);
        }
        return null;
    }

    /** A new client entity of the same class (its World constructor), with the server entity's id and saved state. */
    private static Entity makeTwin(Entity e, World client) {
        Entity twin;
        try {
            twin = e.getClass().getConstructor(World.class).newInstance(client);
        } catch (ReflectiveOperationException ex) {
            return null;
        }
        twin.setEntityId(e.func_145782_y());
        twin.readFromNBT(e.writeToNBT(new NBTTagCompound()));
        return twin;
    }

    private static void follow(Entity e, Entity twin) {
        twin.field_70169_q = twin.field_70165_t;
        twin.field_70167_r = twin.field_70163_u;
        twin.field_70166_s = twin.field_70161_v;
        twin.func_70107_b(e.field_70165_t, e.field_70163_u, e.field_70161_v);
        twin.field_70159_w = e.field_70159_w;
        twin.field_70181_x = e.field_70181_x;
        twin.field_70179_y = e.field_70179_y;
        twin.field_70177_z = e.field_70177_z;
        twin.field_70125_A = e.field_70125_A;
    }

    private static void syncLocal(EntityPlayerMP local, EntityPlayerSP sp) {
        double[] server = moveState(local);
        double[] client = moveState(sp);
        if (lastMove == null || !Arrays.equals(server, lastMove)) {
            applyMove(sp, server);
            lastMove = server;
        } else if (!Arrays.equals(client, lastMove)) {
            lastMove = client;
            Game.get().toServer(p -> applyMove(p, client));
        }
        sp.copyPlayerState(local);
        sp.field_71071_by.func_70437_b(sent(local.field_71071_by.func_70445_o()));
        Container from = local.field_71070_bA;
        Container to = sp.field_71070_bA;
        if (from.field_75152_c != 0 && from.field_75152_c == to.field_75152_c) {
            for (int i = 0; i < Math.min(from.field_75151_b.size(), to.field_75151_b.size()); i++) {
                ItemStack stack = sent(from.field_75151_b.get(i).func_75211_c());
                if (!ItemStack.func_77989_b(stack, to.field_75151_b.get(i).func_75211_c())) to.func_75141_a(i, stack);
            }
        }
        local.syncTo(sp);
    }

    /** The stack as a packet carries it to the client: item, count, damage and tag, not its capabilities. */
    public static ItemStack sent(ItemStack stack) {
        ByteBuf buf = Unpooled.buffer();
        ByteBufUtils.writeItemStack(buf, stack);
        return ByteBufUtils.readItemStack(buf);
    }

    private static double[] moveState(EntityPlayer p) {
        return new double[] {p.field_70165_t, p.field_70163_u, p.field_70161_v, p.field_70177_z, p.field_70125_A,
                p.field_71071_by.field_70461_c, p.func_70093_af() ? 1 : 0, p.func_70051_ag() ? 1 : 0};
    }

    private static void applyMove(EntityPlayer p, double[] s) {
        if (p.field_70165_t != s[0] || p.field_70163_u != s[1] || p.field_70161_v != s[2]) p.func_70107_b(s[0], s[1], s[2]);
        p.field_70177_z = (float) s[3];
        p.field_70125_A = (float) s[4];
        p.field_71071_by.field_70461_c = (int) s[5];
        p.setSneaking(s[6] != 0);
        if (p.func_70051_ag() != (s[7] != 0)) p.setSprinting(s[7] != 0);
    }
}
