// Stand-in for the host: Minecraft.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

public class NetHandlerPlayServer {
    public final EntityPlayerMP player;

    public NetHandlerPlayServer(EntityPlayerMP player) {
        this.player = player;
    }

    public void setPlayerLocation(double x, double y, double z, float yaw, float pitch) {
        // Moves the player at once; Minecraft also tells the client and awaits its confirmation.
        player.setLocationAndAngles(x, y, z, yaw, pitch);
    }
}
