/*
 * Declares the mod's settings through Forge's annotation-based config for mod id srpsusceptible.
 * They are held as two groups, each a static final object whose public fields Forge fills from the
 * config file and writes back. The Range annotations bound what the file may hold, and each Name
 * sets the key users see. Callers read current values as plain fields of these shared instances,
 * so a changed field takes effect at the next read.
 */
package com.yourname.srpsusceptible;

import net.minecraftforge.common.config.Config;

@Config(modid = "srpsusceptible")
public class SrpSusceptibleConfig {

    @Config.Name("Ghost Control")
    @Config.Comment("Controls the Assimilated Adventurer spectator-control feature.")
    public static final GhostControl GHOST_CONTROL = new GhostControl();

    @Config.Name("Ghost Spawn Assist")
    @Config.Comment({
            "Optional: spawn enemies near the corpse while the player is in spectator ghost control.",
            "Useful because spectators do not trigger natural mob spawning/despawning."
    })
    public static final GhostSpawnAssist GHOST_SPAWN_ASSIST = new GhostSpawnAssist();

    /**
     * Tick settings here count game ticks, 20 per second at normal speed. The default link timeout
     * of 160 is therefore 8 seconds, and the re-control cooldown of 40 is 2 seconds.
     */
    public static class GhostControl {

        @Config.Name("Enabled")
        public boolean enabled = true;

        @Config.Name("Chance")
        @Config.RangeDouble(min = 0.0, max = 1.0)
        @Config.Comment({
                "Chance (0..1) that Ghost Control triggers when a player dies with COTH III.",
                "Default = 0.15 (15%)."
        })
        public double chance = 0.15;

        @Config.Name("Link Radius")
        @Config.RangeInt(min = 4, max = 64)
        public int linkRadius = 16;

        @Config.Name("Link Timeout Ticks")
        @Config.RangeInt(min = 20, max = 1200)
        public int linkTimeoutTicks = 160;

        @Config.Name("Re-control Cooldown Ticks")
        @Config.RangeInt(min = 0, max = 200)
        public int recaptureCooldownTicks = 40;

        @Config.Name("Tether Enabled")
        public boolean tetherEnabled = true;

        /**
         * The tether radius, pull and clamp are distances in blocks. Pull is per tick, so the
         * default 0.85 adds up to 17 blocks over one second.
         */
        @Config.Name("Tether Radius")
        @Config.RangeDouble(min = 2.0, max = 64.0)
        public double tetherRadius = 10.0;

        @Config.Name("Tether Pull Per Tick")
        @Config.RangeDouble(min = 0.05, max = 4.0)
        public double tetherPullPerTick = 0.85;

        @Config.Name("Tether Hard Clamp")
        @Config.RangeDouble(min = 5.0, max = 256.0)
        public double tetherHardClamp = 25.0;
    }

    public static class GhostSpawnAssist {

        @Config.Name("Enabled")
        public boolean enabled = true;

        /**
         * The default interval of 80 ticks is 4 seconds, and the range allows anything from a
         * quarter second to a minute.
         */
        @Config.Name("Interval Ticks")
        @Config.RangeInt(min = 5, max = 1200)
        public int intervalTicks = 80;

        @Config.Name("Spawn Radius")
        @Config.RangeInt(min = 4, max = 64)
        public int spawnRadius = 24;

        @Config.Name("Max Nearby")
        @Config.RangeInt(min = 0, max = 64)
        public int maxNearby = 10;

        @Config.Name("Attempts Per Interval")
        @Config.RangeInt(min = 1, max = 64)
        public int attemptsPerInterval = 8;

        @Config.Name("Require Low Light")
        public boolean requireLowLight = true;

        /**
         * Game light levels run from 0 to 15, which is why this range stops at 15.
         */
        @Config.Name("Light Level Max")
        @Config.RangeInt(min = 0, max = 15)
        public int lightLevelMax = 7;

        @Config.Name("Make Persistent")
        public boolean makePersistent = true;

        @Config.Name("Force Target Corpse")
        public boolean forceTargetCorpse = true;

        @Config.Name("Vanilla Monsters Only")
        public boolean vanillaOnly = false;
    }
}
