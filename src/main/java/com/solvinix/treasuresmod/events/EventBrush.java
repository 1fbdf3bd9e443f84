package com.solvinix.treasuresmod.events;

import com.solvinix.treasuresmod.init.InitBlocks;
import com.solvinix.treasuresmod.init.InitItems;
import com.solvinix.treasuresmod.items.svecha.TreasureData;
import com.solvinix.treasuresmod.items.tools.ToolBrush;

import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Brushing a target block removes it on the server and grants one reward item. The client side of
 * the same click only plays particles.
 */
public class EventBrush {

    /**
     * Minimum gap between digs, counted in ticks from func_82737_E.
     */
    private static final int COOLDOWN_TICKS = 10;
    /**
     * The maps are keyed by player object, and an entry goes once its player object is gone. The
     * client keeps its own times, apart from the server's, so it plays nothing for a click the
     * server refuses. A player with no entry reads lastUse as 0.
     */
    private static final Map<EntityPlayer, Long> cooldownMap = new WeakHashMap<>();
    private static final Map<EntityPlayer, Long> clientCooldownMap = new WeakHashMap<>();

    @SubscribeEvent
    public void onRightClick(PlayerInteractEvent.RightClickBlock event) {
        if (event.getHand() != EnumHand.MAIN_HAND) return;

        Entity entity = event.getEntity();
        if (!(entity instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) entity;

        if (!(player.func_184614_ca().func_77973_b() instanceof ToolBrush)) return;
        // A player who may not edit the clicked block (adventure mode) digs nothing.
        if (!player.func_175151_a(event.getPos().func_177972_a(event.getFace()), event.getFace(), player.func_184614_ca())) return;

        long currentTime = player.field_70170_p.func_82737_E();
        Map<EntityPlayer, Long> cooldowns = player.field_70170_p.field_72995_K ? clientCooldownMap : cooldownMap;
        long lastUse = cooldowns.getOrDefault(player, 0L);

        World world = event.getWorld();
        BlockPos pos = event.getPos();
        Block targetBlock = InitBlocks.RANDOM_DIRT; // Целевой блок из инициализации

        Block block = world.func_180495_p(pos).func_177230_c();
        if (block == targetBlock) {

            // With 10 ticks, a dig at tick 100 allows the next one at tick 110 or later.
            if (currentTime - lastUse >= COOLDOWN_TICKS) {

                if (!world.field_72995_K) {
                    IBlockState state = Blocks.field_150350_a.func_176223_P();
                    world.func_175656_a(pos, state);

                    // Урон предмету (1 ед.)
                    ItemStack stack = player.func_184614_ca();
                    stack.func_77972_a(1, player);

                    // --- вероятность ---
                    Random roll = new Random();
                    ItemStack reward;

                    // Each chance applies only if the earlier ones failed. The real odds are 10%,
                    // 30% (0.9 × 1/3), 12% (0.9 × 2/3 × 1/5) and 48%, not the figures in the
                    // comments.
                    if (roll.nextInt(10) == 0) {  // 10% шанс
                        reward = new ItemStack(InitItems.RANDOMARTIFACT);
                    } else if (roll.nextInt(3) == 0) { // 33% шанс
                        reward = new ItemStack(InitItems.BOX_OF_JEWELRY);
                    } else if (roll.nextInt(5) == 0) { // 20% шанс
                        reward = new ItemStack(InitItems.BOOKS);
                    } else { // остальное
                        reward = new ItemStack(InitItems.SACK_OF_JEWELRY);
                    }

                    if (!player.field_71071_by.func_70441_a(reward)) {
                        player.func_71019_a(reward, false);
                    }
                }

                // The time is stored only after a dig. Clicks refused by the cooldown do not move
                // it.
                cooldowns.put(player, currentTime);

                // Частицы взрыва
                double x = pos.func_177958_n();
                double y = pos.func_177956_o();
                double z = pos.func_177952_p();

                if (world.field_72995_K) {
                    float min = 0.0f;
                    float max = 1.0f;

                    for (int i = 0; i < 3; i++) {
                        // One offset in [0, 1) is shared by x, y and z, so each particle pair sits
                        // on the block's diagonal.
                        float rand = min + (float)(Math.random() * (max - min));
                        world.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL,
                                x + rand, y + rand, z + rand, 0, 0, 0);
                        world.func_175688_a(EnumParticleTypes.EXPLOSION_LARGE,
                                x + rand, y + rand, z + rand, 0, 0, 0);
                    }

                    // 💥 сброс состояния детектора для выкопанного блока
                    if (world.func_180495_p(pos).func_177230_c() == InitBlocks.RANDOM_DIRT) {
                        // This reset runs only while the client still sees the target block at
                        // pos. Once the client sees the block replaced, it is skipped.
                        TreasureData.lastFoundTreasure = null;
                        TreasureData.lastDistance = -1;
                    }
                }

            } else if (!world.field_72995_K) {
                player.func_145747_a(new TextComponentString("Cooldown"));
            }
        }
    }
}
