// Stand-in for the host: Minecraft.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
    public final PlayerInteractionManager interactionManager = new PlayerInteractionManager();
    public final NetHandlerPlayServer connection = new NetHandlerPlayServer(this);
    private Entity spectatingEntity;

    public EntityPlayerMP(WorldServer world, String name) {
        super(world, name);
    }

    public Entity getSpectatingEntity() {
        return spectatingEntity == null ? this : spectatingEntity;
    }

    public void setSpectatingEntity(Entity entity) {
        // Only stores it; Minecraft also moves the player there and tells the client.
        spectatingEntity = entity;
    }
}
