// Stand-in for Minecraft's Enchantments: the game's enchantments that the mod names.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.Items;

public class Enchantments {
    public static final Enchantment f_44962_ = new Enchantment(1);
    public static final Enchantment f_44952_ = new Enchantment(1, Items.f_42411_);
}
