package com.yourname.srpsusceptible;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;

/** The host's part in the tests: the mod loaded by the stand-in loader, a world, a player. */
class TestHost {
    static final PlayerList PLAYERS = new PlayerList();

    static WorldServer world() throws Exception {
        Loader.load(SrpSusceptible.class);
        return new WorldServer(0);
    }

    static EntityPlayerMP join(WorldServer world, String name) {
        EntityPlayerMP player = new EntityPlayerMP(world, name);
        PLAYERS.playerLoggedIn(player);
        return player;
    }

    static SusceptibleData data(EntityPlayerMP player) {
        return player.getCapability(SusceptibleCapability.DATA_CAP, null);
    }

    static Potion coth() {
        return Potion.getPotionFromResourceLocation("srparasites:coth");
    }

    /** Replaces the player's COTH with this amplifier, or removes it when amp is below 0. */
    static void setCoth(EntityPlayerMP player, int amp, int duration) {
        player.removePotionEffect(coth());
        if (amp >= 0) player.addPotionEffect(new PotionEffect(coth(), duration, amp, false, true));
    }

    static void tick(WorldServer world, int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }
}
