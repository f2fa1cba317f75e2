// Stand-in for the host: Minecraft.
package net.minecraft.entity;

import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity {
    private static int nextEntityID;

    public World world;
    public double posX, posY, posZ;
    public double motionX, motionZ;
    public float rotationYaw, rotationPitch;
    public boolean isDead;
    public int ticksExisted;
    public float width = 0.6F, height = 1.8F;
    protected UUID entityUniqueID = UUID.randomUUID();
    private int entityId = nextEntityID++;
    private String customNameTag = "";
    private final Map<ResourceLocation, ICapabilitySerializable<?>> capabilities;

    public Entity(World world) {
        this.world = world;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = event.getCapabilities();
    }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        for (ICapabilitySerializable<?> provider : capabilities.values()) {
            T found = provider.getCapability(capability, facing);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Saves only the capabilities under ForgeCaps; Minecraft's Entity also writes position,
     * motion, rotation and UUID.
     */
    public NBTTagCompound writeToNBT(NBTTagCompound compound) {
        NBTTagCompound caps = new NBTTagCompound();
        capabilities.forEach((key, provider) -> caps.setTag(key.toString(), provider.serializeNBT()));
        compound.setTag("ForgeCaps", caps);
        return compound;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void readFromNBT(NBTTagCompound compound) {
        // Reads back only the capabilities, unlike Minecraft, which also restores position,
        // motion, rotation and UUID.
        NBTTagCompound caps = compound.getCompoundTag("ForgeCaps");
        capabilities.forEach((key, provider) -> ((ICapabilitySerializable) provider).deserializeNBT(caps.getCompoundTag(key.toString())));
    }

    public void onUpdate() {
        ticksExisted++;
    }

    public boolean attackEntityFrom(DamageSource source, float amount) {
        return false;
    }

    public void setDead() {
        isDead = true;
    }

    public int getEntityId() { return entityId; }
    public void setEntityId(int id) { entityId = id; }
    public UUID getUniqueID() { return entityUniqueID; }
    public String getCustomNameTag() { return customNameTag; }
    public void setCustomNameTag(String name) { customNameTag = name; }

    public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch) {
        posX = x;
        posY = y;
        posZ = z;
        rotationYaw = yaw;
        rotationPitch = pitch;
    }

    public AxisAlignedBB getEntityBoundingBox() {
        // Made fresh from position and size on each call; Minecraft keeps a stored box that
        // setPosition moves.
        return new AxisAlignedBB(posX - width / 2, posY, posZ - width / 2, posX + width / 2, posY + height, posZ + width / 2);
    }

    public boolean isCreatureType(EnumCreatureType type, boolean forSpawnCount) {
        return type.getCreatureClass().isAssignableFrom(getClass());
    }
}
