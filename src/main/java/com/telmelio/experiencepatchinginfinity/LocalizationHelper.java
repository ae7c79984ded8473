/*
 * Builds the chat components that the mod's commands and config screens show. Most methods pass a
 * key string and optional arguments to Component.m_237110_ or m_237115_, and message builders then
 * add one ChatFormatting value through m_130940_ or two through m_130944_. The help and status
 * builders chain many such pieces into one multi-line component, while getConfigComment returns
 * plain English strings instead of components. Every method is static and the class has no fields,
 * so the methods share no state and can be called in any order.
 */
package com.telmelio.experiencepatchinginfinity;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;

public class LocalizationHelper {

    /**
     * Maps each of the five known config comment keys to a fixed English sentence, and returns any
     * other key unchanged, e.g. "config.experiencepatchinginfinity.foo.comment" comes back as that
     * same string. A null key throws NullPointerException, as any Java switch on a String does.
     */
    public static String getConfigComment(String key) {
        return switch (key) {
            case "config.experiencepatchinginfinity.enabled.comment" -> "Enable the mod functionality";
            case "config.experiencepatchinginfinity.anvilCost.comment" ->
                    "Experience cost for combining Mending and Infinity in anvil";
            case "config.experiencepatchinginfinity.allowInEnchantingTable.comment" ->
                    "Allow getting both enchantments from enchanting table (experimental)";
            case "config.experiencepatchinginfinity.showNotifications.comment" ->
                    "Show notifications when successfully combining enchantments";
            case "config.experiencepatchinginfinity.enableTooltips.comment" ->
                    "Show helpful tooltips about Mending + Infinity compatibility";
            default -> key;
        };
    }

    // Универсальные методы для переводов
    public static Component translate(String key, Object... args) {
        // Passes the key and the varargs array straight to m_237110_; a call with only a key
        // passes an empty array, not null.
        return Component.m_237110_(key, args);
    }

    public static Component translate(CommandSourceStack source, String key, Object... args) {
        return Component.m_237110_(key, args);
    }

    public static Component formatMessage(CommandSourceStack source, String key, Object... args) {
        return Component.m_237110_(key, args);
    }

    // Специализированные методы для команд
    public static Component createHelpMessage(CommandSourceStack source) {
        // Builds the help text as one chain: a title with GOLD and BOLD, then ten command lines,
        // each added with m_7220_ after a newline string is passed to m_130946_. The colors group
        // the lines: YELLOW for status, help and status_cmd, GREEN for on, RED for off, AQUA for
        // toggle, and LIGHT_PURPLE for the four settings lines. The last line has no trailing
        // newline, so any line appended after it must add its own newline first.
        return Component.m_237115_("experiencepatchinginfinity.command.help.title")
                .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD)
                .m_130946_("\n")

                .m_7220_(Component.m_237115_("experiencepatchinginfinity.command.help.status")
                        .m_130940_(ChatFormatting.YELLOW))
                .m_130946_("\n")

                .m_7220_(Component.m_237115_("experiencepatchinginfinity.command.help.help")
                        .m_130940_(ChatFormatting.YELLOW))
                .m_130946_("\n")

                .m_7220_(Component.m_237115_("experiencepatchinginfinity.command.help.on")
                        .m_130940_(ChatFormatting.GREEN))
                .m_130946_("\n")

                .m_7220_(Component.m_237115_("experiencepatchinginfinity.command.help.off")
                        .m_130940_(ChatFormatting.RED))
                .m_130946_("\n")

                .m_7220_(Component.m_237115_("experiencepatchinginfinity.command.help.toggle")
                        .m_130940_(ChatFormatting.AQUA))
                .m_130946_("\n")

                .m_7220_(Component.m_237115_("experiencepatchinginfinity.command.help.setcost")
                        .m_130940_(ChatFormatting.LIGHT_PURPLE))
                .m_130946_("\n")

                .m_7220_(Component.m_237115_("experiencepatchinginfinity.command.help.enchantingtable")
                        .m_130940_(ChatFormatting.LIGHT_PURPLE))
                .m_130946_("\n")

                .m_7220_(Component.m_237115_("experiencepatchinginfinity.command.help.notifications")
                        .m_130940_(ChatFormatting.LIGHT_PURPLE))
                .m_130946_("\n")

                .m_7220_(Component.m_237115_("experiencepatchinginfinity.command.help.tooltips")
                        .m_130940_(ChatFormatting.LIGHT_PURPLE))
                .m_130946_("\n")

                .m_7220_(Component.m_237115_("experiencepatchinginfinity.command.help.status_cmd")
                        .m_130940_(ChatFormatting.YELLOW));
    }

    public static Component createStatusMessage(CommandSourceStack source, boolean enabled, int anvilCost,
                                                boolean enchantingTable, boolean notifications, boolean tooltips) {

        // Only the main enabled flag gets BOLD along with GREEN or RED. The three flags below use
        // the same enabled_yes and enabled_no keys with a color only.
        Component enabledText = enabled ?
                Component.m_237115_("experiencepatchinginfinity.command.status.enabled_yes")
                        .m_130944_(ChatFormatting.GREEN, ChatFormatting.BOLD) :
                Component.m_237115_("experiencepatchinginfinity.command.status.enabled_no")
                        .m_130944_(ChatFormatting.RED, ChatFormatting.BOLD);

        Component enchantingTableText = enchantingTable ?
                Component.m_237115_("experiencepatchinginfinity.command.status.enabled_yes")
                        .m_130940_(ChatFormatting.GREEN) :
                Component.m_237115_("experiencepatchinginfinity.command.status.enabled_no")
                        .m_130940_(ChatFormatting.RED);

        Component notificationsText = notifications ?
                Component.m_237115_("experiencepatchinginfinity.command.status.enabled_yes")
                        .m_130940_(ChatFormatting.GREEN) :
                Component.m_237115_("experiencepatchinginfinity.command.status.enabled_no")
                        .m_130940_(ChatFormatting.RED);

        Component tooltipsText = tooltips ?
                Component.m_237115_("experiencepatchinginfinity.command.status.enabled_yes")
                        .m_130940_(ChatFormatting.GREEN) :
                Component.m_237115_("experiencepatchinginfinity.command.status.enabled_no")
                        .m_130940_(ChatFormatting.RED);

        // Each prebuilt yes/no component, and the raw anvilCost int, becomes the single argument
        // of its line's key. For example, an anvilCost of 30 is passed as the integer 30 to the
        // anvil_cost key, and that line gets AQUA. Seven lines follow the title, each after a
        // newline, and the help hint in GRAY comes last.
        return Component.m_237115_("experiencepatchinginfinity.command.status.title")
                .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD)
                .m_130946_("\n")
                .m_7220_(Component.m_237115_("experiencepatchinginfinity.command.status.author")
                        .m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC))
                .m_130946_("\n")
                .m_7220_(Component.m_237110_("experiencepatchinginfinity.command.status.enabled", enabledText)
                        .m_130940_(ChatFormatting.WHITE))
                .m_130946_("\n")
                .m_7220_(Component.m_237110_("experiencepatchinginfinity.command.status.anvil_cost", anvilCost)
                        .m_130940_(ChatFormatting.AQUA))
                .m_130946_("\n")
                .m_7220_(Component.m_237110_("experiencepatchinginfinity.command.status.enchanting_table", enchantingTableText)
                        .m_130940_(ChatFormatting.WHITE))
                .m_130946_("\n")
                .m_7220_(Component.m_237110_("experiencepatchinginfinity.command.status.notifications", notificationsText)
                        .m_130940_(ChatFormatting.WHITE))
                .m_130946_("\n")
                .m_7220_(Component.m_237110_("experiencepatchinginfinity.command.status.tooltips", tooltipsText)
                        .m_130940_(ChatFormatting.WHITE))
                .m_130946_("\n")
                .m_7220_(Component.m_237115_("experiencepatchinginfinity.command.status.help_hint")
                        .m_130940_(ChatFormatting.GRAY));
    }

    /**
     * The four colored variants differ only in the ChatFormatting passed to m_130940_: GREEN for
     * success, RED for error, YELLOW for warning and AQUA for info.
     */
    public static Component createSuccessMessage(String key, Object... args) {
        return Component.m_237110_(key, args).m_130940_(ChatFormatting.GREEN);
    }

    public static Component createErrorMessage(String key, Object... args) {
        return Component.m_237110_(key, args).m_130940_(ChatFormatting.RED);
    }

    public static Component createWarningMessage(String key, Object... args) {
        return Component.m_237110_(key, args).m_130940_(ChatFormatting.YELLOW);
    }

    public static Component createInfoMessage(String key, Object... args) {
        return Component.m_237110_(key, args).m_130940_(ChatFormatting.AQUA);
    }

    /**
     * The notification and tooltip builders add no formatting, so their result is built the same
     * way as translate(key, args).
     */
    public static Component createNotificationMessage(String key, Object... args) {
        return Component.m_237110_(key, args);
    }

    public static Component createTooltip(String key, Object... args) {
        return Component.m_237110_(key, args);
    }

    // Вспомогательные методы
    public static Component createSuccessMessage() {
        // This no-argument overload always uses the fixed message.success key, shown in GREEN.
        return Component.m_237115_("experiencepatchinginfinity.message.success")
                .m_130940_(ChatFormatting.GREEN);
    }

    /**
     * A call with exactly one String argument binds to this overload rather than to the varargs
     * createErrorMessage, because Java prefers a fixed-arity match. This overload goes through
     * m_237115_ and takes no format arguments.
     */
    public static Component createErrorMessage(String errorKey) {
        return Component.m_237115_(errorKey)
                .m_130940_(ChatFormatting.RED);
    }

    /**
     * Appends the category name to a fixed prefix. For example, "general" gives
     * config.experiencepatchinginfinity.category.general, the same key the client config screen
     * uses for its category.
     */
    public static Component createCategoryTitle(String category) {
        return Component.m_237115_("config.experiencepatchinginfinity.category." + category);
    }

    /**
     * Prefixes the config key, so "anvilCost" becomes config.experiencepatchinginfinity.anvilCost,
     * which matches the entry title keys built in the client config screen.
     */
    public static Component createConfigTitle(String configKey) {
        return Component.m_237115_("config.experiencepatchinginfinity." + configKey);
    }

    public static Component createConfigTooltip(String configKey) {
        // Uses the same prefix plus a .tooltip suffix, so "enabled" gives
        // config.experiencepatchinginfinity.enabled.tooltip, the key set on the enabled toggle's
        // tooltip.
        return Component.m_237115_("config.experiencepatchinginfinity." + configKey + ".tooltip");
    }
}
