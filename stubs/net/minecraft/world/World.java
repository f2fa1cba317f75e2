// Stand-in for the host: Minecraft.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.google.common.base.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;

/** Light is one level everywhere; sounds are recorded, not played. */
public class World {
    public final boolean isRemote;
    public final WorldProvider provider;
    public final Random rand = new Random();
    public final List<Entity> loadedEntityList = new ArrayList<>();
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    public EnumDifficulty difficulty = EnumDifficulty.NORMAL;
    public int lightLevel = 15;
    protected final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    protected final List<Object[]> scheduledUpdates = new ArrayList<>();
    protected long totalWorldTime;
    private final GameRules gameRules = new GameRules();
    private final Biome biome = new Biome();

    public World(int dimension, boolean isRemote) {
        this.provider = new WorldProvider(dimension);
        this.isRemote = isRemote;
    }

    public long getTotalWorldTime() { return totalWorldTime; }
    public GameRules getGameRules() { return gameRules; }
    public EnumDifficulty getDifficulty() { return difficulty; }
    public DifficultyInstance getDifficultyForLocation(BlockPos pos) { return new DifficultyInstance(); }
    public int getLightFromNeighbors(BlockPos pos) { return lightLevel; }
    public Biome getBiome(BlockPos pos) { return biome; }

    public boolean spawnEntity(Entity entity) {
        return loadedEntityList.add(entity);
    }

    public Entity getEntityByID(int id) {
        for (Entity e : loadedEntityList) if (e.getEntityId() == id) return e;
        return null;
    }

    public <T extends Entity> List<T> getEntitiesWithinAABB(Class<? extends T> type, AxisAlignedBB box) {
        return getEntitiesWithinAABB(type, box, e -> true);
    }

    public <T extends Entity> List<T> getEntitiesWithinAABB(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : loadedEntityList) {
            if (type.isInstance(e) && e.getEntityBoundingBox().intersects(box) && filter.apply(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    public boolean checkNoEntityCollision(AxisAlignedBB box) {
        // Any live entity blocks here, where Minecraft counts only entities that prevent spawning.
        for (Entity e : loadedEntityList) if (!e.isDead && e.getEntityBoundingBox().intersects(box)) return false;
        return true;
    }

    public IBlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.getDefaultState());
    }

    public boolean setBlockState(BlockPos pos, IBlockState state, int flags) {
        if (state.getBlock() == Blocks.AIR) blocks.remove(pos);
        else blocks.put(pos, state);
        if ((flags & 1) != 0) {
            for (EnumFacing f : EnumFacing.values()) {
                IBlockState near = getBlockState(pos.offset(f));
                near.getBlock().neighborChanged(near, this, pos.offset(f), state.getBlock(), pos);
            }
        }
        // Always reports success, where Minecraft returns false for out-of-range positions or
        // unchanged states.
        return true;
    }

    public boolean isBlockPowered(BlockPos pos) {
        for (EnumFacing f : EnumFacing.values()) {
            IBlockState near = getBlockState(pos.offset(f));
            // Reads each neighbor's weak power only, where Minecraft reads power conducted through
            // neighboring normal cubes.
            if (near.getBlock().getWeakPower(near, this, pos.offset(f), f) > 0) return true;
        }
        return false;
    }

    public void scheduleUpdate(BlockPos pos, Block block, int delay) {
        scheduledUpdates.add(new Object[]{pos, block, totalWorldTime + delay});
    }

    public BlockPos getTopSolidOrLiquidBlock(BlockPos pos) {
        for (int y = 255; y >= 0; y--) {
            // Any stored block counts as the top, where Minecraft skips blocks such as leaves.
            if (blocks.containsKey(new BlockPos(pos.getX(), y, pos.getZ()))) return new BlockPos(pos.getX(), y + 1, pos.getZ());
        }
        return new BlockPos(pos.getX(), 0, pos.getZ());
    }

    public List<AxisAlignedBB> getCollisionBoxes(Entity entity, AxisAlignedBB box) {
        List<AxisAlignedBB> found = new ArrayList<>();
        blocks.forEach((pos, state) -> {
            // Every solid block counts as a full cube and entity boxes are left out, unlike
            // Minecraft's per-block shapes.
            if (state.getMaterial().isSolid() && new AxisAlignedBB(pos).intersects(box)) found.add(new AxisAlignedBB(pos));
        });
        return found;
    }

    public boolean containsAnyLiquid(AxisAlignedBB box) {
        for (Map.Entry<BlockPos, IBlockState> e : blocks.entrySet()) {
            if (e.getValue().getMaterial().isLiquid() && new AxisAlignedBB(e.getKey()).intersects(box)) return true;
        }
        return false;
    }

    public void playSound(EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        playedSounds.add(sound);
    }
}
