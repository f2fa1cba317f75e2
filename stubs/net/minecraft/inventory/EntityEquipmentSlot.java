// Stand-in for the host: Minecraft.
package net.minecraft.inventory;

public enum EntityEquipmentSlot { MAINHAND, HEAD }
