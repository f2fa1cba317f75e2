/*
 * Attaches one SusceptibleData record to each player entity through Forge's capability system and
 * keeps it across saves and respawns. register() has to run before DATA_CAP is used, because Forge
 * injects that field only after the capability is registered. attach() gives each new player a
 * Provider whose NBT round-trip delegates to Storage, so the key layout is defined in one place.
 * onClone then moves fields from the old player object to the new one, carrying more of them when
 * the copy was not caused by a death.
 */
package com.yourname.srpsusceptible;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class SusceptibleCapability {

    public static final ResourceLocation KEY = new ResourceLocation("srpsusceptible", "susceptible_data");

    @CapabilityInject(SusceptibleData.class)
    public static final Capability<SusceptibleData> DATA_CAP = null;

    public static void register() {
        CapabilityManager.INSTANCE.register(
                SusceptibleData.class,
                new Storage(),
                SusceptibleData::new
        );
    }

    private static class Storage implements Capability.IStorage<SusceptibleData> {
        @Override
        public NBTTagCompound writeNBT(Capability<SusceptibleData> cap, SusceptibleData data, EnumFacing side) {
            NBTTagCompound tag = new NBTTagCompound();

            tag.setLong("coth3Start", data.coth3ContinuousStartTick);
            tag.setLong("lastSeen3", data.lastSeenCoth3Tick);
            tag.setBoolean("deathStarted", data.deathTimerStarted);
            tag.setInteger("prog", data.progress0to100);
            tag.setInteger("acc", data.tickAccumulator);

            tag.setLong("immunity", data.immunityTicksRemaining);
            tag.setLong("hiveProt", data.hiveProtectionTicksRemaining);

            tag.setBoolean("lastHad", data.lastHadCoth);
            tag.setInteger("lastAmp", data.lastCothAmp);

            tag.setBoolean("serum", data.hasSerum);

            tag.setBoolean("ghostA", data.ghostActive);
            tag.setBoolean("ghostLC", data.ghostLostControl);
            tag.setBoolean("ghostP", data.ghostPendingLink);
            tag.setLong("ghostPos", data.ghostDeathPos);
            tag.setInteger("ghostDim", data.ghostDim);
            tag.setLong("ghostST", data.ghostStartTick);
            tag.setBoolean("ghostIGN", data.ghostIgnoreNextDeath);
            tag.setInteger("ghostCD", data.ghostRecontrolCooldown);
            tag.setInteger("ghostSAT", data.ghostSpawnAssistTick);

            if (data.ghostEntityId != null) {
                tag.setUniqueId("ghostId", data.ghostEntityId);
            }

            return tag;
        }

        @Override
        public void readNBT(Capability<SusceptibleData> cap, SusceptibleData data, EnumFacing side, NBTBase nbt) {
            // Non-compound input is ignored and leaves the record at its defaults. Keys missing
            // from the tag read back as 0 or false, not as the -1 that some fields start with.
            if (!(nbt instanceof NBTTagCompound)) return;
            NBTTagCompound tag = (NBTTagCompound) nbt;

            data.coth3ContinuousStartTick = tag.getLong("coth3Start");
            data.lastSeenCoth3Tick = tag.getLong("lastSeen3");
            data.deathTimerStarted = tag.getBoolean("deathStarted");
            data.progress0to100 = tag.getInteger("prog");
            data.tickAccumulator = tag.getInteger("acc");

            data.immunityTicksRemaining = tag.getLong("immunity");
            data.hiveProtectionTicksRemaining = tag.getLong("hiveProt");

            data.lastHadCoth = tag.getBoolean("lastHad");
            data.lastCothAmp = tag.getInteger("lastAmp");

            data.hasSerum = tag.getBoolean("serum");

            data.ghostActive = tag.getBoolean("ghostA");
            data.ghostLostControl = tag.getBoolean("ghostLC");
            data.ghostPendingLink = tag.getBoolean("ghostP");
            data.ghostDeathPos = tag.getLong("ghostPos");
            data.ghostDim = tag.getInteger("ghostDim");
            data.ghostStartTick = tag.getLong("ghostST");
            data.ghostIgnoreNextDeath = tag.getBoolean("ghostIGN");
            data.ghostRecontrolCooldown = tag.getInteger("ghostCD");
            data.ghostSpawnAssistTick = tag.getInteger("ghostSAT");

            // The linked UUID is written only when it is non-null, so it is read only if the tag
            // holds it. Any failure while reading leaves it null.
            try {
                if (tag.hasUniqueId("ghostId")) {
                    data.ghostEntityId = tag.getUniqueId("ghostId");
                }
            } catch (Throwable ignored) {
                data.ghostEntityId = null;
            }
        }
    }

    private static class Provider implements ICapabilitySerializable<NBTTagCompound> {
        /**
         * Each provider owns its own record, so every player gets a separate instance.
         */
        private final SusceptibleData data = new SusceptibleData();

        @Override
        public boolean hasCapability(Capability<?> cap, EnumFacing facing) {
            // The facing is ignored, so the same data is returned from every side.
            return cap == DATA_CAP;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T> T getCapability(Capability<T> cap, EnumFacing facing) {
            return cap == DATA_CAP ? (T) data : null;
        }

        @Override
        public NBTTagCompound serializeNBT() {
            // Serialization goes through the registered Storage, so both directions share the key
            // layout written above.
            return (NBTTagCompound) DATA_CAP.getStorage().writeNBT(DATA_CAP, data, null);
        }

        @Override
        public void deserializeNBT(NBTTagCompound nbt) {
            DATA_CAP.getStorage().readNBT(DATA_CAP, data, null, nbt);
        }
    }

    @SubscribeEvent
    public void attach(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof EntityPlayer) {
            event.addCapability(KEY, new Provider());
        }
    }

    @SubscribeEvent
    public void onClone(PlayerEvent.Clone event) {
        SusceptibleData oldD = event.getOriginal().getCapability(DATA_CAP, null);
        SusceptibleData newD = event.getEntityPlayer().getCapability(DATA_CAP, null);
        if (oldD == null || newD == null) return;

        // Serum and all ghost-control state carry over on every clone, including death.
        newD.hasSerum = oldD.hasSerum;

        newD.ghostActive = oldD.ghostActive;
        newD.ghostLostControl = oldD.ghostLostControl;
        newD.ghostPendingLink = oldD.ghostPendingLink;
        newD.ghostEntityId = oldD.ghostEntityId;
        newD.ghostDeathPos = oldD.ghostDeathPos;
        newD.ghostDim = oldD.ghostDim;
        newD.ghostStartTick = oldD.ghostStartTick;
        newD.ghostIgnoreNextDeath = oldD.ghostIgnoreNextDeath;
        newD.ghostRecontrolCooldown = oldD.ghostRecontrolCooldown;
        newD.ghostSpawnAssistTick = oldD.ghostSpawnAssistTick;

        // Without a death, the infection timer, immunity, hive protection and last-seen potion
        // state are copied unchanged. After a death, the timer is reset and both protections drop
        // to zero. lastHadCoth and lastCothAmp then keep the defaults of false and -1.
        if (!event.isWasDeath()) {
            newD.coth3ContinuousStartTick = oldD.coth3ContinuousStartTick;
            newD.lastSeenCoth3Tick = oldD.lastSeenCoth3Tick;
            newD.deathTimerStarted = oldD.deathTimerStarted;
            newD.progress0to100 = oldD.progress0to100;
            newD.tickAccumulator = oldD.tickAccumulator;

            newD.immunityTicksRemaining = oldD.immunityTicksRemaining;
            newD.hiveProtectionTicksRemaining = oldD.hiveProtectionTicksRemaining;

            newD.lastHadCoth = oldD.lastHadCoth;
            newD.lastCothAmp = oldD.lastCothAmp;
        } else {
            newD.clearTimerOnly();
            newD.immunityTicksRemaining = 0L;
            newD.hiveProtectionTicksRemaining = 0L;
        }
    }
}
