/*
 * Opens one packet channel named by the mod id and binds the progress packet to discriminator 0,
 * handled only on the client.
 */
package com.yourname.srpsusceptible;

import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class NetworkHandler {

    public static final SimpleNetworkWrapper CHANNEL = new SimpleNetworkWrapper(SrpSusceptible.MODID);

    public static void init() {
        CHANNEL.registerMessage(PacketSyncProgress.Handler.class, PacketSyncProgress.class, 0, Side.CLIENT);
    }
}
