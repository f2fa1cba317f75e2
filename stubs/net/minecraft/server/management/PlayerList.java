// Stand-in for the host: Minecraft.
package net.minecraft.server.management;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerRespawnEvent;

public class PlayerList {
    public void playerLoggedIn(EntityPlayerMP player) {
        player.world.spawnEntity(player);
        MinecraftForge.EVENT_BUS.post(new PlayerLoggedInEvent(player));
    }

    public EntityPlayerMP recreatePlayerEntity(EntityPlayerMP old, WorldServer world, boolean conqueredEnd) {
        old.world.loadedEntityList.remove(old);
        // Only the name and entity ID carry over; Minecraft's version copies more, such as the
        // whole player after leaving the End.
        EntityPlayerMP player = new EntityPlayerMP(world, old.getName());
        player.setEntityId(old.getEntityId());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, !conqueredEnd));
        world.spawnEntity(player);
        MinecraftForge.EVENT_BUS.post(new PlayerRespawnEvent(player));
        return player;
    }
}
