/*
 * Loads the mod and checks what its registry events produced: the chamber block and its item form
 * share one id, both masks and all three effects exist, and the capability is set up. The data is
 * attached to a joined player but not to a zombie.
 */
package com.yourname.srpsusceptible;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.Test;

public class StartTest {

    @Test
    public void loaderRegistersEverythingAndPlayersGetData() throws Exception {
        WorldServer world = TestHost.world();
        ResourceLocation chamber = new ResourceLocation("srpsusceptible:decon_chamber");
        assertTrue(ForgeRegistries.BLOCKS.getValue(chamber) instanceof BlockDeconChamber);
        assertTrue(((ItemBlock) ForgeRegistries.ITEMS.getValue(chamber)).getBlock() instanceof BlockDeconChamber);
        assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("srpsusceptible:filter_mask")));
        assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("srpsusceptible:respirator_mask")));
        for (String potion : new String[]{"serum", "antibodies", "hive_protection"}) {
            assertNotNull(potion, ForgeRegistries.POTIONS.getValue(new ResourceLocation("srpsusceptible", potion)));
        }
        assertNotNull(SusceptibleCapability.DATA_CAP);
        assertNotNull(TestHost.data(TestHost.join(world, "Alex")));
        // A zombie gets null for the capability.
        assertNull(new EntityZombie(world).getCapability(SusceptibleCapability.DATA_CAP, null));
    }
}
