package net.minecraftforge.fml.relauncher;

/** Stand-in for FML's Side, written from this mod's calls. */
public enum Side {
    CLIENT, SERVER;

    public boolean isClient() {
        return this == CLIENT;
    }

    public boolean isServer() {
        return this == SERVER;
    }
}
