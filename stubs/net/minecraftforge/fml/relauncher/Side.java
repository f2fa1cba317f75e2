// Stand-in for the host: Forge.
package net.minecraftforge.fml.relauncher;

public enum Side { CLIENT, SERVER }
