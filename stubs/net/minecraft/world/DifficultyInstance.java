// Stand-in for the host: Minecraft.
package net.minecraft.world;

public class DifficultyInstance {
}
