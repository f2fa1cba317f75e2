/*
 * Turns a qualifying player death into a spectator "ghost" that is bound to a nearby
 * sim_adventurer entity, and then runs that state on every server tick. onDeath arms the ghost in
 * the player's SusceptibleData capability only when the config is enabled, the chance roll passes
 * and coth is active at amplifier 2 or more; onRespawn and onLogin then put the player into
 * spectator mode. onPlayerTick first links to a body near the stored death position and gives up
 * after linkTimeoutTicks. After that, each tick it checks the body, runs spawn assist, drops
 * control while the body has a target, tethers the player and walks the body toward them. Losing
 * the body clears the state and kills the player, setting ghostIgnoreNextDeath so that this forced
 * death does not arm a new ghost.
 */
package com.yourname.srpsusceptible;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.WeightedRandom;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.GameType;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class AssimilationGhostControl {

    /**
     * Registry key a candidate body must have; tryLinkToSpawnedAdventurer compares it with
     * EntityList.getKey of each nearby entity.
     */
    private static final ResourceLocation SIM_ADVENTURER_ID = new ResourceLocation("srparasites", "sim_adventurer");

    // Cheap movement only
    private static final int FOLLOW_EVERY_TICKS = 5;
    /**
     * Navigator speed used when the follow step in onPlayerTick asks the body to walk to the
     * player.
     */
    private static final double FOLLOW_SPEED = 1.15;
    /**
     * Squared distance, so the body is only sent walking when the player is at least 2 blocks away
     * (the square root of 4).
     */
    private static final double FOLLOW_MIN_DIST2 = 4.0;

    /**
     * Pool for spawn assist when vanillaOnly is set; trySpawnOne picks one entry uniformly at
     * random.
     */
    private static final List<ResourceLocation> VANILLA_MONSTERS = Arrays.asList(
            new ResourceLocation("minecraft", "zombie"),
            new ResourceLocation("minecraft", "skeleton"),
            new ResourceLocation("minecraft", "spider"),
            new ResourceLocation("minecraft", "creeper")
    );

    /**
     * Arms ghost mode on a server player's death; every gate returns early and leaves the
     * capability untouched.
     */
    @SubscribeEvent
    public void onDeath(LivingDeathEvent e) {
        if (!(e.getEntityLiving() instanceof EntityPlayerMP)) return;
        EntityPlayerMP p = (EntityPlayerMP) e.getEntityLiving();
        if (p.world == null || p.world.isRemote) return;

        SusceptibleData data = p.getCapability(SusceptibleCapability.DATA_CAP, null);
        if (data == null) return;

        // Set just before onPlayerTick kills the player after the body is lost, so that death
        // consumes the flag here instead of starting a new ghost.
        if (data.ghostIgnoreNextDeath) {
            data.ghostIgnoreNextDeath = false;
            return;
        }

        SrpSusceptibleConfig.GhostControl cfg = SrpSusceptibleConfig.GHOST_CONTROL;
        if (cfg == null || !cfg.enabled) return;

        double chance = cfg.chance;
        if (chance <= 0) return;

        // A chance of 1 or more skips the roll; with 0.25 the ghost starts only when nextDouble()
        // returns a value below 0.25.
        if (chance < 1.0) {
            if (p.world.rand.nextDouble() >= chance) return;
        }

        Potion coth = Potion.getPotionFromResourceLocation("srparasites:coth");
        if (coth == null || !p.isPotionActive(coth)) return;
        PotionEffect pe = p.getActivePotionEffect(coth);
        // Amplifier 2 or higher is needed; levels 0 and 1 never start a ghost.
        if (pe == null || pe.getAmplifier() < 2) return;

        data.ghostActive = true;
        data.ghostLostControl = false;
        // Pending link with a null id makes onPlayerTick search for a body before doing anything
        // else; ghostStartTick below is the base for its link timeout.
        data.ghostPendingLink = true;
        data.ghostEntityId = null;
        // Packed into a long; onRespawn and tryLinkToSpawnedAdventurer unpack it with
        // BlockPos.fromLong.
        data.ghostDeathPos = new BlockPos(p.posX, p.posY, p.posZ).toLong();
        data.ghostDim = p.world.provider.getDimension();
        data.ghostStartTick = p.world.getTotalWorldTime();
        data.ghostRecontrolCooldown = 0;
        data.ghostSpawnAssistTick = 0;
    }

    /**
     * On respawn with an active ghost, switches to spectator, moves the player to the death block
     * (centred, 0.2 up) when they respawn in the ghost's dimension, and points the camera at the
     * player.
     */
    @SubscribeEvent
    public void onRespawn(PlayerEvent.PlayerRespawnEvent e) {
        if (!(e.player instanceof EntityPlayerMP)) return;
        EntityPlayerMP p = (EntityPlayerMP) e.player;
        if (p.world == null || p.world.isRemote) return;

        SusceptibleData data = p.getCapability(SusceptibleCapability.DATA_CAP, null);
        if (data == null || !data.ghostActive) return;

        try { p.interactionManager.setGameType(GameType.SPECTATOR); } catch (Throwable ignored) {}

        if (p.world.provider.getDimension() == data.ghostDim) {
            BlockPos bp = BlockPos.fromLong(data.ghostDeathPos);
            p.connection.setPlayerLocation(bp.getX() + 0.5, bp.getY() + 0.2, bp.getZ() + 0.5,
                    p.rotationYaw, p.rotationPitch);
        }

        try { p.setSpectatingEntity(p); } catch (Throwable ignored) {}
    }

    /**
     * Re-applies spectator mode on login while a ghost is active; the position is left as it is.
     */
    @SubscribeEvent
    public void onLogin(PlayerEvent.PlayerLoggedInEvent e) {
        if (!(e.player instanceof EntityPlayerMP)) return;
        EntityPlayerMP p = (EntityPlayerMP) e.player;
        if (p.world == null || p.world.isRemote) return;

        SusceptibleData data = p.getCapability(SusceptibleCapability.DATA_CAP, null);
        if (data == null || !data.ghostActive) return;

        try { p.interactionManager.setGameType(GameType.SPECTATOR); } catch (Throwable ignored) {}
    }

    /**
     * Drives an active ghost once per server tick; a pending link, a lost body or an aggro body
     * each end the tick early.
     */
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent e) {
        // Only the END phase is handled, so the logic runs once per player tick, not twice.
        if (e.phase != TickEvent.Phase.END) return;
        if (!(e.player instanceof EntityPlayerMP)) return;
        EntityPlayerMP p = (EntityPlayerMP) e.player;
        if (p.world == null || p.world.isRemote) return;

        SusceptibleData data = p.getCapability(SusceptibleCapability.DATA_CAP, null);
        if (data == null || !data.ghostActive) return;

        SrpSusceptibleConfig.GhostControl cfg = SrpSusceptibleConfig.GHOST_CONTROL;
        // Turning the feature off mid-ghost ends it without a kill and returns the player to
        // survival with their own camera.
        if (cfg == null || !cfg.enabled) {
            endGhostWithoutKill(data);
            try { p.setSpectatingEntity(p); } catch (Throwable ignored) {}
            try { p.interactionManager.setGameType(GameType.SURVIVAL); } catch (Throwable ignored) {}
            return;
        }

        if (p.interactionManager.getGameType() != GameType.SPECTATOR) {
            try { p.interactionManager.setGameType(GameType.SPECTATOR); } catch (Throwable ignored) {}
        }

        // In another dimension the tick does nothing, so the ghost state waits until the player is
        // back in ghostDim.
        if (p.world.provider.getDimension() != data.ghostDim) return;

        WorldServer ws = (WorldServer) p.world;

        // Pending high-priority link
        if (data.ghostPendingLink && data.ghostEntityId == null) {
            // One search per tick until a body is found; on success the rest of the tick proceeds
            // with it.
            if (tryLinkToSpawnedAdventurer(p, data, ws, cfg.linkRadius)) {
                data.ghostPendingLink = false;
            } else {
                long now = ws.getTotalWorldTime();
                // With ghostStartTick 1000 and linkTimeoutTicks 200, the search gives up at world
                // tick 1201 and the player returns to survival without being killed.
                if (now - data.ghostStartTick > cfg.linkTimeoutTicks) {
                    endGhostWithoutKill(data);
                    try { p.interactionManager.setGameType(GameType.SURVIVAL); } catch (Throwable ignored) {}
                }
                return;
            }
        }

        Entity controlled = null;
        // Resolved by UUID in this world each tick; null when that entity is absent or not loaded.
        if (data.ghostEntityId != null) controlled = ws.getEntityFromUuid(data.ghostEntityId);

        // The ignore flag must be set before the void damage so that onDeath skips this death;
        // 9999 damage of this source kills the player.
        if (controlled == null || controlled.isDead) {
            endGhostWithoutKill(data);
            data.ghostIgnoreNextDeath = true;

            try { p.setSpectatingEntity(p); } catch (Throwable ignored) {}
            try { p.interactionManager.setGameType(GameType.SURVIVAL); } catch (Throwable ignored) {}
            p.attackEntityFrom(DamageSource.OUT_OF_WORLD, 9999.0F);
            return;
        }

        // Spawn assist near controlled body (cheap, controlled)
        SrpSusceptibleConfig.GhostSpawnAssist scfg = SrpSusceptibleConfig.GHOST_SPAWN_ASSIST;
        if (scfg != null && scfg.enabled) {
            doSpawnAssist(ws, controlled, scfg, data);
        }

        // Lose control while the body has a target
        boolean aggro = false;
        // Either an attack target or a revenge target counts as aggro.
        if (controlled instanceof EntityLiving) {
            EntityLiving el = (EntityLiving) controlled;
            if (el.getAttackTarget() != null) aggro = true;
            if (el.getRevengeTarget() != null) aggro = true;
        }

        // Each aggro tick resets the full recapture cooldown and fixes the camera on the body,
        // then returns before the tether and follow steps.
        if (aggro) {
            data.ghostLostControl = true;
            data.ghostRecontrolCooldown = cfg.recaptureCooldownTicks;
            try {
                if (p.getSpectatingEntity() != controlled) p.setSpectatingEntity(controlled);
            } catch (Throwable ignored) {}
            return;
        } else {
            // Counts down once per calm tick; with recaptureCooldownTicks 40, ghostLostControl
            // turns false on the 40th calm tick after aggro ends.
            if (data.ghostRecontrolCooldown > 0) data.ghostRecontrolCooldown--;
            if (data.ghostRecontrolCooldown <= 0) data.ghostLostControl = false;
        }

        if (cfg.tetherEnabled) {
            applySoftTether(p, controlled, cfg.tetherRadius, cfg.tetherPullPerTick, cfg.tetherHardClamp);
        }

        try {
            // Gives the player their own view back after an aggro phase had switched it to the
            // body.
            if (p.getSpectatingEntity() != p) p.setSpectatingEntity(p);
        } catch (Throwable ignored) {}

        // Cheap follow
        if (controlled instanceof EntityLiving) {
            EntityLiving el = (EntityLiving) controlled;
            // Follow runs only on ticks where the player's ticksExisted is a multiple of 5, which
            // keeps pathfinding calls rare.
            if (p.ticksExisted % FOLLOW_EVERY_TICKS != 0) return;
            double dx = p.posX - el.posX;
            double dy = p.posY - el.posY;
            double dz = p.posZ - el.posZ;
            double d2 = dx*dx + dy*dy + dz*dz;
            if (d2 >= FOLLOW_MIN_DIST2) {
                el.getNavigator().tryMoveToXYZ(p.posX, p.posY, p.posZ, FOLLOW_SPEED);
            }
        }
    }

    // -------------------------------------------------------------------------
    // Spawn assist
    // -------------------------------------------------------------------------

    private static void doSpawnAssist(WorldServer ws, Entity anchor,
                                     SrpSusceptibleConfig.GhostSpawnAssist scfg,
                                     SusceptibleData data) {
        // No spawns while the doMobSpawning game rule is off or the difficulty is peaceful.
        if (ws == null || anchor == null) return;
        if (!ws.getGameRules().getBoolean("doMobSpawning")) return;
        if (ws.getDifficulty() == EnumDifficulty.PEACEFUL) return;

        // The per-ghost counter rises once per call, so with interval 100 spawning is tried on its
        // 100th, 200th, ... call; endGhostWithoutKill resets it.
        int interval = Math.max(5, scfg.intervalTicks);
        data.ghostSpawnAssistTick++;
        if (data.ghostSpawnAssistTick % interval != 0) return;

        // The radius is clamped to 4..64; a maxNearby of 0 stops all spawning, because any count
        // is at least 0.
        int r = Math.max(4, Math.min(64, scfg.spawnRadius));
        int maxNearby = Math.max(0, scfg.maxNearby);

        // Nearby monster count gate
        AxisAlignedBB nearbyBox = new AxisAlignedBB(
                anchor.posX - r, anchor.posY - r, anchor.posZ - r,
                anchor.posX + r, anchor.posY + r, anchor.posZ + r
        );
        // Counts monster-type living entities in a cube of side 2r centred on the body, which
        // includes the body if it is a monster itself.
        int nearby = ws.getEntitiesWithinAABB(EntityLiving.class, nearbyBox, ent ->
                ent != null && ent.isCreatureType(EnumCreatureType.MONSTER, false)
        ).size();

        if (nearby >= maxNearby) return;

        // Between 1 and 64 attempts; the loop breaks at the first success, so at most one mob
        // appears per interval.
        int attempts = Math.max(1, Math.min(64, scfg.attemptsPerInterval));
        for (int i = 0; i < attempts; i++) {
            EntityLiving spawned = trySpawnOne(ws, anchor, scfg, r);
            if (spawned == null) continue;

            if (scfg.makePersistent) {
                spawned.enablePersistence();
            }
            // When forceTargetCorpse is set, the new mob is aimed at the body.
            if (scfg.forceTargetCorpse && anchor instanceof EntityLivingBase) {
                spawned.setAttackTarget((EntityLivingBase) anchor);
            }

            // Only spawn one per interval
            break;
        }
    }

    /**
     * Tries one spawn near the anchor and returns the spawned mob, or null when the light, type or
     * placement checks reject the position.
     */
    private static EntityLiving trySpawnOne(WorldServer ws, Entity anchor,
                                           SrpSusceptibleConfig.GhostSpawnAssist scfg, int r) {
        // Find a candidate position near anchor.
        // Uniform offsets in [-r, r]. For example, r 16 gives 33 possible columns per axis.
        int x = (int)Math.floor(anchor.posX) + ws.rand.nextInt(r * 2 + 1) - r;
        int z = (int)Math.floor(anchor.posZ) + ws.rand.nextInt(r * 2 + 1) - r;
        // The vertical offset is in -4..4.
        int y = (int)Math.floor(anchor.posY) + ws.rand.nextInt(9) - 4;

        // The spawn block is the column's top solid or liquid block as the world reports it.
        BlockPos pos = ws.getTopSolidOrLiquidBlock(new BlockPos(x, y, z));

        if (scfg.requireLowLight) {
            // Rejects positions brighter than lightLevelMax.
            if (ws.getLightFromNeighbors(pos) > scfg.lightLevelMax) return null;
        }

        // Choose spawn id
        ResourceLocation id;
        if (scfg.vanillaOnly) {
            id = VANILLA_MONSTERS.get(ws.rand.nextInt(VANILLA_MONSTERS.size()));
        } else {
            // The biome's weighted monster list picks the type; an empty list or an unregistered
            // class gives up on this attempt.
            Biome b = ws.getBiome(pos);
            List<Biome.SpawnListEntry> list = b.getSpawnableList(EnumCreatureType.MONSTER);
            if (list == null || list.isEmpty()) return null;
            Biome.SpawnListEntry entry = WeightedRandom.getRandomItem(ws.rand, list);
            id = EntityList.getKey(entry.entityClass);
            if (id == null) return null;
        }

        Entity e = EntityList.createEntityByIDFromName(id, ws);
        if (!(e instanceof EntityLiving)) return null;
        EntityLiving mob = (EntityLiving) e;

        // Centred on the block with a random yaw.
        mob.setLocationAndAngles(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, ws.rand.nextFloat() * 360.0F, 0.0F);
        try {
            // Initial spawn setup runs before the placement checks; any exception from it is
            // swallowed and the checks still run.
            mob.onInitialSpawn(ws.getDifficultyForLocation(pos), null);
        } catch (Throwable ignored) {}

        // Spawn and collision checks (basic)
        if (!mob.getCanSpawnHere()) return null;
        // Rejects overlap with other entities, block collisions or any liquid inside the mob's
        // box; only a mob that passes all checks is spawned.
        if (!ws.checkNoEntityCollision(mob.getEntityBoundingBox())) return null;
        if (!ws.getCollisionBoxes(mob, mob.getEntityBoundingBox()).isEmpty()) return null;
        if (ws.containsAnyLiquid(mob.getEntityBoundingBox())) return null;

        ws.spawnEntity(mob);
        return mob;
    }

    // -------------------------------------------------------------------------
    // Tether
    // -------------------------------------------------------------------------

    private static void applySoftTether(EntityPlayerMP p, Entity anchor, double radius, double pullPerTick, double hardClamp) {
        // Pulls the player back toward the body when they are farther away than the radius; radii
        // of 0.1 or less turn the tether off.
        if (p == null || anchor == null) return;
        if (p.connection == null) return;
        if (radius <= 0.1) return;

        double ax = anchor.posX;
        // The pull centre is half a block above the body's feet.
        double ay = anchor.posY + 0.5;
        double az = anchor.posZ;

        double dx = p.posX - ax;
        double dy = p.posY - ay;
        double dz = p.posZ - az;
        double d2 = dx*dx + dy*dy + dz*dz;
        double r2 = radius * radius;
        if (d2 <= r2) return;

        double d = Math.sqrt(d2);
        if (d < 1e-6) return;

        // Beyond hardClamp the player is snapped onto the sphere edge along the same line: with
        // radius 8 and hardClamp 20, a player 25 away lands 8 from the centre.
        if (hardClamp > 0 && d > hardClamp) {
            double nx = dx / d;
            double ny = dy / d;
            double nz = dz / d;
            double tx = ax + nx * radius;
            double ty = ay + ny * radius;
            double tz = az + nz * radius;
            p.connection.setPlayerLocation(tx, ty, tz, p.rotationYaw, p.rotationPitch);
            return;
        }

        // Otherwise the player moves at most pullPerTick closer: with radius 8, distance 12 and
        // pullPerTick 1, they move 1 block; a pullPerTick of 0 or less closes the whole gap of 4
        // at once.
        double pull = d - radius;
        if (pullPerTick > 0 && pull > pullPerTick) pull = pullPerTick;

        double nx = dx / d;
        double ny = dy / d;
        double nz = dz / d;

        double tx = p.posX - nx * pull;
        double ty = p.posY - ny * pull;
        double tz = p.posZ - nz * pull;

        p.connection.setPlayerLocation(tx, ty, tz, p.rotationYaw, p.rotationPitch);
    }

    // -------------------------------------------------------------------------
    // Linking + bookkeeping
    // -------------------------------------------------------------------------

    private static boolean tryLinkToSpawnedAdventurer(EntityPlayerMP player, SusceptibleData data, WorldServer ws, int radius) {
        // Clamps the search to 4..64 blocks around the death block.
        if (radius < 4) radius = 4;
        if (radius > 64) radius = 64;

        BlockPos bp = BlockPos.fromLong(data.ghostDeathPos);
        // The upper bounds get +1 so that the box is symmetric around the death block itself.
        AxisAlignedBB box = new AxisAlignedBB(
                bp.getX() - radius,
                bp.getY() - radius,
                bp.getZ() - radius,
                bp.getX() + radius + 1,
                bp.getY() + radius + 1,
                bp.getZ() + radius + 1
        );

        List<Entity> list = ws.getEntitiesWithinAABB(Entity.class, box);

        Entity best = null;
        double bestD2 = Double.MAX_VALUE;

        for (Entity ent : list) {
            ResourceLocation key = EntityList.getKey(ent);
            if (key == null || !SIM_ADVENTURER_ID.equals(key)) continue;

            String name = ent.getCustomNameTag();
            // A match needs a non-empty custom name equal to the player's name.
            boolean nameMatches = (name != null && !name.isEmpty() && name.equals(player.getName()));

            double dx = ent.posX - (bp.getX() + 0.5);
            double dy = ent.posY - (bp.getY() + 0.5);
            double dz = ent.posZ - (bp.getZ() + 0.5);
            double d2 = dx * dx + dy * dy + dz * dz;

            // A name-matching entity replaces the current pick when it is closer; a non-matching
            // one is taken only while nothing is picked yet, so the order of the list matters: an
            // unnamed one at d2 9 seen first keeps a named one at d2 25 out.
            if (nameMatches) {
                if (d2 < bestD2) { best = ent; bestD2 = d2; }
            } else {
                if (best == null && d2 < bestD2) { best = ent; bestD2 = d2; }
            }
        }

        if (best != null) {
            // Stores the body's UUID, which onPlayerTick resolves on every following tick.
            data.ghostEntityId = best.getUniqueID();
            return true;
        }
        return false;
    }

    /**
     * Clears the ghost flags, link, cooldown and spawn counter; the death position, dimension,
     * start tick and ignore flag are kept, and the game mode and camera are left to the caller.
     */
    private static void endGhostWithoutKill(SusceptibleData data) {
        data.ghostActive = false;
        data.ghostLostControl = false;
        data.ghostPendingLink = false;
        data.ghostEntityId = null;
        data.ghostRecontrolCooldown = 0;
        data.ghostSpawnAssistTick = 0;
    }
}
