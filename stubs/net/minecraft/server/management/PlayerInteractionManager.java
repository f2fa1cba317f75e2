// Stand-in for the host: Minecraft.
package net.minecraft.server.management;

import net.minecraft.world.GameType;

public class PlayerInteractionManager {
    /**
     * Minecraft starts this at NOT_SET.
     */
    private GameType gameType = GameType.SURVIVAL;

    public GameType getGameType() { return gameType; }
    public void setGameType(GameType type) { gameType = type; }
}
