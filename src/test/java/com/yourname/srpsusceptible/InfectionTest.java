/*
 * Drives the COTH logic through world ticks. Holding COTH III arms a death timer whose progress
 * climbs to 100 and kills, and the symptoms scale with that progress. Falling below COTH III cures
 * the player and grants antibody immunity. Masks and hive protection block a fresh COTH I, serum
 * caps the level, and progress is synced to a client entity with the same id.
 */
package com.yourname.srpsusceptible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import org.junit.Before;
import org.junit.Test;

public class InfectionTest {
    private WorldServer world;
    private EntityPlayerMP player;
    private SusceptibleData data;

    @Before
    public void setUp() throws Exception {
        world = TestHost.world();
        player = TestHost.join(world, "Sam");
        data = TestHost.data(player);
    }

    /** A fresh player whose timer is armed at this progress, after one tick with COTH III. */
    private EntityPlayerMP armedAt(int progress) {
        EntityPlayerMP p = TestHost.join(world, "P" + progress);
        TestHost.setCoth(p, 2, 72000);
        SusceptibleData d = TestHost.data(p);
        d.deathTimerStarted = true;
        d.lastSeenCoth3Tick = 1;
        d.progress0to100 = progress;
        TestHost.tick(world, 1);
        return p;
    }

    @Test
    public void cothThreeHeldArmsTheTimerAndKills() {
        // Only 300 ticks of COTH are given, yet after arming its duration has been refreshed above
        // 70000.
        TestHost.setCoth(player, 2, 300);
        TestHost.tick(world, 700);
        assertFalse(data.deathTimerStarted);
        TestHost.tick(world, 1);
        // Arming happens on tick 701 at progress 1. From there, 5400 ticks give 55, which is 100
        // ticks per point, and the 9900th tick reaches 100 and kills.
        assertEquals(1, data.progress0to100);
        assertTrue(player.getActivePotionEffect(TestHost.coth()).getDuration() > 70000);
        TestHost.tick(world, 5400);
        assertEquals(55, data.progress0to100);
        assertTrue(player.isPotionActive(MobEffects.HUNGER));
        assertTrue(world.spawnedParticles.contains(EnumParticleTypes.WATER_DROP));
        assertTrue(world.spawnedParticles.contains(EnumParticleTypes.SPELL_MOB));
        assertFalse(world.playedSounds.isEmpty());
        TestHost.tick(world, 4499);
        assertFalse(player.isDead);
        TestHost.tick(world, 1);
        assertTrue(player.isDead);
        assertSame(ModDamageSources.COTH_SUCCUMB, player.getLastDamageSource());
    }

    @Test
    public void fallingBelowCothThreeCuresAndImmunizes() {
        TestHost.setCoth(player, 2, 72000);
        TestHost.tick(world, 701);
        // Nausea is added through addHidden, so the cure has to clear it.
        SusceptibleFX.addHidden(player, MobEffects.NAUSEA, 5000, 0);
        TestHost.setCoth(player, 1, 72000);
        // After arming, 700 ticks at COTH II cure on the 700th tick, and immunity starts at 48000.
        TestHost.tick(world, 699);
        assertTrue(data.deathTimerStarted);
        TestHost.tick(world, 1);
        assertFalse(data.deathTimerStarted);
        assertFalse(player.isPotionActive(MobEffects.NAUSEA));
        assertEquals(48000, player.getActivePotionEffect(ModPotions.ANTIBODIES).getDuration());
        data.hiveProtectionTicksRemaining = 100;
        // Immunity and hive protection both drop by one per tick: 10 ticks take 48000 to 47990 and
        // 100 to 90.
        TestHost.tick(world, 10);
        assertEquals(47990, data.immunityTicksRemaining);
        assertEquals(90, data.hiveProtectionTicksRemaining);

        EntityPlayerMP other = TestHost.join(world, "Other");
        TestHost.setCoth(other, 2, 72000);
        TestHost.tick(world, 701);
        // Removing COTH entirely also clears the timer but grants no immunity.
        TestHost.setCoth(other, -1, 0);
        TestHost.tick(world, 1);
        assertFalse(TestHost.data(other).deathTimerStarted);
        assertFalse(TestHost.data(other).hasImmunity());
    }

    /** Puts on this item, if any, catches COTH I and tells whether it stays after a tick. */
    private boolean cothOneStays(EntityPlayerMP p, ItemStack worn) {
        if (worn != null) p.setItemStackToSlot(EntityLiving.getSlotForItemStack(worn), worn);
        TestHost.setCoth(p, 0, 600);
        TestHost.tick(world, 1);
        return p.isPotionActive(TestHost.coth());
    }

    @Test
    public void masksAndHiveProtectionStopAFreshCothOne() {
        ItemStack respirator = new ItemStack(ModItems.RESPIRATOR_MASK);
        ItemStack filter = new ItemStack(ModItems.FILTER_MASK);
        assertFalse(cothOneStays(player, respirator));
        assertFalse(cothOneStays(player, filter));
        assertEquals(5, respirator.getItemDamage());
        assertEquals(5, filter.getItemDamage());
        player.setItemStackToSlot(EntityEquipmentSlot.HEAD, ItemStack.EMPTY);
        data.hiveProtectionTicksRemaining = 100;
        assertFalse(cothOneStays(player, null));
        data.hiveProtectionTicksRemaining = 0;
        assertTrue(cothOneStays(player, null));
    }

    @Test
    public void serumCapsCothThreeAndClearsTheTimer() {
        TestHost.setCoth(player, 2, 72000);
        TestHost.tick(world, 701);
        data.hasSerum = true;
        TestHost.tick(world, 1);
        // One tick after hasSerum is set, COTH III is lowered to amplifier 1 and the timer is
        // cleared.
        assertEquals(1, player.getActivePotionEffect(TestHost.coth()).getAmplifier());
        assertFalse(data.deathTimerStarted);
        player.removePotionEffect(ModPotions.SERUM);
        // The serum effect comes back one tick after removal, because hasSerum drives it.
        TestHost.tick(world, 1);
        assertTrue(player.isPotionActive(ModPotions.SERUM));
    }

    @Test
    public void progressReachesTheClientEntityWithThatId() {
        // A client-side world holds a mirror entity with the server player's id, so the packet
        // handler finds it.
        World client = new World(0, true);
        EntityPlayer mirror = new EntityPlayer(client, "Sam");
        mirror.setEntityId(player.getEntityId());
        client.spawnEntity(mirror);
        Minecraft.getMinecraft().world = client;
        try {
            data.deathTimerStarted = true;
            data.lastSeenCoth3Tick = 1;
            data.progress0to100 = 42;
            TestHost.setCoth(player, 2, 72000);
            TestHost.tick(world, 1);
            assertEquals(42, mirror.getCapability(SusceptibleCapability.DATA_CAP, null).progress0to100);
        } finally {
            Minecraft.getMinecraft().world = null;
        }
    }

    @Test
    public void armingGapsSymptomThresholdsAndMaskTiming() {
        TestHost.setCoth(player, 2, 72000);
        // 400 ticks of COTH III, then a single tick at COTH II, restart the count: 700 more ticks
        // are not enough, and the 701st arms.
        TestHost.tick(world, 400);
        TestHost.setCoth(player, 1, 72000);
        TestHost.tick(world, 1);
        TestHost.setCoth(player, 2, 72000);
        TestHost.tick(world, 700);
        assertFalse(data.deathTimerStarted);
        TestHost.tick(world, 1);
        assertTrue(data.deathTimerStarted);

        // Hunger starts at 55 and not 54. At 55, weakness has amplifier 1; at 75, slowness has
        // amplifier 1 and mining fatigue amplifier 2. Blindness starts at 98.
        assertFalse(armedAt(54).isPotionActive(MobEffects.HUNGER));
        EntityPlayerMP p55 = armedAt(55);
        assertEquals(1, p55.getActivePotionEffect(MobEffects.WEAKNESS).getAmplifier());
        assertFalse(p55.isPotionActive(MobEffects.SLOWNESS));
        EntityPlayerMP p75 = armedAt(75);
        assertEquals(1, p75.getActivePotionEffect(MobEffects.SLOWNESS).getAmplifier());
        assertEquals(2, p75.getActivePotionEffect(MobEffects.MINING_FATIGUE).getAmplifier());
        assertFalse(armedAt(97).isPotionActive(MobEffects.BLINDNESS));
        assertTrue(armedAt(98).isPotionActive(MobEffects.BLINDNESS));

        EntityPlayerMP masked = TestHost.join(world, "Masked");
        TestHost.setCoth(masked, 1, 600);
        TestHost.tick(world, 1);
        assertTrue(cothOneStays(masked, new ItemStack(ModItems.RESPIRATOR_MASK)));
    }
}
