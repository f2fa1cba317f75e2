package com.yourname.srpsusceptible;

import java.util.UUID;

/**
 * Per-player state. Tick fields hold world total time, and -1 means no tick has been recorded yet.
 */
public class SusceptibleData {

    public long coth3ContinuousStartTick = -1L;
    public long lastSeenCoth3Tick = -1L;

    public boolean deathTimerStarted = false;

    /** 0..100 */
    public int progress0to100 = 0;

    /**
     * Counts ticks toward the next progress step and returns to 0 each time progress advances.
     */
    public int tickAccumulator = 0;

    /** Antibodies: remaining immunity ticks */
    public long immunityTicksRemaining = 0L;

    /** Hive protection: remaining protection ticks */
    public long hiveProtectionTicksRemaining = 0L;

    public boolean lastHadCoth = false;
    public int lastCothAmp = -1;

    /**
     * Neither saved nor cloned; it only suppresses duplicate sync packets.
     */
    public int lastSentProgress = -1;
    public boolean hasSerum = false;

    // =========================
    // Ghost Control
    // =========================
    /** True while the player is currently controlling a monster near corpse. */
    public boolean ghostActive = false;

    public boolean ghostLostControl = false;

    public boolean ghostPendingLink = false;

    /** Linked monster UUID; may be null. */
    public UUID ghostEntityId = null;

    /** Corpse position stored as BlockPos.toLong(). */
    public long ghostDeathPos = 0L;
    public int ghostDim = 0;

    public long ghostStartTick = 0L;

    public boolean ghostIgnoreNextDeath = false;

    /** Cooldown for re-mounting after losing control. */
    public int ghostRecontrolCooldown = 0;

    /** Internal scheduler for ghost spawn assist. */
    public int ghostSpawnAssistTick = 0;

    /**
     * Resets only the COTH III countdown. Immunity, hive protection, serum and ghost state are
     * left as they are.
     */
    public void clearTimerOnly() {
        coth3ContinuousStartTick = -1L;
        lastSeenCoth3Tick = -1L;
        deathTimerStarted = false;
        progress0to100 = 0;
        tickAccumulator = 0;
    }

    public void clearAllAndImmunize(long ticks) {
        clearTimerOnly();
        immunityTicksRemaining = ticks;
    }

    public boolean hasImmunity() {
        return immunityTicksRemaining > 0L;
    }

    public boolean hasHiveProtection() {
        return hiveProtectionTicksRemaining > 0L;
    }
}
