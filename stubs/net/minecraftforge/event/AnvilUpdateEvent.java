// Stand-in for Forge's AnvilUpdateEvent: the two anvil inputs, and the output and costs a handler sets.
package net.minecraftforge.event;

import net.minecraft.world.item.ItemStack;

/**
 * Unlike Forge's event, this one carries no item name or player, cannot be cancelled, and its cost
 * starts at 0 instead of the game's own cost.
 */
public class AnvilUpdateEvent {
    private final ItemStack left;
    private final ItemStack right;
    private ItemStack output = ItemStack.EMPTY;
    private int cost;
    private int materialCost;

    public AnvilUpdateEvent(ItemStack left, ItemStack right) {
        this.left = left;
        this.right = right;
    }

    public ItemStack getLeft() {
        return left;
    }

    public ItemStack getRight() {
        return right;
    }

    public ItemStack getOutput() {
        return output;
    }

    public void setOutput(ItemStack output) {
        this.output = output;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getMaterialCost() {
        return materialCost;
    }

    public void setMaterialCost(int materialCost) {
        this.materialCost = materialCost;
    }
}
