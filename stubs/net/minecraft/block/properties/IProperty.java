// Stand-in for the host: Minecraft 1.12.2, plain, with only the members this mod calls.
package net.minecraft.block.properties;

public interface IProperty<T extends Comparable<T>> {
    String getName();
}
