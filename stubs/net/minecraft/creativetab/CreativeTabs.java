// Stand-in for the host: Minecraft 1.12.2, plain, with only the members this mod calls.
package net.minecraft.creativetab;

public class CreativeTabs {
    public static final CreativeTabs MISC = new CreativeTabs();
}
