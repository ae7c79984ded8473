/*
 * Builds a Cloth Config screen with one general category holding one entry per Config value. Each
 * entry starts from the value's current get(), and its save consumer writes back through set().
 * The saving runnable calls Config.SPEC.save() to persist the edits. Titles and tooltips come from
 * LocalizationHelper, keyed by the same names the spec uses.
 */
package com.telmelio.experiencepatchinginfinity;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;

public class ConfigScreen {

    /**
     * Returns a new screen on each call, with parent set as the screen to go back to. The
     * defaults, the 1 to 50 bounds and the save consumers below repeat what Config declares by
     * hand, so changing a default or a range means editing both files.
     */
    public static Screen createConfigScreen(Screen parent) {
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(LocalizationHelper.translate("config.experiencepatchinginfinity.title"))
                .setSavingRunnable(() -> {
                    // Save the config
                    Config.SPEC.save();
                });

        // The entry builder makes the toggle and integer widgets, and each is added to the general
        // category in the order written below.
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();
        // There is only this one category, so every entry shares it and its translated title.
        ConfigCategory general = builder.getOrCreateCategory(LocalizationHelper.translate("config.experiencepatchinginfinity.category.general"));

        // Enable/Disable the mod
        general.addEntry(entryBuilder.startBooleanToggle(LocalizationHelper.createConfigTitle("enabled"), Config.enabled.get())
                .setDefaultValue(true)
                .setTooltip(LocalizationHelper.createConfigTooltip("enabled"))
                .setSaveConsumer(Config.enabled::set)
                .build());

        // Anvil cost
        general.addEntry(entryBuilder.startIntField(LocalizationHelper.createConfigTitle("anvilCost"), Config.anvilCost.get())
                .setDefaultValue(30)
                .setMin(1)
                .setMax(50)
                .setTooltip(LocalizationHelper.createConfigTooltip("anvilCost"))
                .setSaveConsumer(Config.anvilCost::set)
                .build());

        // Allow in enchanting table
        general.addEntry(entryBuilder.startBooleanToggle(LocalizationHelper.createConfigTitle("allowInEnchantingTable"), Config.allowInEnchantingTable.get())
                .setDefaultValue(false)
                .setTooltip(LocalizationHelper.createConfigTooltip("allowInEnchantingTable"))
                .setSaveConsumer(Config.allowInEnchantingTable::set)
                .build());

        // Show notifications
        general.addEntry(entryBuilder.startBooleanToggle(LocalizationHelper.createConfigTitle("showNotifications"), Config.showNotifications.get())
                .setDefaultValue(true)
                .setTooltip(LocalizationHelper.createConfigTooltip("showNotifications"))
                .setSaveConsumer(Config.showNotifications::set)
                .build());

        // Enable tooltips
        general.addEntry(entryBuilder.startBooleanToggle(LocalizationHelper.createConfigTitle("enableTooltips"), Config.enableTooltips.get())
                .setDefaultValue(true)
                .setTooltip(LocalizationHelper.createConfigTooltip("enableTooltips"))
                .setSaveConsumer(Config.enableTooltips::set)
                .build());

        // Building turns the category and its entries into the returned screen. Nothing is written
        // until the user saves, at which point each save consumer and the saving runnable run.
        return builder.build();
    }
}
