// Stand-in for the host: Minecraft.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityList {
    private static final Map<ResourceLocation, Class<? extends Entity>> BY_KEY = new HashMap<>();

    static {
        // Only these four mobs are known, so any other key gives null here, where Minecraft knows
        // every entity.
        register(new ResourceLocation("zombie"), EntityZombie.class);
        register(new ResourceLocation("skeleton"), EntitySkeleton.class);
        register(new ResourceLocation("spider"), EntitySpider.class);
        register(new ResourceLocation("creeper"), EntityCreeper.class);
    }

    public static void register(ResourceLocation key, Class<? extends Entity> type) {
        BY_KEY.put(key, type);
    }

    public static ResourceLocation getKey(Entity entity) {
        return getKey(entity.getClass());
    }

    public static ResourceLocation getKey(Class<? extends Entity> type) {
        for (Map.Entry<ResourceLocation, Class<? extends Entity>> e : BY_KEY.entrySet()) {
            if (e.getValue() == type) return e.getKey();
        }
        return null;
    }

    public static Entity createEntityByIDFromName(ResourceLocation key, World world) {
        Class<? extends Entity> type = BY_KEY.get(key);
        if (type == null) return null;
        try {
            return type.getConstructor(World.class).newInstance(world);
        } catch (ReflectiveOperationException e) {
            // A type without a public World constructor throws here; Minecraft catches the failure
            // and returns null.
            throw new IllegalStateException(e);
        }
    }
}
