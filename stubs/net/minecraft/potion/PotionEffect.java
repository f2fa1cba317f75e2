// Stand-in for the host: Minecraft.
package net.minecraft.potion;

public class PotionEffect {
    private final Potion potion;
    private int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean showParticles;

    public PotionEffect(Potion potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
    }

    public boolean onUpdate() {
        // Only counts down; Minecraft's version also applies the effect, such as wither damage, on
        // its ticks.
        return --duration > 0;
    }

    public Potion getPotion() { return potion; }
    public int getDuration() { return duration; }
    public int getAmplifier() { return amplifier; }
}
