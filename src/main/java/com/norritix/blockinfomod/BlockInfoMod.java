/*
 * Bootstraps the mod. The constructor attaches setup, creative-tab and config listeners to the mod
 * event bus, registers the client config spec, and hands the bus to ModItems. It also hooks
 * command registration onto Forge's game bus. After that, Forge drives the listeners: loading
 * ModConfigs.SPEC triggers onConfigLoad, building the creative tabs calls addCreative, and command
 * registration passes the dispatcher to ModCommands.
 */
package com.norritix.blockinfomod;

import com.norritix.blockinfomod.command.ModCommands;
import com.norritix.blockinfomod.config.ModConfigs;
import com.norritix.blockinfomod.item.ModItems;
import com.mojang.logging.LogUtils;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

/**
 * Block Info Mod - 主类
 */
@Mod(BlockInfoMod.MOD_ID)
public class BlockInfoMod {

    public static final String MOD_ID = "blockinfomod";
    public static final Logger LOGGER = LogUtils.getLogger();

    public BlockInfoMod() {
        // Listeners are attached here in the constructor so they are in place before the loader
        // posts setup, tab and config events on this bus.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::addCreative);
        modEventBus.addListener(this::clientSetup);

        // Registering the class object subscribes its static @SubscribeEvent methods, not instance
        // methods.
        modEventBus.register(ModConfigs.class);

        modEventBus.addListener(this::onConfigLoad);
        // config/blockinfomod-client.toml: Forge loads it and posts ModConfigEvent.Loading with this SPEC.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ModConfigs.SPEC);

        // ModItems receives the mod bus so its items are registered on it; the items are only read
        // later, in addCreative.
        ModItems.register(modEventBus);

        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.addListener(this::onRegisterCommands);
    }

    private void onConfigLoad(ModConfigEvent.Loading event) {
        // The reference comparison against ModConfigs.SPEC skips Loading events for any other
        // spec. updateFromSpec runs before the log line, so the values logged are the ones held
        // after it returns.
        if (event.getConfig().getSpec() == ModConfigs.SPEC) {
            ModConfigs.updateFromSpec();
            LOGGER.info("Block Info Mod config loaded!");
            LOGGER.info("HUDs: blockInfo={}, coords={}, minimap={}, light={}, " +
                    "weather={}, distance={}, saturation={}, extraBar={}",
                    ModConfigs.showBlockInfo,
                    ModConfigs.showCoords,
                    ModConfigs.showMinimap,
                    ModConfigs.showLightLevel,
                    ModConfigs.showWeather,
                    ModConfigs.showDistance,
                    ModConfigs.showHiddenSaturation,
                    ModConfigs.showExpBar);
        }
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("Block Info Mod initialized!");
        LOGGER.info("Features: Block info, Coords, Minimap, Light level, Weather, Distance, Saturation, Recipe viewer");
    }

    private void clientSetup(final FMLClientSetupEvent event) {
        // enqueueWork defers the lambda to the main thread instead of running it inside the
        // parallel setup dispatch.
        event.enqueueWork(() -> {
            LOGGER.info("Client setup complete - All HUD overlays registered");
        });
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // The tab key is compared by reference with CreativeModeTabs.f_256968_, and nothing is
        // added for any other tab. The five items go in this order, and each get() is made only
        // when the event fires, not in the constructor.
        if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.m_246326_(ModItems.RUBY.get());
            event.m_246326_(ModItems.SAPPHIRE.get());
            event.m_246326_(ModItems.INFO_WAND.get());
            event.m_246326_(ModItems.CRYSTAL_SHARD.get());
            event.m_246326_(ModItems.ENERGY_CORE.get());
        }
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // The dispatcher carried by the event is where ModCommands builds the /blockinfo tree.
        ModCommands.register(event.getDispatcher());
    }
}
