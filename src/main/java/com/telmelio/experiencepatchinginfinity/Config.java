/*
 * Declares the mod's five settings on one Forge config spec under a "general" section, each with a
 * default and a comment text fetched from LocalizationHelper when the class first loads. Touching
 * any static field runs the static block, so SPEC is built by then. The mod constructor, the
 * config screen and the command handlers all read and write these same value objects.
 */
package com.telmelio.experiencepatchinginfinity;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.BooleanValue enabled;
    public static final ForgeConfigSpec.IntValue anvilCost;
    public static final ForgeConfigSpec.BooleanValue allowInEnchantingTable;
    public static final ForgeConfigSpec.BooleanValue showNotifications;
    public static final ForgeConfigSpec.BooleanValue enableTooltips;

    public static final ForgeConfigSpec SPEC;

    static {
        // Every define between this push and the pop below is stored under the general section.
        BUILDER.push("general");

        enabled = BUILDER
                .comment(LocalizationHelper.getConfigComment("config.experiencepatchinginfinity.enabled.comment"))
                .define("enabled", true);

        anvilCost = BUILDER
                .comment(LocalizationHelper.getConfigComment("config.experiencepatchinginfinity.anvilCost.comment"))
                .defineInRange("anvilCost", 30, 1, 50);

        allowInEnchantingTable = BUILDER
                .comment(LocalizationHelper.getConfigComment("config.experiencepatchinginfinity.allowInEnchantingTable.comment"))
                .define("allowInEnchantingTable", false);

        showNotifications = BUILDER
                .comment(LocalizationHelper.getConfigComment("config.experiencepatchinginfinity.showNotifications.comment"))
                .define("showNotifications", true);

        enableTooltips = BUILDER
                .comment(LocalizationHelper.getConfigComment("config.experiencepatchinginfinity.enableTooltips.comment"))
                .define("enableTooltips", true);

        BUILDER.pop();

        SPEC = BUILDER.build();
    }
}
