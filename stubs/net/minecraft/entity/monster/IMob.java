// Stand-in for the host: Minecraft.
package net.minecraft.entity.monster;

public interface IMob {
}
