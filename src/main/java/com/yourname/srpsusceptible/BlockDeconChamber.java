/*
 * A redstone-driven decontamination block: while powered it sprays particles and removes low-level
 * coth from living entities in the three blocks beneath it. neighborChanged copies the redstone
 * input into the POWERED state and schedules the first update when power arrives; updateTick then
 * reschedules itself every 10 ticks until it finds the state unpowered. The power flag is stored
 * as metadata bit 0.
 */
package com.yourname.srpsusceptible;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class BlockDeconChamber extends Block {

    public static final PropertyBool POWERED = PropertyBool.create("powered");

    public BlockDeconChamber() {
        super(Material.IRON);
        setHardness(5.0F);
        setResistance(10.0F);
        setHarvestLevel("pickaxe", 1);
        setDefaultState(blockState.getBaseState().withProperty(POWERED, Boolean.FALSE));
        // Driven by scheduled updates instead of random ticks.
        setTickRandomly(false);
    }

    @Override
    public void neighborChanged(IBlockState state, World world, BlockPos pos, Block blockIn, BlockPos fromPos) {
        boolean powered = world.isBlockPowered(pos);
        boolean was = state.getValue(POWERED);
        if (powered != was) {
            // Flag 2 sends the change to clients without notifying neighbours; an update is only
            // scheduled on the rising edge, so the running loop is not duplicated.
            world.setBlockState(pos, state.withProperty(POWERED, powered), 2);
            if (powered) {
                world.scheduleUpdate(pos, this, 1);
            }
        }
    }

    @Override
    public void updateTick(World world, BlockPos pos, IBlockState state, Random rand) {
        // An unpowered state ends the self-rescheduling loop.
        if (!state.getValue(POWERED)) return;

        if (!world.isRemote && world instanceof WorldServer) {
            WorldServer ws = (WorldServer) world;
            double x0 = pos.getX() + 0.5D;
            double y0 = pos.getY() - 0.05D;
            double z0 = pos.getZ() + 0.5D;

            ws.spawnParticle(EnumParticleTypes.WATER_DROP, x0, y0, z0, 6, 0.18D, 0.02D, 0.18D, 0.0D);
            ws.spawnParticle(EnumParticleTypes.WATER_SPLASH, x0, pos.getY() - 1.2D, z0, 2, 0.25D, 0.10D, 0.25D, 0.0D);
        }

        // Covers the three blocks directly below, widened by 0.1 on every side.
        AxisAlignedBB box = new AxisAlignedBB(
                pos.getX(), pos.getY() - 3.0D, pos.getZ(),
                pos.getX() + 1.0D, pos.getY(), pos.getZ() + 1.0D
        ).grow(0.10D, 0.10D, 0.10D);

        List<EntityLivingBase> list = world.getEntitiesWithinAABB(EntityLivingBase.class, box);
        Potion coth = Potion.getPotionFromResourceLocation("srparasites:coth");
        if (coth != null) {
            for (EntityLivingBase ent : list) {
                // Entities whose feet are above the block's bottom plus 0.05 are skipped.
                if (ent.posY > pos.getY() + 0.05D) continue;
                if (!ent.isPotionActive(coth)) continue;
                int amp = ent.getActivePotionEffect(coth).getAmplifier();
                // Only amplifier 0 or 1 is cured; stronger coth is left alone. Players also get
                // their timer and symptoms cleared.
                if (amp <= 1) {
                    ent.removePotionEffect(coth);
                    if (ent instanceof EntityPlayer) {
                        EntityPlayer pl = (EntityPlayer) ent;
                        SusceptibleData data = pl.getCapability(SusceptibleCapability.DATA_CAP, null);
                        if (data != null) data.clearTimerOnly();
                        SusceptibleFX.clearSymptoms(pl);
                    }
                }
            }
        }

        // Repeats every 10 ticks while powered.
        world.scheduleUpdate(pos, this, 10);
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, POWERED);
    }

    @Override
    public IBlockState getStateFromMeta(int meta) {
        // Only bit 0 of the metadata is read; other bits are ignored.
        return getDefaultState().withProperty(POWERED, (meta & 1) == 1);
    }

    @Override
    public int getMetaFromState(IBlockState state) {
        return state.getValue(POWERED) ? 1 : 0;
    }
}
