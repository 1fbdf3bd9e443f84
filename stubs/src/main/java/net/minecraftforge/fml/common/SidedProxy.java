package net.minecraftforge.fml.common;

/** Stand-in for FML's SidedProxy, written from this mod's calls: the loader fills the static field with a new instance of the class named for the physical side. */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(java.lang.annotation.ElementType.FIELD)
public @interface SidedProxy {
    String clientSide() default "";

    String serverSide() default "";
}
