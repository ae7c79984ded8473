// Stand-in for Minecraft's client game object, which the config screen factory is handed.
package net.minecraft.client;

public class Minecraft {
}
