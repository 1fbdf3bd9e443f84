/*
 * Finds the single class path entry holding a class annotated @Mod, loads that entry's classes
 * without initializing them, builds the mod and fills its proxy and instance fields, then posts
 * the lifecycle and registry events in a fixed order while activeModId names the mod; a second
 * call does nothing once the mod exists.
 */
package standin;

import com.google.common.io.ByteStreams;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Stream;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.registries.IForgeRegistry;

/** Stand-in host: finds the @Mod class on the class path and loads the mod as Forge does. */
public final class ModLoader {
    private static final String MOD_DESCRIPTOR = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String[] NOT_MOD = {"net/minecraft/", "net/minecraftforge/", "org/lwjgl/", "standin/"};

    private static String activeModId = "minecraft";
    private static String modId;
    private static Object mod;
    private static File configDir;
    private static final List<Class<?>> modClasses = new ArrayList<>();

    private ModLoader() {
    }

    /** "treasuresmod" while the mod's construction, registry events and lifecycle events run, else "minecraft". */
    public static String activeModId() {
        return activeModId;
    }

    /** Every class of the mod (from the class path entry holding the @Mod class), loaded without initializing. */
    public static List<Class<?>> modClasses() {
        return modClasses;
    }

    /** The config folder given to preInit. */
    public static File configDir() {
        return configDir;
    }

    /** Loads the mod once: construction, then preInit, the registry events, models, init and postInit. */
    public static void load(File configFolder) throws Exception {
        if (mod != null) return;
        configDir = configFolder;
        configDir.mkdirs();
        CapabilityItemHandler.register();
        Class.forName("net.minecraft.init.Blocks");
        Class.forName("net.minecraft.init.Items");
        // Only one mod is loaded, the first @Mod class found in class path order, unlike Forge,
        // which discovers and loads every mod present.
        Class<?> modClass = findModClass();
        modId = modClass.getAnnotation(Mod.class).modid();
        activeModId = modId;
        try {
            construct(modClass);
            fire(new FMLPreInitializationEvent(configDir));
            // in the game's order: blocks, items, potions, sounds, enchantments; recipes after the models
            fireRegister("blocks", ForgeRegistries.BLOCKS);
            fireRegister("items", ForgeRegistries.ITEMS);
            fireRegister("potions", ForgeRegistries.POTIONS);
            fireRegister("soundevents", ForgeRegistries.SOUND_EVENTS);
            fireRegister("enchantments", ForgeRegistries.ENCHANTMENTS);
            MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
            fireRegister("recipes", ForgeRegistries.RECIPES);
            fire(new FMLInitializationEvent());
            fire(new FMLPostInitializationEvent());
        } finally {
            activeModId = "minecraft";
        }
    }

    /** Hands an FML event to the mod's @Mod.EventHandler methods whose parameter takes it. */
    public static void fire(Object event) {
        String before = activeModId;
        activeModId = modId;
        try {
            for (Method m : mod.getClass().getMethods()) {
                if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterCount() == 1
                        && m.getParameterTypes()[0].isInstance(event)) {
                    m.invoke(mod, event);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
        } finally {
            activeModId = before;
        }
    }

    private static void construct(Class<?> modClass) throws Exception {
        mod = modClass.getDeclaredConstructor().newInstance();
        for (Class<?> c : modClasses) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) continue;
                SidedProxy proxy = f.getAnnotation(SidedProxy.class);
                if (proxy != null) {
                    f.setAccessible(true);
                    // The client-side proxy class is always used, unlike Forge, which builds the
                    // serverSide class when running as a dedicated server.
                    f.set(null, Class.forName(proxy.clientSide(), true, c.getClassLoader()).getDeclaredConstructor().newInstance());
                }
                if (f.isAnnotationPresent(Mod.Instance.class) && f.getType().isInstance(mod)) {
                    f.setAccessible(true);
                    f.set(null, mod);
                }
            }
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && Arrays.asList(sub.value()).contains(Side.CLIENT)
                    && (sub.modid().isEmpty() || sub.modid().equals(modId))) {
                MinecraftForge.EVENT_BUS.register(c);
            }
        }
        ConfigManager.sync(modId, Config.Type.INSTANCE);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void fireRegister(String name, IForgeRegistry<?> registry) {
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register(new ResourceLocation("minecraft", name), registry));
    }

    /** Scans the class path's directories and jars for the class annotated @Mod; fills modClasses from its entry. */
    private static Class<?> findModClass() throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        for (File entry : classPath()) {
            List<String> names = new ArrayList<>();
            String found = null;
            if (entry.isDirectory()) {
                Path root = entry.toPath();
                List<Path> files = new ArrayList<>();
                try (Stream<Path> walk = Files.walk(root)) {
                    walk.filter(p -> p.toString().endsWith(".class")).forEach(files::add);
                }
                for (Path p : files) {
                    String n = root.relativize(p).toString().replace(File.separatorChar, '/');
                    if (isModClassName(n)) {
                        names.add(n);
                        if (found == null && isModClass(Files.readAllBytes(p), n, loader)) found = n;
                    }
                }
            } else if (entry.getName().endsWith(".jar")) {
                try (JarFile jar = new JarFile(entry)) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        JarEntry je = e.nextElement();
                        String n = je.getName();
                        if (!isModClassName(n)) continue;
                        names.add(n);
                        if (found == null) {
                            try (InputStream in = jar.getInputStream(je)) {
                                if (isModClass(ByteStreams.toByteArray(in), n, loader)) found = n;
                            }
                        }
                    }
                }
            }
            if (found == null) continue;
            for (String n : names) modClasses.add(Class.forName(toClassName(n), false, loader));
            return Class.forName(toClassName(found), false, loader);
        }
        throw new IllegalStateException("No @Mod class on the class path");
    }

    private static boolean isModClassName(String n) {
        return n.endsWith(".class") && !n.contains("-") && !n.startsWith("META-INF/") && Stream.of(NOT_MOD).noneMatch(n::startsWith);
    }

    private static boolean isModClass(byte[] bytes, String n, ClassLoader loader) throws ClassNotFoundException {
        return new String(bytes, StandardCharsets.ISO_8859_1).contains(MOD_DESCRIPTOR)
                && Class.forName(toClassName(n), false, loader).isAnnotationPresent(Mod.class);
    }

    /** The class path: this class's own entry, the loaders' URLs and java.class.path, following manifest Class-Paths. */
    private static Set<File> classPath() throws Exception {
        Set<File> entries = new LinkedHashSet<>();
        addEntry(new File(ModLoader.class.getProtectionDomain().getCodeSource().getLocation().toURI()), entries);
        for (ClassLoader l = ModLoader.class.getClassLoader(); l != null; l = l.getParent()) {
            if (l instanceof URLClassLoader) {
                for (URL u : ((URLClassLoader) l).getURLs()) {
                    if ("file".equals(u.getProtocol())) addEntry(new File(u.toURI()), entries);
                }
            }
        }
        for (String p : System.getProperty("java.class.path").split(File.pathSeparator)) addEntry(new File(p), entries);
        return entries;
    }

    private static void addEntry(File entry, Set<File> entries) throws IOException {
        if (!entry.exists() || !entries.add(entry) || entry.isDirectory()) return;
        try (JarFile jar = new JarFile(entry)) {
            Manifest manifest = jar.getManifest();
            String extra = manifest == null ? null : manifest.getMainAttributes().getValue("Class-Path");
            if (extra == null) return;
            for (String u : extra.trim().split("\\s+")) {
                try {
                    addEntry(new File(new URL(entry.toURI().toURL(), u).toURI()), entries);
                } catch (Exception ignored) {
                    // not a file on this machine
                }
            }
        }
    }

    private static String toClassName(String fileName) {
        return fileName.substring(0, fileName.length() - ".class".length()).replace('/', '.');
    }
}
