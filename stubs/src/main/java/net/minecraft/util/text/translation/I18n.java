package net.minecraft.util.text.translation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.BufferedReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Pattern;

/** Stand-in for Minecraft's I18n (util.text.translation), written from this mod's calls. */
public class I18n {
    private static final Pattern LANG_FILE = Pattern.compile("assets/[^/]+/lang/en_us\\.lang");
    private static final Pattern NUMBER_ARG = Pattern.compile("%(\\d+\\$)?[\\d.]*[df]");
    private static Map<String, String> table;

    /** translateToLocal: the English text of the key, or the key itself */
    public static String func_74838_a(String key) {
        // Always English here, while in the game this table follows the client's chosen language.
        String s = lang().get(key);
        return s == null ? key : s;
    }

    /** Every assets/<domain>/lang/en_us.lang on the class path, directories and jars alike. */
    private static synchronized Map<String, String> lang() {
        if (table != null) return table;
        table = new HashMap<String, String>();
        Set<File> roots = new LinkedHashSet<File>();
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            if (!entry.isEmpty()) roots.add(new File(entry).getAbsoluteFile());
        }
        try {
            ClassLoader cl = I18n.class.getClassLoader();
            Enumeration<URL> urls = cl.getResources("assets");
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    roots.add(new File(url.toURI()).getParentFile().getAbsoluteFile());
                } else if ("jar".equals(url.getProtocol())) {
                    roots.add(new File(((JarURLConnection) url.openConnection()).getJarFileURL().toURI()).getAbsoluteFile());
                }
            }
        } catch (Exception e) {
            // the class path entries above still count
        }
        for (File root : roots) {
            try {
                if (root.isDirectory()) {
                    File[] domains = new File(root, "assets").listFiles();
                    if (domains == null) continue;
                    for (File d : domains) {
                        File f = new File(d, "lang/en_us.lang");
                        if (f.isFile()) read(new java.io.FileInputStream(f));
                    }
                } else if (root.isFile()) {
                    JarFile jar = new JarFile(root);
                    try {
                        Enumeration<JarEntry> entries = jar.entries();
                        while (entries.hasMoreElements()) {
                            JarEntry e = entries.nextElement();
                            if (LANG_FILE.matcher(e.getName()).matches()) read(jar.getInputStream(e));
                        }
                    } finally {
                        jar.close();
                    }
                }
            } catch (IOException e) {
                // an unreadable class path entry holds no translations
            }
        }
        return table;
    }

    /** "key=value" lines; # starts a comment; number arguments (%d, %.1f) are taken as %s, as the game does. */
    private static void read(InputStream in) throws IOException {
        BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        try {
            String line;
            while ((line = r.readLine()) != null) {
                if (line.startsWith("\ufeff")) line = line.substring(1);
                int eq = line.indexOf('=');
                if (line.isEmpty() || line.charAt(0) == '#' || eq < 0) continue;
                table.put(line.substring(0, eq), NUMBER_ARG.matcher(line.substring(eq + 1)).replaceAll("%$1s"));
            }
        } finally {
            r.close();
        }
    }
}
