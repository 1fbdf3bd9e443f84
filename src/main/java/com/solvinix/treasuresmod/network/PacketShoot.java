/*
 * Carries a gun-fire request from client to server and turns it into a spawned bullet on the
 * server. The message serializes a position, aim angles, damage, speed and three movement flags.
 * The nested Handler reads the player's held item and requires a Glock with ammo above zero. It
 * builds a direction from the sent pitch and yaw and widens it by a movement-based spread. It then
 * spawns the bullet at the player's server-side eye position, decrements the ammo and mirrors the
 * count into the stack's NBT.
 */
package com.solvinix.treasuresmod.network;

import com.solvinix.treasuresmod.items.guns.EntityBullet;
import com.solvinix.treasuresmod.items.guns.GlockCapability;
import com.solvinix.treasuresmod.items.guns.GunCapabilities;
import com.solvinix.treasuresmod.items.guns.ItemGlock;

import io.netty.buffer.ByteBuf;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketShoot implements IMessage {
    private double posX, posY, posZ;
    private float pitch, yaw, damage, speed;
    private boolean isSprinting, isSneaking, isAiming;

    /**
     * The network layer needs this no-argument constructor to create the message before fromBytes
     * fills it.
     */
    public PacketShoot() {} // Пустой конструктор

    public PacketShoot(double x, double y, double z, float pitch, float yaw,
                       float damage, float speed, boolean isSprinting,
                       boolean isSneaking, boolean isAiming) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.pitch = pitch;
        this.yaw = yaw;
        this.damage = damage;
        this.speed = speed;
        this.isSprinting = isSprinting;
        this.isSneaking = isSneaking;
        this.isAiming = isAiming;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The read order must match toBytes exactly: three doubles, four floats, then three
        // booleans, 43 bytes in all.
        posX = buf.readDouble();
        posY = buf.readDouble();
        posZ = buf.readDouble();
        pitch = buf.readFloat();
        yaw = buf.readFloat();
        damage = buf.readFloat();
        speed = buf.readFloat();
        isSprinting = buf.readBoolean();
        isSneaking = buf.readBoolean();
        isAiming = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeDouble(posX);
        buf.writeDouble(posY);
        buf.writeDouble(posZ);
        buf.writeFloat(pitch);
        buf.writeFloat(yaw);
        buf.writeFloat(damage);
        buf.writeFloat(speed);
        buf.writeBoolean(isSprinting);
        buf.writeBoolean(isSneaking);
        buf.writeBoolean(isAiming);
    }

    public static class Handler implements IMessageHandler<PacketShoot, IMessage> {
        @Override
        public IMessage onMessage(PacketShoot message, MessageContext ctx) {
            // The player comes from the server handler, so this handler only works for messages
            // received on the server.
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            WorldServer world = player.func_71121_q();

            // onMessage runs on the network thread, so the whole shot is queued onto the world's
            // main thread before any entity or item is touched.
            world.func_152344_a(() -> {
                ItemStack stack = player.func_184614_ca();
                if (!(stack.func_77973_b() instanceof ItemGlock)) {
                    return;
                }
                GlockCapability cap = stack.getCapability(GunCapabilities.GLOCK_CAP, null);
                // A missing capability or an ammo count of zero or less drops the shot silently,
                // and no reply is sent in either case.
                if (cap == null || cap.getCurrentAmmo() <= 0) {
                    return;
                }

                // Создаем позиции на основе положения глаз игрока на сервере
                Vec3d eyesPos = player.func_174824_e(1.0F);
                Vec3d direction = GunCapabilities.fromPitchYawVector(message.pitch, message.yaw);

                // The spread factor comes only from the three flags sent by the client.
                float spreadFactor = calculateSpreadFactor(message.isSprinting, message.isSneaking, message.isAiming);
                Vec3d spreadVec = applySpread(direction, spreadFactor, world.field_73012_v);

                // Damage and speed come from the ItemGlock constants, and only the spread-adjusted
                // vector comes from the message.
                EntityBullet bullet = new EntityBullet(world, player, ItemGlock.DAMAGE_NEAR, ItemGlock.BULLET_SPEED, spreadVec);
                bullet.func_70107_b(eyesPos.field_72450_a, eyesPos.field_72448_b, eyesPos.field_72449_c); // Синхронизированные позиции

                world.func_72838_d(bullet);

                // Обновление состояния пистолета
                cap.setCurrentAmmo(cap.getCurrentAmmo() - 1);
                // The stack may have no tag yet, so one is created and attached before the ammo
                // count is written.
                NBTTagCompound nbt = stack.func_77978_p();
                if (nbt == null) {
                    nbt = new NBTTagCompound();
                    stack.func_77982_d(nbt);
                }
                // The capability value is copied into the stack NBT under "currentAmmo", so both
                // hold the same count after each shot.
                nbt.func_74768_a("currentAmmo", cap.getCurrentAmmo());
            });
            return null;
        }

        /**
         * Scales a base of 1 degree by each active flag. Sprinting with aiming gives 1 × 2 × 0.3 =
         * 0.6, and all three flags give 1 × 2 × 0.5 × 0.3 = 0.3.
         */
        private float calculateSpreadFactor(boolean isSprinting, boolean isSneaking, boolean isAiming) {
            float spread = 1.0F;
            if (isSprinting) spread *= 2.0F;
            if (isSneaking) spread *= 0.5F;
            if (isAiming) spread *= 0.3F;
            return spread;
        }
    }

    /**
     * The factor is treated as a width in degrees, and each axis gets a uniform offset in [-0.5,
     * 0.5) times that width in radians. A factor of 0.6 (about 0.0105 rad) moves each axis by at
     * most about 0.0052 rad. Pitch is rotated first, then yaw.
     */
    private static Vec3d applySpread(Vec3d direction, float spreadFactor, Random random) {
        float spreadRad = (float) Math.toRadians(spreadFactor);
        float randomX = (random.nextFloat() - 0.5F) * spreadRad;
        float randomY = (random.nextFloat() - 0.5F) * spreadRad;
        return direction.func_178789_a(randomY).func_178785_b(randomX);
    }
}
