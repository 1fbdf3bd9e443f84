package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's GameRules, written from this mod's calls: named rules with the game's defaults. */
public class GameRules {
    private final Map<String, String> rules = new HashMap<>();

    public GameRules() {
        rules.put("doTileDrops", "true");
        rules.put("keepInventory", "false");
        rules.put("naturalRegeneration", "true");
    }

    /** getBoolean: false for an unknown rule. */
    public boolean func_82766_b(String name) {
        return "true".equals(rules.get(name));
    }
}
