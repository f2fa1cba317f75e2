// Stand-in for the host: Minecraft.
package net.minecraft.util;

import java.util.List;
import java.util.Random;

public class WeightedRandom {
    public static class Item {
        public final int itemWeight;

        public Item(int itemWeight) {
            this.itemWeight = itemWeight;
        }
    }

    public static <T extends Item> T getRandomItem(Random random, List<T> items) {
        int total = 0;
        for (T item : items) total += item.itemWeight;
        int pick = random.nextInt(total);
        for (T item : items) {
            pick -= item.itemWeight;
            if (pick < 0) return item;
        }
        return null;
    }
}
