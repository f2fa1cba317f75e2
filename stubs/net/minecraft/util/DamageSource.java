// Stand-in for the host: Minecraft.
package net.minecraft.util;

public class DamageSource {
    /**
     * Lacks Minecraft's armor bypass.
     */
    public static final DamageSource OUT_OF_WORLD = new DamageSource("outOfWorld");

    public final String damageType;

    public DamageSource(String damageType) {
        this.damageType = damageType;
    }
}
