// Stand-in for the srparasites mod: registers its COTH potion and its sim_adventurer, nothing more.
package srparasites;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class SrParasites {
    public static final Potion COTH = new Potion(true, 0x5E2A84) {}.setPotionName("effect.srparasites.coth").setRegistryName("srparasites", "coth");

    public static class SimAdventurer extends EntityMob {
        public SimAdventurer(World world) {
            super(world);
        }
    }

    public static void register() {
        ForgeRegistries.POTIONS.register(COTH);
        EntityList.register(new ResourceLocation("srparasites", "sim_adventurer"), SimAdventurer.class);
    }
}
