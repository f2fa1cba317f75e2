// Stand-in for the host: Minecraft 1.12.2, plain, with only the members this mod calls.
package net.minecraft.entity;

public interface IEntityLivingData {
}
