// Stand-in for the host: Minecraft.
package net.minecraft.util;

public enum EnumParticleTypes { WATER_DROP, WATER_SPLASH, SPELL_MOB }
