// Stand-in for the host: Minecraft.
package net.minecraft.client;

import net.minecraft.world.World;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public World world;

    public static Minecraft getMinecraft() {
        return INSTANCE;
    }

    public void addScheduledTask(Runnable task) {
        // Runs at once on any thread, where Minecraft queues a call made off its main thread.
        task.run();
    }
}
