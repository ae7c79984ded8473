/*
 * Registers the experiencepatchinginfinity Brigadier command, gated by the m_6761_(2) check, with
 * subcommands that show help or status and that change each Config value. Every setter sets the
 * value, calls Config.SPEC.save() and replies with a localized message built inside the supplier
 * passed to m_288197_. A true value gets a success message and a false one a warning. Handlers
 * return 1 on success, and setAnvilCost returns 0 when it rejects a cost.
 */
package com.telmelio.experiencepatchinginfinity;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

public class ExperiencePatchingInfinityCommand {

    /**
     * Literal subcommands are matched by name. A bare boolean argument sets enabled directly, and
     * the trailing executes runs showStatus when no argument is given.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The setcost argument is parsed with bounds 1 to 50, so Brigadier rejects values outside
        // them before setAnvilCost runs.
        dispatcher.register(
            Commands.m_82127_("experiencepatchinginfinity")
                .requires(source -> source.m_6761_(2)) // OP level 2 required
                .then(Commands.m_82127_("help")
                    .executes(context -> showHelp(context))
                )
                .then(Commands.m_82127_("on")
                    .executes(context -> setEnabled(context, true))
                )
                .then(Commands.m_82127_("off")
                    .executes(context -> setEnabled(context, false))
                )
                .then(Commands.m_82127_("toggle")
                    .executes(context -> toggleEnabled(context))
                )
                .then(Commands.m_82127_("setcost")
                    .then(Commands.m_82129_("cost", IntegerArgumentType.integer(1, 50))
                        .executes(context -> setAnvilCost(context))
                    )
                )
                .then(Commands.m_82127_("enchantingtable")
                    .then(Commands.m_82129_("allow", BoolArgumentType.bool())
                        .executes(context -> setEnchantingTableAllowed(context))
                    )
                )
                .then(Commands.m_82127_("notifications")
                    .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                        .executes(context -> setNotifications(context))
                    )
                )
                .then(Commands.m_82127_("tooltips")
                    .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                        .executes(context -> setTooltips(context))
                    )
                )
                .then(Commands.m_82127_("status")
                    .executes(context -> showStatus(context))
                )
                .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                    .executes(context -> setEnabledDirect(context))
                )
                .executes(context -> showStatus(context)) // Default behavior
        );
    }

    /**
     * Passes the command source itself to createHelpMessage and changes no config.
     */
    private static int showHelp(CommandContext<CommandSourceStack> context) {
        context.getSource().m_288197_(() -> 
            LocalizationHelper.createHelpMessage(context.getSource()), false);
        // Brigadier takes the returned int as the command result; each success path here returns
        // 1.
        return 1;
    }

    /**
     * Delegates to setEnabled with the negated current value, so toggle shares its save and reply
     * path.
     */
    private static int toggleEnabled(CommandContext<CommandSourceStack> context) {
        boolean currentState = Config.enabled.get();
        return setEnabled(context, !currentState);
    }

    /**
     * Handles the bare boolean form; a true argument behaves like the on subcommand.
     */
    private static int setEnabledDirect(CommandContext<CommandSourceStack> context) {
        boolean enabled = BoolArgumentType.getBool(context, "enabled");
        return setEnabled(context, enabled);
    }

    /**
     * Shared by on, off, toggle and the bare boolean form.
     */
    private static int setEnabled(CommandContext<CommandSourceStack> context, boolean enabled) {
        Config.enabled.set(enabled);
        // Saving right after set writes the change to the config file, so it is not held only in
        // memory.
        Config.SPEC.save();
        
        // The key is chosen outside the lambda, so the supplier only picks between the success and
        // warning styles.
        String messageKey = enabled ? 
            "experiencepatchinginfinity.command.enabled" : 
            "experiencepatchinginfinity.command.disabled";
        
        context.getSource().m_288197_(() -> 
            enabled ? 
                LocalizationHelper.createSuccessMessage(messageKey) :
                LocalizationHelper.createWarningMessage(messageKey), true);
        return 1;
    }

    /**
     * Out-of-range costs get an error message naming the cost and return 0 without touching the
     * config.
     */
    private static int setAnvilCost(CommandContext<CommandSourceStack> context) {
        int cost = IntegerArgumentType.getInteger(context, "cost");
        if (cost < 1 || cost > 50) {
            context.getSource().m_81352_(LocalizationHelper.createErrorMessage(
                "experiencepatchinginfinity.command.cost.invalid", cost));
            return 0;
        }
        
        // Set then save, as in setEnabled, so the next anvil update uses the new cost and the file
        // keeps it.
        Config.anvilCost.set(cost);
        Config.SPEC.save();
        context.getSource().m_288197_(() -> 
            LocalizationHelper.createSuccessMessage("experiencepatchinginfinity.command.cost.set", cost), true);
        return 1;
    }

    /**
     * Same steps as setEnabled, for allowInEnchantingTable, which EnchantmentCompatibilityHandler
     * checks before looking at the stack.
     */
    private static int setEnchantingTableAllowed(CommandContext<CommandSourceStack> context) {
        boolean allow = BoolArgumentType.getBool(context, "allow");
        Config.allowInEnchantingTable.set(allow);
        Config.SPEC.save();
        
        String messageKey = allow ? 
            "experiencepatchinginfinity.command.enchantingtable.enabled" : 
            "experiencepatchinginfinity.command.enchantingtable.disabled";
        
        context.getSource().m_288197_(() -> 
            allow ? 
                LocalizationHelper.createSuccessMessage(messageKey) :
                LocalizationHelper.createWarningMessage(messageKey), true);
        return 1;
    }

    /**
     * Stores showNotifications with the same set, save and reply steps; showStatus reports the
     * value.
     */
    private static int setNotifications(CommandContext<CommandSourceStack> context) {
        boolean enabled = BoolArgumentType.getBool(context, "enabled");
        Config.showNotifications.set(enabled);
        Config.SPEC.save();
        
        String messageKey = enabled ? 
            "experiencepatchinginfinity.command.notifications.enabled" : 
            "experiencepatchinginfinity.command.notifications.disabled";
        
        context.getSource().m_288197_(() -> 
            enabled ? 
                LocalizationHelper.createSuccessMessage(messageKey) :
                LocalizationHelper.createWarningMessage(messageKey), true);
        return 1;
    }

    /**
     * Stores enableTooltips with the same set, save and reply steps; showStatus reports the value.
     */
    private static int setTooltips(CommandContext<CommandSourceStack> context) {
        boolean enabled = BoolArgumentType.getBool(context, "enabled");
        Config.enableTooltips.set(enabled);
        Config.SPEC.save();
        
        String messageKey = enabled ? 
            "experiencepatchinginfinity.command.tooltips.enabled" : 
            "experiencepatchinginfinity.command.tooltips.disabled";
        
        context.getSource().m_288197_(() -> 
            enabled ? 
                LocalizationHelper.createSuccessMessage(messageKey) :
                LocalizationHelper.createWarningMessage(messageKey), true);
        return 1;
    }

    /**
     * Reads all five values into locals first, so the lambda reports the values as they stood when
     * the command ran. This also serves the bare command with no arguments.
     */
    private static int showStatus(CommandContext<CommandSourceStack> context) {
        boolean enabled = Config.enabled.get();
        int anvilCost = Config.anvilCost.get();
        boolean enchantingTable = Config.allowInEnchantingTable.get();
        boolean notifications = Config.showNotifications.get();
        boolean tooltips = Config.enableTooltips.get();

        context.getSource().m_288197_(() -> 
            LocalizationHelper.createStatusMessage(context.getSource(), enabled, anvilCost, enchantingTable, notifications, tooltips), false);
        return 1;
    }
}
