// Stand-in for the host: Minecraft.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    private final Map<String, String> rules = new HashMap<>();

    public GameRules() {
        // Only doMobSpawning has a default here, unlike Minecraft.
        rules.put("doMobSpawning", "true");
    }

    public void setOrCreateGameRule(String key, String value) {
        rules.put(key, value);
    }

    public boolean getBoolean(String name) {
        return "true".equals(rules.get(name));
    }
}
