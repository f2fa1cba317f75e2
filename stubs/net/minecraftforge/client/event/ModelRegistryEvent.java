// Stand-in for the host: Forge 1.12.2, plain, with only the members this mod calls.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted on the client only: the stand-in server never posts it. */
public class ModelRegistryEvent extends Event {
}
