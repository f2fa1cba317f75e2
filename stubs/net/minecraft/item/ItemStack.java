// Stand-in for the host: Minecraft.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;
    private int count;
    private int itemDamage;

    public ItemStack(Item item) {
        this.item = item;
        this.count = item == null ? 0 : 1;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public Item getItem() {
        return item;
    }

    public int getItemDamage() {
        return itemDamage;
    }

    public void damageItem(int amount, EntityLivingBase entity) {
        // The entity is ignored; Minecraft skips creative players and lets Unbreaking cancel
        // damage.
        if (isEmpty() || item.getMaxDamage() <= 0) return;
        itemDamage += amount;
        if (itemDamage > item.getMaxDamage()) {
            count--;
            itemDamage = 0;
        }
    }
}
