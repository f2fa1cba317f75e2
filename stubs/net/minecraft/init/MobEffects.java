// Stand-in for the host: Minecraft.
package net.minecraft.init;

import net.minecraft.potion.Potion;

public class MobEffects {
    public static final Potion SLOWNESS = new Potion(true, 5926017) {};
    public static final Potion MINING_FATIGUE = new Potion(true, 4866583) {};
    public static final Potion NAUSEA = new Potion(true, 5578058) {};
    public static final Potion BLINDNESS = new Potion(true, 2039587) {};
    public static final Potion HUNGER = new Potion(true, 5797459) {};
    public static final Potion WEAKNESS = new Potion(true, 4738376) {};
    public static final Potion WITHER = new Potion(true, 3484199) {};
}
