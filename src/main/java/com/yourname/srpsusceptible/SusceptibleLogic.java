/*
 * Runs an infection state machine for each player on the server once per tick, driven by the level
 * of the srparasites:coth potion. The method first keeps the serum effect present and counts down
 * antibody and hive-protection time. It then lets a mask or hive protection block a freshly gained
 * level-0 infection, and caps level III at II under serum or immunity. While unprotected, a steady
 * level III arms a timer whose progress rises to 100 with growing symptoms and then kills. A long
 * enough absence of level III instead cancels the timer and grants antibodies. Progress is pushed
 * to clients through syncProgressIfNeeded.
 */
package com.yourname.srpsusceptible;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class SusceptibleLogic {

    /**
     * Used only to turn three minutes of nausea into 3600 ticks.
     */
    private static final int TPS = 20;

    /**
     * 700 ticks is 35 seconds. Level III must hold that long unbroken to arm the timer, and once
     * armed, missing it that long cancels the timer. Cancelling grants 48000 ticks of antibodies,
     * which is 40 minutes.
     */
    private static final int ARM_AFTER_STABLE_COTH3_TICKS = 700;
    private static final int CANCEL_IF_MISSING_COTH3_TICKS = 700;
    private static final long ANTIBODY_AFTER_CANCEL_TICKS = 48000L;

    private static final int FILTER_MASK_BLOCK_COST = 5;
    private static final int RESPIRATOR_BLOCK_COST  = 5;

    /**
     * While armed at level III, progress rises by one every 100 ticks. Arming sets it to at least
     * 1, so reaching 100 takes 99 steps, 9900 ticks or 495 seconds.
     */
    private static final int STEP_TICKS = 100;

    private static final int COTH3_REFRESH_DURATION = 72000;

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase on the logical server proceeds, so each player is handled once per
        // tick.
        if (event.phase != TickEvent.Phase.END) return;

        EntityPlayer player = event.player;
        if (player.world.isRemote) return;

        final Potion coth = Potion.getPotionFromResourceLocation("srparasites:coth");
        // Nothing runs if the parasites potion is not registered.
        if (coth == null) return;

        SusceptibleData data = player.getCapability(SusceptibleCapability.DATA_CAP, null);
        if (data == null) return;

        long now = player.world.getTotalWorldTime();

        // The serum effect is re-added with the longest duration whenever it is absent, so the
        // flag and the visible effect stay together.
        if (data.hasSerum && !player.isPotionActive(ModPotions.SERUM)) {
            player.addPotionEffect(new PotionEffect(ModPotions.SERUM, Integer.MAX_VALUE, 0, true, true));
        }

        // Both countdowns run before any early return below, so they fall by one every tick. Every
        // 40 ticks the visible effect is reset to the remaining time, cast to int.
        if (data.immunityTicksRemaining > 0) {
            data.immunityTicksRemaining--;
            if (now % 40 == 0) {
                player.addPotionEffect(new PotionEffect(ModPotions.ANTIBODIES, (int) data.immunityTicksRemaining, 0, true, true));
            }
        }
        if (data.hiveProtectionTicksRemaining > 0) {
            data.hiveProtectionTicksRemaining--;
            if (now % 40 == 0) {
                player.addPotionEffect(new PotionEffect(ModPotions.HIVE_PROTECTION, (int) data.hiveProtectionTicksRemaining, 0, true, true));
            }
        }

        boolean hasCoth = player.isPotionActive(coth);
        int amp = hasCoth ? player.getActivePotionEffect(coth).getAmplifier() : -1;

        boolean partialImmune = data.hasSerum || data.hasImmunity();
        boolean hasCoth3Now = hasCoth && amp >= 2;

        // Level III is renewed to 72000 ticks once fewer than 200 remain, so it does not run out
        // on its own while the player lacks serum and immunity.
        if (!partialImmune && hasCoth3Now) {
            PotionEffect existing = player.getActivePotionEffect(coth);
            if (existing == null || existing.getDuration() < 200) {
                player.addPotionEffect(new PotionEffect(coth, COTH3_REFRESH_DURATION, 2, true, false));
            }
        }

        // Only the tick on which a fresh level-0 infection first appears can be blocked. The order
        // is respirator first, then filter mask, each costing 5 durability, then hive protection
        // at no cost. Each block clears the effect, marks the player uninfected and returns early.
        boolean gainedCoth0 = !data.lastHadCoth && hasCoth && amp == 0;

        ItemStack head = player.getItemStackFromSlot(EntityEquipmentSlot.HEAD);
        boolean wearingFilter = !head.isEmpty() && head.getItem() == ModItems.FILTER_MASK;
        boolean wearingResp   = !head.isEmpty() && head.getItem() == ModItems.RESPIRATOR_MASK;

        if (gainedCoth0) {
            if (wearingResp) {
                player.removePotionEffect(coth);
                head.damageItem(RESPIRATOR_BLOCK_COST, player);
                data.lastHadCoth = false;
                data.lastCothAmp = -1;
                syncProgressIfNeeded(player, data, 0);
                return;
            }
            if (wearingFilter) {
                player.removePotionEffect(coth);
                head.damageItem(FILTER_MASK_BLOCK_COST, player);
                data.lastHadCoth = false;
                data.lastCothAmp = -1;
                syncProgressIfNeeded(player, data, 0);
                return;
            }
            if (data.hasHiveProtection()) {
                player.removePotionEffect(coth);
                data.lastHadCoth = false;
                data.lastCothAmp = -1;
                syncProgressIfNeeded(player, data, 0);
                return;
            }
        }

        // Stored before the cap below changes amp, so lastCothAmp holds the level actually seen
        // this tick.
        data.lastHadCoth = hasCoth;
        data.lastCothAmp = amp;

        // Partial immunity caps COTH at level II
        if (hasCoth && partialImmune && amp >= 2) {
            // Level III is swapped for 200 ticks of level II. The locals are updated so the rest
            // of this tick treats the player as level II, which keeps the timer from advancing.
            player.removePotionEffect(coth);
            player.addPotionEffect(new PotionEffect(coth, 200, 1, true, false));
            amp = 1;
            hasCoth3Now = false;
        }

        // Serum, absence of the potion and immunity each stop the timer and report zero progress.
        // Serum clears a started timer even while the player is infected.
        if (data.hasSerum) {
            if (data.deathTimerStarted) {
                data.clearTimerOnly();
                SusceptibleFX.clearSymptoms(player);
            }
            syncProgressIfNeeded(player, data, 0);
            return;
        }

        if (!hasCoth) {
            if (data.deathTimerStarted || data.coth3ContinuousStartTick != -1L) {
                data.clearTimerOnly();
                SusceptibleFX.clearSymptoms(player);
            }
            syncProgressIfNeeded(player, data, 0);
            return;
        }

        if (data.hasImmunity()) {
            if (data.deathTimerStarted) {
                data.clearTimerOnly();
                SusceptibleFX.clearSymptoms(player);
            }
            syncProgressIfNeeded(player, data, 0);
            return;
        }

        // Before arming, coth3ContinuousStartTick marks the start of an unbroken run of level III,
        // and any tick without it resets the run. For example, level III from tick 1000 arms the
        // timer at tick 1700 with progress of at least 1.
        if (!data.deathTimerStarted) {
            if (hasCoth3Now) {
                if (data.coth3ContinuousStartTick < 0) data.coth3ContinuousStartTick = now;
                if (now - data.coth3ContinuousStartTick >= ARM_AFTER_STABLE_COTH3_TICKS) {
                    data.deathTimerStarted = true;
                    data.lastSeenCoth3Tick = now;
                    data.progress0to100 = Math.max(1, data.progress0to100);
                    data.tickAccumulator = 0;
                }
            } else {
                data.coth3ContinuousStartTick = -1L;
            }

            syncProgressIfNeeded(player, data, 0);
            return;
        }

        if (hasCoth3Now) {
            // lastSeenCoth3Tick records the latest tick at level III, and the cancel check below
            // measures the gap from it.
            data.lastSeenCoth3Tick = now;
            data.tickAccumulator++;
            if (data.tickAccumulator >= STEP_TICKS) {
                data.tickAccumulator = 0;
                if (data.progress0to100 < 100) data.progress0to100++;
            }

            int prog100 = data.progress0to100;
            double prog = prog100 / 100.0;

            syncProgressIfNeeded(player, data, prog100);

            if (prog >= 0.30 && now % 40 == 0) {
                SusceptibleFX.addHidden(player, MobEffects.NAUSEA, 40, 0);
            }

            // Tier becomes the amplifier for the symptom effects: progress 0.50 gives tier 1 and
            // 0.70 gives tier 2. Slowness is capped at amplifier 1.
            int tier = (prog < 0.34) ? 0 : (prog < 0.67) ? 1 : 2;

            if (prog >= 0.55) {
                SusceptibleFX.addHidden(player, MobEffects.HUNGER, 80, tier);
                SusceptibleFX.addHidden(player, MobEffects.WEAKNESS, 80, tier);
            }
            if (prog >= 0.65) {
                SusceptibleFX.addHidden(player, MobEffects.SLOWNESS, 80, Math.min(1, tier));
            }
            if (prog >= 0.75) {
                SusceptibleFX.addHidden(player, MobEffects.MINING_FATIGUE, 80, tier);
            }

            if (prog >= 0.90 && now % 100 == 0) {
                SusceptibleFX.addHidden(player, MobEffects.WITHER, 60, 0);
            }

            if (prog >= 0.98) {
                SusceptibleFX.addHidden(player, MobEffects.BLINDNESS, 40, 0);

                if (now % 40 == 0) {
                    SusceptibleFX.addHidden(player, MobEffects.NAUSEA, TPS * 60 * 3, 1);
                }
            }

            if (player.world instanceof WorldServer) {
                WorldServer ws = (WorldServer) player.world;

                if (prog >= 0.40) {
                    // This is horizontal speed squared. Motion of 0.1 on both axes gives 0.02,
                    // which does not count as fast. Fast players get single drips every 12 ticks
                    // instead of pairs every 6.
                    double move2 = player.motionX * player.motionX + player.motionZ * player.motionZ;
                    boolean fast = move2 > 0.02;

                    int interval = fast ? 12 : 6;
                    int count = fast ? 1 : 2;

                    if (now % interval == 0) {
                        ws.spawnParticle(EnumParticleTypes.WATER_DROP,
                                player.posX, player.posY + 1.55, player.posZ,
                                count, 0.12, 0.08, 0.12, 0.0);
                    }
                }

                if (prog >= 0.50) {
                    // At progress 0.80 a cough comes every 70 ticks, and from 0.90 every 40.
                    int coughEvery = prog >= 0.90 ? 40 : (prog >= 0.70 ? 70 : 100);
                    if (now % coughEvery == 0) {
                        ws.spawnParticle(EnumParticleTypes.SPELL_MOB,
                                player.posX, player.posY + 1.0, player.posZ,
                                8, 0.22, 0.28, 0.22, 0.0);

                        SusceptibleFX.coughSound(player);
                    }
                }
            }

            // Reaching 100 deals 9999 damage, repeated on every tick the player is still alive at
            // that progress.
            if (data.progress0to100 >= 100) {
                // kill
                player.attackEntityFrom(ModDamageSources.COTH_SUCCUMB, 9999f);
            }

        } else {
            // The timer is armed but level III is absent this tick. Progress and the accumulator
            // hold, so they resume if level III returns within 700 ticks; otherwise the timer is
            // cleared and antibodies are granted.
            syncProgressIfNeeded(player, data, data.progress0to100);

            if (data.lastSeenCoth3Tick > 0L && now - data.lastSeenCoth3Tick >= CANCEL_IF_MISSING_COTH3_TICKS) {
                data.clearAllAndImmunize(ANTIBODY_AFTER_CANCEL_TICKS);
                player.addPotionEffect(new PotionEffect(ModPotions.ANTIBODIES, (int) data.immunityTicksRemaining, 0, true, true));
                SusceptibleFX.clearSymptoms(player);
            }
        }
    }

    /**
     * Clamps the value to 0..100 and sends it, tagged with the player's entity id, to every client
     * rather than only this player. It sends whenever the value changed and also every 40 ticks as
     * a refresh. lastSentProgress starts at -1, outside that range, so the first call for a new
     * record always sends.
     */
    private static void syncProgressIfNeeded(EntityPlayer player, SusceptibleData data, int progress0to100) {
        if (!(player instanceof EntityPlayerMP)) return;

        if (progress0to100 < 0) progress0to100 = 0;
        if (progress0to100 > 100) progress0to100 = 100;

        long now = player.world.getTotalWorldTime();

        // Send on change, and periodically as a refresh
        if (data.lastSentProgress != progress0to100 || now % 40 == 0) {
            data.lastSentProgress = progress0to100;

            NetworkHandler.CHANNEL.sendToAll(new PacketSyncProgress(player.getEntityId(), progress0to100));
        }
    }
}
