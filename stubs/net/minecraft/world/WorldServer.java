// Stand-in for the host: Minecraft.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;

/** Its tick drives time, block updates and entities; particles are recorded. */
public class WorldServer extends World {
    public final List<EnumParticleTypes> spawnedParticles = new ArrayList<>();

    public WorldServer(int dimension) {
        super(dimension, false);
    }

    /**
     * Minecraft updates entities in a separate updateEntities call; here tick does that too.
     */
    public void tick() {
        totalWorldTime++;
        for (Object[] update : new ArrayList<>(scheduledUpdates)) {
            if ((long) update[2] > totalWorldTime) continue;
            scheduledUpdates.remove(update);
            BlockPos pos = (BlockPos) update[0];
            IBlockState state = getBlockState(pos);
            if (state.getBlock() == update[1]) ((Block) update[1]).updateTick(this, pos, state, rand);
        }
        for (Entity e : new ArrayList<>(loadedEntityList)) {
            if (!e.isDead) e.onUpdate();
        }
        loadedEntityList.removeIf(e -> e.isDead);
    }

    public void spawnParticle(EnumParticleTypes type, double x, double y, double z, int count,
                              double xOffset, double yOffset, double zOffset, double speed, int... args) {
        // Only records the type; Minecraft sends it to nearby players.
        spawnedParticles.add(type);
    }

    public Entity getEntityFromUuid(UUID id) {
        for (Entity e : loadedEntityList) if (e.getUniqueID().equals(id)) return e;
        return null;
    }
}
