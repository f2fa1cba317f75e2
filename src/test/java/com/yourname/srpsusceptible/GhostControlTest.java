/*
 * Exercises the ghost mode that follows a death with COTH III. The respawned player becomes a
 * spectator over the death block, links to a nearby parasite body, loses the camera to it while it
 * has a target, and is pulled back by a tether. The ghost ends on timeout, when disabled, or when
 * the body dies, which also kills the player. Spawn assist is checked to bring one monster against
 * the body, under four blocking conditions.
 */
package com.yourname.srpsusceptible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.GameType;
import net.minecraft.world.WorldServer;
import org.junit.Before;
import org.junit.Test;
import srparasites.SrParasites.SimAdventurer;

public class GhostControlTest {
    private static final SrpSusceptibleConfig.GhostControl CFG = SrpSusceptibleConfig.GHOST_CONTROL;
    private WorldServer world;
    private SusceptibleData data;

    @Before
    public void setUp() throws Exception {
        world = TestHost.world();
        // The config objects are shared statics, so every public field is copied over from fresh
        // instances before each test, undoing changes earlier tests made.
        for (Object[] c : new Object[][]{{new SrpSusceptibleConfig.GhostControl(), CFG},
                {new SrpSusceptibleConfig.GhostSpawnAssist(), SrpSusceptibleConfig.GHOST_SPAWN_ASSIST}}) {
            for (Field f : c[0].getClass().getFields()) f.set(c[1], f.get(c[0]));
        }
        // The tests below expect each COTH III death to start a ghost with chance set to 1.
        CFG.chance = 1;
    }

    /** Joins, dies 5 ticks later with COTH at this amplifier on block (0, 64, 0), and respawns. */
    private EntityPlayerMP dieAndRespawn(int amp) {
        // Five ticks with COTH let the logic see the infection before the kill.
        EntityPlayerMP p = TestHost.join(world, "Ghost");
        p.setLocationAndAngles(0.5, 64, 0.5, 0, 0);
        TestHost.setCoth(p, amp, 72000);
        TestHost.tick(world, 5);
        p.attackEntityFrom(DamageSource.OUT_OF_WORLD, 9999);
        // false makes this the respawn after death rather than the return from the End; data is
        // re-read from the new entity.
        p = TestHost.PLAYERS.recreatePlayerEntity(p, world, false);
        data = TestHost.data(p);
        return p;
    }

    /**
     * A parasite body at y 64; its name tag is what the linking prefers when it matches the
     * player's name.
     */
    private SimAdventurer body(double x, String name) {
        SimAdventurer body = new SimAdventurer(world);
        body.setLocationAndAngles(x, 64, 0.5, 0, 0);
        body.setCustomNameTag(name);
        world.spawnEntity(body);
        return body;
    }

    @Test
    public void cothThreeDeathStartsAPendingGhostThatRespawnsAsSpectator() {
        // A death with COTH II starts no ghost.
        dieAndRespawn(1);
        assertFalse(data.ghostActive);
        EntityPlayerMP p = dieAndRespawn(2);
        assertTrue(data.ghostActive && data.ghostPendingLink);
        // The death position is stored as the packed long of block (0, 64, 0), and the player
        // reappears 0.2 above it at x 0.5.
        assertEquals(new BlockPos(0, 64, 0).toLong(), data.ghostDeathPos);
        assertEquals(world.getTotalWorldTime(), data.ghostStartTick);
        assertEquals(GameType.SPECTATOR, p.interactionManager.getGameType());
        assertEquals(64.2, p.posY, 1e-9);
        assertEquals(0.5, p.posX, 1e-9);

        // A copy rebuilt from the saved NBT logs in as a spectator again, so the ghost survives a
        // relog.
        EntityPlayerMP again = new EntityPlayerMP(world, "Ghost");
        again.readFromNBT(p.writeToNBT(new NBTTagCompound()));
        TestHost.PLAYERS.playerLoggedIn(again);
        assertEquals(GameType.SPECTATOR, again.interactionManager.getGameType());
    }

    @Test
    public void linksTheFirstBodyUnlessANearerOneHasThePlayersName() {
        dieAndRespawn(2);
        // With the player at x 0.5, the unnamed bodies are 6 and 1 blocks away; the body named
        // Ghost, 3 away, still wins.
        body(6.5, "");
        body(1.5, "");
        SimAdventurer named = body(3.5, "Ghost");
        TestHost.tick(world, 1);
        assertEquals(named.getUniqueID(), data.ghostEntityId);
        assertFalse(data.ghostPendingLink);
    }

    @Test
    public void noBodyInTheClampedRadiusEndsTheGhostAtTimeoutWithoutAKill() {
        EntityPlayerMP p = dieAndRespawn(2);
        // The link is still pending 160 ticks after respawn and ends on the 161st, leaving the
        // player alive in survival.
        TestHost.tick(world, 160);
        assertTrue(data.ghostPendingLink);
        TestHost.tick(world, 1);
        assertFalse(data.ghostActive);
        assertFalse(p.isDead);
        assertEquals(GameType.SURVIVAL, p.interactionManager.getGameType());

        // A linkRadius of 1 is raised by a clamp: a named body 20 away is ignored, but an unnamed
        // one 3.9 away links.
        CFG.linkRadius = 1;
        p = dieAndRespawn(2);
        body(20.5, "Ghost");
        TestHost.tick(world, 1);
        assertTrue(data.ghostPendingLink);
        body(4.4, "");
        TestHost.tick(world, 1);
        assertFalse(data.ghostPendingLink);
        // Disabling the feature mid-ghost ends it without a kill.
        CFG.enabled = false;
        TestHost.tick(world, 1);
        assertFalse(data.ghostActive || p.isDead);
        assertEquals(GameType.SURVIVAL, p.interactionManager.getGameType());
    }

    @Test
    public void losingTheBodyKillsThePlayerAndStartsNoGhost() {
        EntityPlayerMP p = dieAndRespawn(2);
        SimAdventurer body = body(2.5, "");
        TestHost.tick(world, 1);
        // COTH III is given back first, so the kill that follows the body's death would qualify,
        // yet it starts no new ghost.
        TestHost.setCoth(p, 2, 72000);
        body.attackEntityFrom(DamageSource.OUT_OF_WORLD, 9999);
        TestHost.tick(world, 1);
        assertTrue(p.isDead);
        assertEquals(GameType.SURVIVAL, p.interactionManager.getGameType());
        assertFalse(data.ghostActive || data.ghostIgnoreNextDeath);
    }

    @Test
    public void aTargetTakesTheCameraUntilCalmThenTheTetherPulls() {
        CFG.tetherRadius = 8;
        CFG.tetherPullPerTick = 1;
        EntityPlayerMP p = dieAndRespawn(2);
        SimAdventurer body = body(0.5, "");
        // While the body has a target, the player's camera is the body.
        body.setAttackTarget(p);
        TestHost.tick(world, 1);
        assertSame(body, p.getSpectatingEntity());
        body.setAttackTarget(null);
        // Once the target is cleared, control stays lost for 39 more ticks and returns on the
        // 40th.
        TestHost.tick(world, 39);
        assertTrue(data.ghostLostControl);
        TestHost.tick(world, 1);
        assertFalse(data.ghostLostControl);
        assertSame(p, p.getSpectatingEntity());

        // With radius 8 and a pull of 1, a player 12 blocks from the body moves to 11.5 in one
        // tick.
        p.setLocationAndAngles(12.5, 64.5, 0.5, 0, 0);
        TestHost.tick(world, 1);
        assertEquals(11.5, p.posX, 1e-9);
        // From 30 blocks away, five ticks end exactly on the radius edge at 8.5, not at 25.5, and
        // the body is sent toward that same x.
        p.setLocationAndAngles(30.5, 64.5, 0.5, 0, 0);
        TestHost.tick(world, 5);
        assertEquals(8.5, p.posX, 1e-9);
        assertEquals(8.5, body.getNavigator().targetX, 1e-9);
    }

    /** Monsters near the body after 80 ticks of spawn assist over a stone floor. */
    private List<EntityMob> assist(int maxNearby, EnumDifficulty difficulty, boolean doMobSpawning, int light) {
        world = new WorldServer(0);
        for (int x = -5; x <= 5; x++) {
            for (int z = -5; z <= 5; z++) world.setBlockState(new BlockPos(x, 63, z), Blocks.STONE.getDefaultState(), 2);
        }
        SrpSusceptibleConfig.GHOST_SPAWN_ASSIST.spawnRadius = 4;
        SrpSusceptibleConfig.GHOST_SPAWN_ASSIST.maxNearby = maxNearby;
        world.difficulty = difficulty;
        world.getGameRules().setOrCreateGameRule("doMobSpawning", String.valueOf(doMobSpawning));
        world.lightLevel = light;
        dieAndRespawn(2);
        body(0.5, "");
        TestHost.tick(world, 79);
        assertEquals(1, world.getEntitiesWithinAABB(EntityMob.class, new AxisAlignedBB(-9, 55, -9, 9, 73, 9)).size());
        TestHost.tick(world, 1);
        return world.getEntitiesWithinAABB(EntityMob.class, new AxisAlignedBB(-9, 55, -9, 9, 73, 9));
    }

    @Test
    public void spawnAssistBringsOnePersistentMonsterAgainstTheBody() {
        List<EntityMob> mobs = assist(10, EnumDifficulty.NORMAL, true, 0);
        assertEquals(2, mobs.size());
        EntityMob spawned = mobs.get(1);
        // The monster is from the vanilla namespace, does not despawn, and targets the body, which
        // is first in the list.
        assertEquals("minecraft", EntityList.getKey(spawned).toString().split(":")[0]);
        assertTrue(spawned.isNoDespawnRequired());
        assertSame(mobs.get(0), spawned.getAttackTarget());

        // Each of these blocks the spawn: maxNearby 0, peaceful difficulty, doMobSpawning off, and
        // light level 8.
        assertEquals(1, assist(0, EnumDifficulty.NORMAL, true, 0).size());
        assertEquals(1, assist(10, EnumDifficulty.PEACEFUL, true, 0).size());
        assertEquals(1, assist(10, EnumDifficulty.NORMAL, false, 0).size());
        assertEquals(1, assist(10, EnumDifficulty.NORMAL, true, 8).size());
    }
}
