/*
 * Static helpers for the infection's visible effects: they add an effect quietly, strip a fixed
 * list of seven symptom effects, and play a cough using the player hurt sound at volume 0.6.
 */
package com.yourname.srpsusceptible;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.SoundCategory;

/**
 * Symptom effects and the cough sound of the COTH III death timer.
 */
public class SusceptibleFX {

    private static final Potion[] SYMPTOMS = {
            MobEffects.NAUSEA, MobEffects.HUNGER, MobEffects.WEAKNESS, MobEffects.SLOWNESS,
            MobEffects.MINING_FATIGUE, MobEffects.WITHER, MobEffects.BLINDNESS
    };

    /** Ambient and without particles, like the COTH refresh. */
    public static void addHidden(EntityPlayer player, Potion potion, int duration, int amplifier) {
        // The two flags are ambient true and showParticles false.
        player.addPotionEffect(new PotionEffect(potion, duration, amplifier, true, false));
    }

    public static void clearSymptoms(EntityPlayer player) {
        // Only these seven are removed; other effects given through addHidden stay.
        for (Potion p : SYMPTOMS) player.removePotionEffect(p);
    }

    public static void coughSound(EntityPlayer player) {
        // A null player argument sends the sound to everyone nearby, the player included; the
        // pitch falls between 0.6 and 0.8.
        player.world.playSound(null, player.posX, player.posY, player.posZ, SoundEvents.ENTITY_PLAYER_HURT,
                SoundCategory.PLAYERS, 0.6F, 0.6F + player.world.rand.nextFloat() * 0.2F);
    }
}
