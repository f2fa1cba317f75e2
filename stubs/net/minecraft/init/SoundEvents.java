// Stand-in for the host: Minecraft.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
    public static final SoundEvent ENTITY_PLAYER_HURT = new SoundEvent(new ResourceLocation("entity.player.hurt"));
}
