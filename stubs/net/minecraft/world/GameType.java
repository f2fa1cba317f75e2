// Stand-in for the host: Minecraft.
package net.minecraft.world;

public enum GameType { SURVIVAL, SPECTATOR }
