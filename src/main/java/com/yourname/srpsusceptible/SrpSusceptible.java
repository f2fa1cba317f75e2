/*
 * Mod entry point. preInit registers the player data capability, the packet channel and three
 * event listeners. The static Forge registry events then build the chamber block, its item form
 * together with the two masks, and the three effects, and on the client they bind an inventory
 * model to each item. registerItems reads deconChamber, which works because Forge fires the block
 * registry event before the item registry event.
 */
package com.yourname.srpsusceptible;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.potion.Potion;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The mod: registers the player data, the sync channel and the three handlers, then the chamber,
 * the masks and the effects.
 */
@Mod(modid = SrpSusceptible.MODID, name = "SRP Susceptible", version = "1.0", dependencies = "required-after:srparasites")
@Mod.EventBusSubscriber
public class SrpSusceptible {

    /**
     * Prefix for every registry name, unlocalized name, the packet channel and the damage source.
     */
    public static final String MODID = "srpsusceptible";

    /**
     * Null until registerBlocks runs; registerItems and the tests read it afterwards.
     */
    public static Block deconChamber;
    public static Item deconChamberItem;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        SusceptibleCapability.register();
        NetworkHandler.init();
        MinecraftForge.EVENT_BUS.register(new SusceptibleCapability());
        MinecraftForge.EVENT_BUS.register(new SusceptibleLogic());
        MinecraftForge.EVENT_BUS.register(new AssimilationGhostControl());
    }

    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        deconChamber = new BlockDeconChamber()
                .setUnlocalizedName(MODID + ".decon_chamber")
                .setCreativeTab(CreativeTabs.MISC)
                .setRegistryName(MODID, "decon_chamber");
        event.getRegistry().register(deconChamber);
    }

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        // The item form reuses the block's registry name, so both are
        // srpsusceptible:decon_chamber.
        deconChamberItem = new ItemBlock(deconChamber).setRegistryName(deconChamber.getRegistryName());
        event.getRegistry().registerAll(deconChamberItem, ModItems.FILTER_MASK, ModItems.RESPIRATOR_MASK);
    }

    @SubscribeEvent
    public static void registerPotions(RegistryEvent.Register<Potion> event) {
        event.getRegistry().registerAll(ModPotions.SERUM, ModPotions.ANTIBODIES, ModPotions.HIVE_PROTECTION);
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void registerModels(ModelRegistryEvent event) {
        // Each item gets one model at metadata 0, named by its registry name with the inventory
        // variant.
        for (Item item : new Item[]{deconChamberItem, ModItems.FILTER_MASK, ModItems.RESPIRATOR_MASK}) {
            ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation(item.getRegistryName(), "inventory"));
        }
    }
}
