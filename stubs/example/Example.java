// Example run, part of the stand-in host: loads the mod, gives a player COTH III and ticks until the death timer counts.
package example;

import com.yourname.srpsusceptible.SrpSusceptible;
import com.yourname.srpsusceptible.SusceptibleCapability;
import com.yourname.srpsusceptible.SusceptibleData;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;

public class Example {
    public static void main(String[] args) throws Exception {
        Loader.load(SrpSusceptible.class);
        WorldServer world = new WorldServer(0);
        EntityPlayerMP player = new EntityPlayerMP(world, "Alex");
        new PlayerList().playerLoggedIn(player);
        player.addPotionEffect(new PotionEffect(Potion.getPotionFromResourceLocation("srparasites:coth"), 72000, 2, false, true));
        SusceptibleData data = player.getCapability(SusceptibleCapability.DATA_CAP, null);
        System.out.println("Alex has COTH III");
        for (int tick = 1; tick <= 2000; tick++) {
            world.tick();
            if (tick % 250 == 0) {
                System.out.println("tick " + tick + ": death timer " + (data.deathTimerStarted ? "armed" : "not armed")
                        + ", progress " + data.progress0to100 + "%");
            }
        }
    }
}
