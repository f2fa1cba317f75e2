// Stand-in for the host: Minecraft.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class EntityLivingBase extends Entity {
    private final Map<Potion, PotionEffect> activePotionsMap = new LinkedHashMap<>();
    private final Map<EntityEquipmentSlot, ItemStack> equipment = new EnumMap<>(EntityEquipmentSlot.class);
    private float health = 20.0F;
    private DamageSource lastDamageSource;
    private EntityLivingBase revengeTarget;

    public EntityLivingBase(World world) {
        super(world);
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        activePotionsMap.values().removeIf(effect -> !effect.onUpdate());
    }

    public boolean isPotionActive(Potion potion) {
        return activePotionsMap.containsKey(potion);
    }

    public PotionEffect getActivePotionEffect(Potion potion) {
        return activePotionsMap.get(potion);
    }

    /** A weaker effect, or a shorter one at the same amplifier, leaves the active one as it is. */
    public void addPotionEffect(PotionEffect effect) {
        PotionEffect old = activePotionsMap.get(effect.getPotion());
        if (old == null || effect.getAmplifier() > old.getAmplifier()
                || effect.getAmplifier() == old.getAmplifier() && effect.getDuration() > old.getDuration()) {
            activePotionsMap.put(effect.getPotion(), effect);
        }
    }

    public void removePotionEffect(Potion potion) {
        activePotionsMap.remove(potion);
    }

    public ItemStack getItemStackFromSlot(EntityEquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemStackToSlot(EntityEquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public float getHealth() { return health; }
    public DamageSource getLastDamageSource() { return lastDamageSource; }
    public EntityLivingBase getRevengeTarget() { return revengeTarget; }
    public void setRevengeTarget(EntityLivingBase target) { revengeTarget = target; }

    @Override
    public boolean attackEntityFrom(DamageSource source, float amount) {
        if (health <= 0.0F) return false;
        lastDamageSource = source;
        // Takes the whole amount at once, with no armour, hurt cooldown or attack and hurt events,
        // which Minecraft's version applies first.
        health -= amount;
        if (health <= 0.0F) {
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
            // The entity is removed at once whatever the death event says; in Minecraft a
            // cancelled death event keeps it alive.
            setDead();
        }
        return true;
    }
}
