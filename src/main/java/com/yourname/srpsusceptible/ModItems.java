/*
 * Defines the two head-slot masks as one nested Item subclass that differ only in durability, 60
 * for the filter mask and 200 for the respirator; each stacks to one and takes its registry and
 * unlocalized names from the mod id.
 */
package com.yourname.srpsusceptible;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * The masks, worn on the head. Each blocked COTH I costs 5 durability.
 */
public class ModItems {

    public static final Item FILTER_MASK = new ItemMask("filter_mask", 60);
    public static final Item RESPIRATOR_MASK = new ItemMask("respirator_mask", 200);

    public static class ItemMask extends Item {
        public ItemMask(String name, int durability) {
            setMaxStackSize(1);
            setMaxDamage(durability);
            setUnlocalizedName(SrpSusceptible.MODID + "." + name);
            setCreativeTab(CreativeTabs.MISC);
            setRegistryName(SrpSusceptible.MODID, name);
        }

        /**
         * Forge's EntityLiving.getSlotForItemStack consults this, so equipping by that lookup puts
         * a mask on the head.
         */
        @Override
        public EntityEquipmentSlot getEquipmentSlot(ItemStack stack) {
            return EntityEquipmentSlot.HEAD;
        }
    }
}
