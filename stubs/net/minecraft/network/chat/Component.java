// Stand-in for Minecraft's chat Component: a message made from translation keys.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, new Object[0]);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key, args);
    }

    /** The text, each key looked up in the language table and its %s filled with the arguments. */
    String getString();
}
