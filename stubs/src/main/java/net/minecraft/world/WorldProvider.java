package net.minecraft.world;

/** Stand-in for Minecraft's WorldProvider, written from this mod's calls: which dimension a world is. */
public class WorldProvider {
    private final int dimension;

    WorldProvider(int dimension) {
        this.dimension = dimension;
    }

    public int getDimension() {
        return dimension;
    }
}
