package com.yourname.srpsusceptible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import org.junit.Test;

public class DeconChamberTest {

    /**
     * Centres the entity on the chamber's column at x 0.5, z 0.5 and gives it a long COTH at this
     * amplifier.
     */
    private static <T extends EntityLivingBase> T stand(WorldServer world, T entity, double y, int amp) {
        entity.setLocationAndAngles(0.5, y, 0.5, 0, 0);
        entity.addPotionEffect(new PotionEffect(TestHost.coth(), 72000, amp, false, true));
        world.spawnEntity(entity);
        return entity;
    }

    @Test
    public void poweredChamberCleansCothOneAndTwoBelowIt() throws Exception {
        WorldServer world = TestHost.world();
        Block chamber = SrpSusceptible.deconChamber;
        BlockPos pos = new BlockPos(0, 10, 0);
        world.setBlockState(pos, chamber.getDefaultState(), 3);
        EntityPlayerMP one = stand(world, new EntityPlayerMP(world, "One"), 7, 0);
        TestHost.data(one).deathTimerStarted = true;
        TestHost.data(one).lastSeenCoth3Tick = 1;
        EntityZombie two = stand(world, new EntityZombie(world), 8, 1);
        EntityPlayerMP three = stand(world, new EntityPlayerMP(world, "Three"), 9, 2);
        // At 10.08 the feet are inside the chamber's own block space, not below it, and this
        // zombie keeps COTH.
        EntityZombie above = stand(world, new EntityZombie(world), 10.08, 0);

        // The redstone block to the east flips POWERED in the same call, with no tick in between.
        world.setBlockState(pos.offset(EnumFacing.EAST), Blocks.REDSTONE_BLOCK.getDefaultState(), 3);
        assertTrue(world.getBlockState(pos).getValue(BlockDeconChamber.POWERED));
        TestHost.tick(world, 10);
        assertFalse(one.isPotionActive(TestHost.coth()) || two.isPotionActive(TestHost.coth()));
        assertFalse(TestHost.data(one).deathTimerStarted);
        assertTrue(three.isPotionActive(TestHost.coth()) && above.isPotionActive(TestHost.coth()));
        assertTrue(world.spawnedParticles.contains(EnumParticleTypes.WATER_SPLASH));

        world.setBlockState(pos.offset(EnumFacing.EAST), Blocks.AIR.getDefaultState(), 3);
        assertFalse(world.getBlockState(pos).getValue(BlockDeconChamber.POWERED));
        // COTH II is given again after power is cut; 30 ticks later it is still there.
        two.addPotionEffect(new PotionEffect(TestHost.coth(), 72000, 1, false, true));
        TestHost.tick(world, 30);
        assertTrue(two.isPotionActive(TestHost.coth()));

        // Metadata round-trips: 1 stays 1, and 0 reads as unpowered.
        assertEquals(1, chamber.getMetaFromState(chamber.getStateFromMeta(1)));
        assertFalse(chamber.getStateFromMeta(0).getValue(BlockDeconChamber.POWERED));
    }
}
