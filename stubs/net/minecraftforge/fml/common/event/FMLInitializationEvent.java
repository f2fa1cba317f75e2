// Stand-in for the host: Forge 1.12.2, plain, with only the members this mod calls.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
