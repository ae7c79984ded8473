// Stand-in for Minecraft's CommandSourceStack: who runs a command, with a permission level and a place for its messages.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public class CommandSourceStack {
    private final int permissionLevel;
    private final Consumer<Component> messages;

    public CommandSourceStack(int permissionLevel, Consumer<Component> messages) {
        this.permissionLevel = permissionLevel;
        this.messages = messages;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    public void m_288197_(Supplier<Component> message, boolean allowLogging) {
        messages.accept(message.get());
    }

    /** A failure reaches the source in red. */
    public void m_81352_(Component message) {
        messages.accept(Component.m_237115_("").m_7220_(message).m_130940_(ChatFormatting.RED));
    }
}
