// Stand-in for Minecraft's Enchantment: its maximum level and the items it fits.
package net.minecraft.world.item.enchantment;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Enchantment {
    private final int maxLevel;
    private final List<Item> items;

    /** With no items given, the enchantment fits any item. */
    public Enchantment(int maxLevel, Item... items) {
        this.maxLevel = maxLevel;
        this.items = List.of(items);
    }

    public boolean m_6081_(ItemStack stack) {
        return items.isEmpty() || items.contains(stack.getItem());
    }

    public int m_6586_() {
        return maxLevel;
    }
}
