// Stand-in for the host: Minecraft.
package net.minecraft.entity;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    private final PathNavigate navigator = new PathNavigate();
    private EntityLivingBase attackTarget;
    private boolean persistenceRequired;

    public EntityLiving(World world) {
        super(world);
    }

    public EntityLivingBase getAttackTarget() { return attackTarget; }
    public void setAttackTarget(EntityLivingBase target) { attackTarget = target; }
    public PathNavigate getNavigator() { return navigator; }
    public void enablePersistence() { persistenceRequired = true; }
    public boolean isNoDespawnRequired() { return persistenceRequired; }

    public IEntityLivingData onInitialSpawn(DifficultyInstance difficulty, IEntityLivingData livingdata) {
        return livingdata;
    }

    public boolean getCanSpawnHere() {
        // Checks only that the block below is solid; in Minecraft, monsters also weigh light
        // level.
        return world.getBlockState(new BlockPos(posX, posY, posZ).down()).getMaterial().isSolid();
    }

    public static EntityEquipmentSlot getSlotForItemStack(ItemStack stack) {
        EntityEquipmentSlot slot = stack.getItem().getEquipmentSlot(stack);
        return slot != null ? slot : EntityEquipmentSlot.MAINHAND;
    }
}
