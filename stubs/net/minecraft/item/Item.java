// Stand-in for the host: Minecraft.
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    private int maxDamage;

    // Stack sizes, names and tabs belong to the game's interface, which is not rebuilt.
    public Item setMaxStackSize(int size) { return this; }
    public Item setUnlocalizedName(String name) { return this; }
    public Item setCreativeTab(CreativeTabs tab) { return this; }

    public Item setMaxDamage(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public EntityEquipmentSlot getEquipmentSlot(ItemStack stack) {
        return null;
    }
}
