/*
 * Generator for RANDOM_DIRT clusters in dimension 0, called per chunk. After the config check, a
 * chunk goes on only when a roll of 0 to 99 falls below dirtSpawnChancePercent. A single
 * WorldGenMinable, whose matcher lets it replace only Blocks.field_150346_d, is then reused for
 * dirtChancesPerChunk clusters at random spots in the chunk and the configured height band.
 */
package com.solvinix.treasuresmod.world.gen;

import com.solvinix.treasuresmod.config.OreGenerationConfig;
import com.solvinix.treasuresmod.init.InitBlocks;

import java.util.Random;

import net.minecraft.block.state.pattern.BlockMatcher;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.gen.feature.WorldGenMinable;
import net.minecraftforge.fml.common.IWorldGenerator;

/**
 * Small clusters of RANDOM_DIRT set into the overworld's dirt, in only some chunks, as
 * OreGenerationConfig sets them.
 */
public class WorldGenRandomDirt implements IWorldGenerator {

    @Override
    public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) {
        // A percent of 0 never passes the roll below, and 100 or more always does.
        if (!OreGenerationConfig.enableRandomDirt || world.field_73011_w.getDimension() != 0) return;
        // For example, 10 gives dirt in about one chunk out of ten.
        if (random.nextInt(100) >= OreGenerationConfig.dirtSpawnChancePercent) return;

        int minY = OreGenerationConfig.dirtMinY;
        // As with copper, Math.max keeps the bound at least 1: dirtMinY 50 and dirtMaxY 70 give 21
        // heights.
        int heightRange = Math.max(1, OreGenerationConfig.dirtMaxY - minY + 1);
        WorldGenMinable cluster = new WorldGenMinable(InitBlocks.RANDOM_DIRT.func_176223_P(),
                OreGenerationConfig.dirtVeinSize, BlockMatcher.func_177642_a(Blocks.field_150346_d));
        for (int i = 0; i < OreGenerationConfig.dirtChancesPerChunk; i++) {
            BlockPos pos = new BlockPos(chunkX * 16 + random.nextInt(16), minY + random.nextInt(heightRange),
                    chunkZ * 16 + random.nextInt(16));
            // Every cluster has the same dirtVeinSize, since the size is fixed when the generator
            // is built.
            cluster.func_180709_b(world, random, pos);
        }
    }
}
