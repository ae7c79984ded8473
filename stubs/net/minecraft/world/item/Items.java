// Stand-in for Minecraft's Items: the game's items that the mod names.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42411_ = new Item();
    public static final Item f_42690_ = new Item();
}
