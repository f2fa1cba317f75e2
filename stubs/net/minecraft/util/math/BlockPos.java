// Stand-in for the host: Minecraft.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class BlockPos {
    private final int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }

    public BlockPos down() {
        return offset(EnumFacing.DOWN);
    }

    public BlockPos offset(EnumFacing f) {
        return new BlockPos(x + f.x, y + f.y, z + f.z);
    }

    public long toLong() {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) y & 0xFFFL) << 26 | ((long) z & 0x3FFFFFFL);
    }

    public static BlockPos fromLong(long v) {
        return new BlockPos((int) (v >> 38), (int) (v << 26 >> 52), (int) (v << 38 >> 38));
    }

    @Override
    public boolean equals(Object o) {
        // Compares packed longs, so coordinates differing only outside the 26, 12 and 26 kept bits
        // match, unlike Minecraft, which compares each coordinate.
        return o instanceof BlockPos && ((BlockPos) o).toLong() == toLong();
    }

    @Override
    public int hashCode() {
        return Long.hashCode(toLong());
    }
}
