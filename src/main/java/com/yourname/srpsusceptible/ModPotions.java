package com.yourname.srpsusceptible;

import net.minecraft.potion.Potion;

/**
 * The mod's beneficial effects. SusceptibleLogic shows them; the player data holds the real state.
 */
public class ModPotions {

    public static final Potion SERUM = create("serum", 0x7FD4FF);
    public static final Potion ANTIBODIES = create("antibodies", 0xE8E8A0);
    public static final Potion HIVE_PROTECTION = create("hive_protection", 0x9B59B6);

    private static Potion create(String name, int color) {
        return new Potion(false, color) {}
                .setPotionName("effect." + SrpSusceptible.MODID + "." + name)
                .setRegistryName(SrpSusceptible.MODID, name);
    }
}
