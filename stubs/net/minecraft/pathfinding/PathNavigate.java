// Stand-in for the host: Minecraft.
package net.minecraft.pathfinding;

public class PathNavigate {
    public double targetX, targetY, targetZ, speed;

    public boolean tryMoveToXYZ(double x, double y, double z, double speed) {
        targetX = x;
        targetY = y;
        targetZ = z;
        this.speed = speed;
        // Always true; Minecraft fails when no path is found.
        return true;
    }
}
