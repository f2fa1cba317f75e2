// Stand-in for the host: Minecraft.
package net.minecraft.client;

import net.minecraft.world.World;

/** The client: its world, when one is set, receives what the server sends to all. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public World world;

    public static Minecraft getMinecraft() {
        return INSTANCE;
    }

    /** Runs the task on the client thread, which here is the caller's. */
    public void addScheduledTask(Runnable task) {
        task.run();
    }
}
