package net.minecraft.world.gen.feature;

import com.google.common.base.Predicate;
import java.util.Random;
import net.minecraft.block.state.IBlockState;
import net.minecraft.block.state.pattern.BlockMatcher;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Stand-in for Minecraft's WorldGenMinable, written from this mod's calls: an ore vein that replaces matching blocks. */
public class WorldGenMinable {
    private final IBlockState ore;
    private final int size;
    private final Predicate<IBlockState> target;

    /** A vein in natural stone. */
    public WorldGenMinable(IBlockState state, int blockCount) {
        this(state, blockCount, BlockMatcher.func_177642_a(Blocks.field_150348_b));
    }

    public WorldGenMinable(IBlockState state, int blockCount, Predicate<IBlockState> predicate) {
        this.ore = state;
        this.size = blockCount;
        this.target = predicate;
    }

    /**
     * generate: as in the game, the vein runs through the point 8 blocks east and south of pos: a chain of size
     * small balls (about one block each, larger towards the middle) along a random line about size/4 long.
     */
    public boolean func_180709_b(World worldIn, Random rand, BlockPos pos) {
        double angle = rand.nextDouble() * Math.PI;
        double dx = Math.sin(angle) * size / 8.0, dz = Math.cos(angle) * size / 8.0;
        double x0 = pos.func_177958_n() + 8 + dx, z0 = pos.func_177952_p() + 8 + dz;
        double y0 = pos.func_177956_o() + rand.nextInt(3) - 1, y1 = pos.func_177956_o() + rand.nextInt(3) - 1;
        for (int i = 0; i < size; i++) {
            double t = (double) i / size;
            double cx = x0 - 2 * dx * t, cy = y0 + (y1 - y0) * t, cz = z0 - 2 * dz * t;
            double r = 0.6 + size / 24.0 * Math.sin(Math.PI * t) * rand.nextDouble();
            for (int x = (int) Math.floor(cx - r); x <= (int) Math.floor(cx + r); x++) {
                for (int y = (int) Math.floor(cy - r); y <= (int) Math.floor(cy + r); y++) {
                    for (int z = (int) Math.floor(cz - r); z <= (int) Math.floor(cz + r); z++) {
                        double ex = (x + 0.5 - cx) / r, ey = (y + 0.5 - cy) / r, ez = (z + 0.5 - cz) / r;
                        if (ex * ex + ey * ey + ez * ez >= 1.0) continue;
                        BlockPos p = new BlockPos(x, y, z);
                        if (target.apply(worldIn.func_180495_p(p))) worldIn.func_180501_a(p, ore, 2);
                    }
                }
            }
        }
        return true;
    }
}
