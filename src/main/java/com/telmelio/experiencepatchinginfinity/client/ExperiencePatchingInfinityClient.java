/*
 * Registers the mod's settings screen on the client only, and builds that screen with Cloth
 * Config. When the mod-bus client setup event fires, onClientSetup registers a factory whose
 * lambda calls createConfigScreen with the screen that opened it. That method reads each current
 * value from Config and offers it as a toggle or slider. Changes are written back through each
 * value's set method, and a saving runnable calls Config.SPEC.save().
 */
package com.telmelio.experiencepatchinginfinity.client;

import com.telmelio.experiencepatchinginfinity.Config;
import com.telmelio.experiencepatchinginfinity.ExperiencePatchingInfinity;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = ExperiencePatchingInfinity.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ExperiencePatchingInfinityClient {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // The supplier is registered as the ConfigScreenFactory extension point. Only the screen
        // argument is passed to createConfigScreen, where it becomes the parent screen.
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((mc, screen) -> createConfigScreen(screen)));
    }

    /**
     * Builds a new screen on every call, so each time the screen opens it shows the values Config
     * holds at that moment.
     */
    private static Screen createConfigScreen(Screen parent) {
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.m_237115_("config.experiencepatchinginfinity.title"));

        ConfigCategory general = builder.getOrCreateCategory(Component.m_237115_("config.experiencepatchinginfinity.category.general"));
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // Each entry starts from Config's current value, sets a default and a tooltip key, and
        // saves through a method reference to the matching Config value's set. The defaults across
        // the five entries are true, 30, false, true and true.
        general.addEntry(entryBuilder.startBooleanToggle(Component.m_237115_("config.experiencepatchinginfinity.enabled"), Config.enabled.get())
                .setDefaultValue(true)
                .setTooltip(Component.m_237115_("config.experiencepatchinginfinity.enabled.tooltip"))
                .setSaveConsumer(Config.enabled::set)
                .build());

        // The slider limits the chosen cost to 1 through 50, with a default of 30.
        general.addEntry(entryBuilder.startIntSlider(Component.m_237115_("config.experiencepatchinginfinity.anvilCost"), Config.anvilCost.get(), 1, 50)
                .setDefaultValue(30)
                .setTooltip(Component.m_237115_("config.experiencepatchinginfinity.anvilCost.tooltip"))
                .setSaveConsumer(Config.anvilCost::set)
                .build());

        general.addEntry(entryBuilder.startBooleanToggle(Component.m_237115_("config.experiencepatchinginfinity.allowInEnchantingTable"), Config.allowInEnchantingTable.get())
                .setDefaultValue(false)
                .setTooltip(Component.m_237115_("config.experiencepatchinginfinity.allowInEnchantingTable.tooltip"))
                .setSaveConsumer(Config.allowInEnchantingTable::set)
                .build());

        general.addEntry(entryBuilder.startBooleanToggle(Component.m_237115_("config.experiencepatchinginfinity.showNotifications"), Config.showNotifications.get())
                .setDefaultValue(true)
                .setTooltip(Component.m_237115_("config.experiencepatchinginfinity.showNotifications.tooltip"))
                .setSaveConsumer(Config.showNotifications::set)
                .build());

        general.addEntry(entryBuilder.startBooleanToggle(Component.m_237115_("config.experiencepatchinginfinity.enableTooltips"), Config.enableTooltips.get())
                .setDefaultValue(true)
                .setTooltip(Component.m_237115_("config.experiencepatchinginfinity.enableTooltips.tooltip"))
                .setSaveConsumer(Config.enableTooltips::set)
                .build());

        // The save consumers only call set on the Config values. This runnable calls SPEC.save()
        // so that the spec itself is saved as well.
        builder.setSavingRunnable(() -> Config.SPEC.save());

        return builder.build();
    }
}
