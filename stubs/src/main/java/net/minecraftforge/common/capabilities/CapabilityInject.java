package net.minecraftforge.common.capabilities;

/** Stand-in for Forge's CapabilityInject, written from this mod's calls: a static field that CapabilityManager.register fills with the Capability of the given type. */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(java.lang.annotation.ElementType.FIELD)
public @interface CapabilityInject {
    Class<?> value();
}
