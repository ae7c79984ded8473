/*
 * Listens for EnchantmentLevelSetEvent on the Forge bus and returns early unless both enabled and
 * allowInEnchantingTable are on and the stack matches Items.f_42411_. Every path leaves the
 * event's level as it was.
 */
package com.telmelio.experiencepatchinginfinity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.enchanting.EnchantmentLevelSetEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EnchantmentCompatibilityHandler {

    @SubscribeEvent
    public void onEnchantmentLevelSet(EnchantmentLevelSetEvent event) {
        if (!Config.enabled.get() || !Config.allowInEnchantingTable.get()) {
            return;
        }

        ItemStack stack = event.getItem();
        if (!stack.m_150930_(Items.f_42411_)) {
            return;
        }

        // Bows are left unchanged here
        return;
    }
}
