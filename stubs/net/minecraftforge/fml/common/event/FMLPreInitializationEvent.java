// Stand-in for the host: Forge.
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent {
}
