// Stand-in for the host: Minecraft.
package net.minecraft.world.biome;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.util.WeightedRandom;

public class Biome {
    private final List<SpawnListEntry> monsters = Arrays.asList(
            new SpawnListEntry(EntitySpider.class, 100),
            new SpawnListEntry(EntityZombie.class, 95),
            new SpawnListEntry(EntitySkeleton.class, 100),
            new SpawnListEntry(EntityCreeper.class, 100));

    /**
     * Returns the same four monsters for every creature type, where Minecraft keeps a list per
     * type and biome.
     */
    public List<SpawnListEntry> getSpawnableList(EnumCreatureType type) {
        return monsters;
    }

    public static class SpawnListEntry extends WeightedRandom.Item {
        public final Class<? extends EntityLiving> entityClass;

        public SpawnListEntry(Class<? extends EntityLiving> entityClass, int weight) {
            super(weight);
            this.entityClass = entityClass;
        }
    }
}
