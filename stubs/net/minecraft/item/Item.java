// Stand-in for the host: Minecraft 1.12.2, plain, with only the members this mod calls.
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    private int maxStackSize = 64;
    private int maxDamage;
    private String unlocalizedName = "";
    private CreativeTabs tab;

    public Item setMaxStackSize(int size) {
        maxStackSize = size;
        return this;
    }

    public Item setMaxDamage(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public Item setUnlocalizedName(String name) {
        unlocalizedName = "item." + name;
        return this;
    }

    public Item setCreativeTab(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    /** The armour slot the stack is worn in, or null for none. */
    public EntityEquipmentSlot getEquipmentSlot(ItemStack stack) {
        return null;
    }
}
