package net.minecraftforge.common.config;

/**
 * Stand-in for Forge's Config, written from this mod's calls: a class whose public static fields
 * ConfigManager.sync keeps in step with config/&lt;name or modid&gt;.cfg (fields of object type
 * become sub-categories).
 */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(java.lang.annotation.ElementType.TYPE)
public @interface Config {
    String modid();

    /** The file name under config/, without ".cfg" (may contain '/'); the modid when empty. */
    String name() default "";

    Type type() default Type.INSTANCE;

    @java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
    @java.lang.annotation.Target(java.lang.annotation.ElementType.FIELD)
    public @interface Comment {
        String[] value();
    }

    @java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
    @java.lang.annotation.Target(java.lang.annotation.ElementType.FIELD)
    public @interface RangeDouble {
        double min() default -Double.MAX_VALUE;

        double max() default Double.MAX_VALUE;
    }

    public enum Type {
        INSTANCE
    }
}
