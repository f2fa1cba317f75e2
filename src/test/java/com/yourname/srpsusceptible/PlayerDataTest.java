/*
 * Fills every public field of the player data with distinct values, then checks that an NBT save
 * and load keep them all. A death clone keeps only the ghost fields and hasSerum and resets the
 * infection state, a clone returning from the End keeps everything, and a null ghostEntityId loads
 * back as null.
 */
package com.yourname.srpsusceptible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;
import org.junit.Test;

public class PlayerDataTest {

    /** Every field but lastSentProgress holds the same value, or only those whose name starts so. */
    private static void assertKept(SusceptibleData from, SusceptibleData to, String prefix) throws Exception {
        for (Field f : SusceptibleData.class.getFields()) {
            if (f.getName().startsWith(prefix) && !f.getName().equals("lastSentProgress")) assertEquals(f.getName(), f.get(from), f.get(to));
        }
    }

    @Test
    public void savedWithThePlayerAndKeptByClones() throws Exception {
        WorldServer world = TestHost.world();
        EntityPlayerMP player = TestHost.join(world, "Kim");
        SusceptibleData d = TestHost.data(player);
        int n = 10;
        // Booleans become true and each int or long gets its own number counting up from 10, so a
        // value saved into the wrong field fails; ghostEntityId is the only non-primitive field
        // set.
        for (Field f : SusceptibleData.class.getFields()) {
            if (f.getType() == boolean.class) f.set(d, true);
            else if (f.getType() == int.class) f.set(d, n++);
            else if (f.getType() == long.class) f.set(d, (long) n++);
        }
        d.ghostEntityId = UUID.randomUUID();
        EntityPlayerMP loaded = new EntityPlayerMP(world, "Kim");
        loaded.readFromNBT(player.writeToNBT(new NBTTagCompound()));
        assertKept(d, TestHost.data(loaded), "");

        SusceptibleData dead = TestHost.data(TestHost.PLAYERS.recreatePlayerEntity(player, world, false));
        assertKept(d, dead, "ghost");
        assertKept(d, dead, "hasSerum");
        // The start tick resets to -1, not 0.
        assertEquals(-1L, dead.coth3ContinuousStartTick);
        assertFalse(dead.deathTimerStarted);
        // The four counters, which all began at 10 or more, sum to 0 after the death clone.
        assertEquals(0, dead.progress0to100 + dead.tickAccumulator + dead.immunityTicksRemaining + dead.hiveProtectionTicksRemaining);
        assertKept(d, TestHost.data(TestHost.PLAYERS.recreatePlayerEntity(player, world, true)), "");

        d.ghostEntityId = null;
        loaded = new EntityPlayerMP(world, "Kim");
        loaded.readFromNBT(player.writeToNBT(new NBTTagCompound()));
        assertNull(TestHost.data(loaded).ghostEntityId);
    }
}
