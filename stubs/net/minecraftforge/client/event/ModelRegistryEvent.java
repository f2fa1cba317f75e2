// Stand-in for the host: Forge.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted on the client only: the stand-in server never posts it. */
public class ModelRegistryEvent extends Event {
}
