// Stand-in for Minecraft's ItemStack: an item with its enchantments, in the order they were given.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    /** The stack's own enchantments, changed in place. */
    public Map<Enchantment, Integer> getEnchantments() {
        return enchantments;
    }

    public boolean m_150930_(Item other) {
        return item == other;
    }

    public boolean m_41619_() {
        return item == null;
    }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item);
        copy.enchantments.putAll(enchantments);
        return copy;
    }
}
