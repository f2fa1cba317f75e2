/*
 * Carries one entity's COTH III progress from server to client as an int entity id plus a single
 * byte. On arrival the handler moves the work to the client thread, looks the entity up in the
 * client world and copies the value into its player data. The empty constructor lets the network
 * layer build an instance before fromBytes fills it.
 */
package com.yourname.srpsusceptible;

import io.netty.buffer.ByteBuf;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Server to client: the COTH III progress (0..100) of the entity with this id.
 */
public class PacketSyncProgress implements IMessage {

    private int entityId;
    private int progress0to100;

    public PacketSyncProgress() {
    }

    public PacketSyncProgress(int entityId, int progress0to100) {
        this.entityId = entityId;
        this.progress0to100 = progress0to100;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        entityId = buf.readInt();
        // readByte is signed, from -128 to 127, so the 0..100 range survives the one-byte trip
        // unchanged.
        progress0to100 = buf.readByte();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(entityId);
        buf.writeByte(progress0to100);
    }

    public static class Handler implements IMessageHandler<PacketSyncProgress, IMessage> {
        @Override
        public IMessage onMessage(PacketSyncProgress message, MessageContext ctx) {
            Minecraft mc = Minecraft.getMinecraft();
            // The handler runs on the network thread, so world and entity access is deferred to
            // the client's main thread.
            mc.addScheduledTask(() -> {
                if (mc.world == null) return;
                Entity entity = mc.world.getEntityByID(message.entityId);
                // An entity that is not loaded on this client, or that has no player data, makes
                // the update drop silently.
                SusceptibleData data = entity == null ? null : entity.getCapability(SusceptibleCapability.DATA_CAP, null);
                if (data != null) data.progress0to100 = message.progress0to100;
            });
            // No reply packet is sent.
            return null;
        }
    }
}
