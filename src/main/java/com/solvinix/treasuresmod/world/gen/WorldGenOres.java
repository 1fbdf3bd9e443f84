/*
 * Copper ore generator called per chunk. It returns at once unless the config enables copper and
 * the world is dimension 0. Otherwise it makes copperChancesPerChunk attempts, each placing one
 * vein at a random x and z inside the chunk and a height from copperMinY to copperMaxY.
 */
package com.solvinix.treasuresmod.world.gen;

import com.solvinix.treasuresmod.config.OreGenerationConfig;
import com.solvinix.treasuresmod.init.InitBlocks;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.gen.feature.WorldGenMinable;
import net.minecraftforge.fml.common.IWorldGenerator;

/**
 * Copper ore veins in the overworld's stone, as OreGenerationConfig sets them.
 */
public class WorldGenOres implements IWorldGenerator {

    @Override
    public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) {
        if (!OreGenerationConfig.enableCopperOre || world.field_73011_w.getDimension() != 0) return;

        int minY = OreGenerationConfig.copperMinY;
        // Math.max keeps nextInt's bound positive: minY 40 and maxY 60 give 21 heights, 40 to 60,
        // while a maxY below minY leaves minY alone.
        int heightRange = Math.max(1, OreGenerationConfig.copperMaxY - minY + 1);
        for (int i = 0; i < OreGenerationConfig.copperChancesPerChunk; i++) {
            // nextInt(extra + 1) adds 0 to extra blocks, so size 8 with extra 4 gives veins of 8
            // to 12.
            int size = OreGenerationConfig.copperVeinSize + random.nextInt(OreGenerationConfig.copperExtraSizeRandom + 1);
            BlockPos pos = new BlockPos(chunkX * 16 + random.nextInt(16), minY + random.nextInt(heightRange),
                    chunkZ * 16 + random.nextInt(16));
            // The two-argument WorldGenMinable replaces natural stone only.
            new WorldGenMinable(InitBlocks.COPPER_ORE_BLOCK.func_176223_P(), size).func_180709_b(world, random, pos);
        }
    }
}
