// Stand-in for the host: Minecraft.
package net.minecraft.util;

public class SoundEvent {
    public final ResourceLocation soundName;

    public SoundEvent(ResourceLocation soundName) {
        this.soundName = soundName;
    }
}
