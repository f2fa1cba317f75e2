// Stand-in for the host: Minecraft.
package net.minecraft.potion;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion> {
    private String name = "";

    // Colours and good or bad show in the game's interface, which is not rebuilt.
    protected Potion(boolean isBadEffect, int liquidColor) {
    }

    public static Potion getPotionFromResourceLocation(String location) {
        return ForgeRegistries.POTIONS.getValue(new ResourceLocation(location));
    }

    public Potion setPotionName(String name) {
        this.name = name;
        return this;
    }

}
