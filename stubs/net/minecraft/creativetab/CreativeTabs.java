// Stand-in for the host: Minecraft.
package net.minecraft.creativetab;

public class CreativeTabs {
    public static final CreativeTabs MISC = new CreativeTabs();
}
