// Stand-in for Forge's EnchantmentLevelSetEvent: the item on the enchanting table and the level offered for it.
package net.minecraftforge.event.enchanting;

import net.minecraft.world.item.ItemStack;

public class EnchantmentLevelSetEvent {
    private final ItemStack item;
    private final int level;

    public EnchantmentLevelSetEvent(ItemStack item, int level) {
        this.item = item;
        this.level = level;
    }

    public ItemStack getItem() {
        return item;
    }

    public int getEnchantLevel() {
        return level;
    }
}
