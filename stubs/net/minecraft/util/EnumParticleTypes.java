// Stand-in for the host: Minecraft 1.12.2, plain, with only the members this mod calls.
package net.minecraft.util;

public enum EnumParticleTypes { WATER_DROP, WATER_SPLASH, SPELL_MOB }
