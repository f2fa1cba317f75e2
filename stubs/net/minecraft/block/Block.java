// Stand-in for the host: Minecraft.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
    protected final BlockStateContainer blockState;
    private final Material material;
    private IBlockState defaultState;

    public Block(Material material) {
        this.material = material;
        blockState = createBlockState();
        defaultState = blockState.getBaseState();
    }

    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this);
    }

    public Material getMaterial(IBlockState state) {
        return material;
    }

    // Mining, names and tabs belong to the game's interface, which is not rebuilt.
    public Block setHardness(float hardness) { return this; }
    /**
     * The value is dropped here, as by the other setters near it; Minecraft's Block stores it.
     */
    public Block setResistance(float resistance) { return this; }
    public void setHarvestLevel(String toolClass, int level) { }
    /**
     * The flag is ignored here, so nothing marks the block for random ticks; Minecraft stores it
     * and then calls updateTick at random.
     */
    public Block setTickRandomly(boolean tickRandomly) { return this; }
    public Block setUnlocalizedName(String name) { return this; }
    public Block setCreativeTab(CreativeTabs tab) { return this; }

    protected final void setDefaultState(IBlockState state) {
        defaultState = state;
    }

    public final IBlockState getDefaultState() {
        return defaultState;
    }

    public IBlockState getStateFromMeta(int meta) {
        return getDefaultState();
    }

    public int getMetaFromState(IBlockState state) {
        return 0;
    }

    public void neighborChanged(IBlockState state, World world, BlockPos pos, Block blockIn, BlockPos fromPos) {
    }

    public void updateTick(World world, BlockPos pos, IBlockState state, Random rand) {
    }

    public int getWeakPower(IBlockState state, World world, BlockPos pos, EnumFacing side) {
        return 0;
    }
}
