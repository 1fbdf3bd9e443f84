package net.minecraftforge.fml.common.event;

import java.io.File;
import java.util.Properties;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.message.ParameterizedMessageFactory;
import org.apache.logging.log4j.simple.SimpleLogger;
import org.apache.logging.log4j.util.PropertiesUtil;
import standin.ModLoader;

/** Stand-in for FML's FMLPreInitializationEvent, written from this mod's calls. */
public class FMLPreInitializationEvent {
    private final File configDir;
    private final String modId;
    private Logger log;

    /** configDir: the game's config folder (run/config); the event belongs to the mod being loaded. */
    public FMLPreInitializationEvent(File configDir) {
        this.configDir = configDir;
        this.modId = ModLoader.activeModId();
    }

    public File getModConfigurationDirectory() {
        return configDir;
    }

    /** A logger named after the mod, writing INFO and above to standard error. */
    public Logger getModLog() {
        if (log == null) {
            log = new SimpleLogger(modId, Level.INFO, true, false, true, false, "HH:mm:ss",
                    ParameterizedMessageFactory.INSTANCE, new PropertiesUtil(new Properties()), System.err);
        }
        return log;
    }
}
