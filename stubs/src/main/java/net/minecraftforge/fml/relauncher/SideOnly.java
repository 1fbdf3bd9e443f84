package net.minecraftforge.fml.relauncher;

/** Stand-in for FML's SideOnly, written from this mod's calls. The stand-in is a physical client, so nothing marked with it is left out. */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface SideOnly {
    Side value();
}
