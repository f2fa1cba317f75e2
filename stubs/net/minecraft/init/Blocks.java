// Stand-in for the host: Minecraft.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Blocks {
    public static final Block AIR = new Block(Material.AIR);
    public static final Block STONE = new Block(Material.ROCK);
    public static final Block WATER = new Block(Material.WATER);
    public static final Block REDSTONE_BLOCK = new Block(Material.IRON) {
        @Override
        public int getWeakPower(IBlockState state, World world, BlockPos pos, EnumFacing side) {
            return 15;
        }
    };
}
