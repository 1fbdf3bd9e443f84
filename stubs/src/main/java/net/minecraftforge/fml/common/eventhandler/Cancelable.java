package net.minecraftforge.fml.common.eventhandler;

/** Stand-in for Forge's Cancelable: marks an event class whose handlers may cancel it. */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(java.lang.annotation.ElementType.TYPE)
public @interface Cancelable {
}
