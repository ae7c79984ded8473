/*
 * Mod entry point: the constructor registers the config spec and puts this object and an
 * EnchantmentCompatibilityHandler on the Forge event bus. onAnvilUpdate builds a custom anvil
 * result by copying the left stack and merging the right stack's enchantments into the copy,
 * charging Config.anvilCost. onRegisterCommands hands the dispatcher to
 * ExperiencePatchingInfinityCommand.
 */
package com.telmelio.experiencepatchinginfinity;

import com.mojang.logging.LogUtils;

import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(ExperiencePatchingInfinity.MODID)
public class ExperiencePatchingInfinity {
    public static final String MODID = "experiencepatchinginfinity";
    private static final Logger LOGGER = LogUtils.getLogger();

    public ExperiencePatchingInfinity() {
        // Registers Config.SPEC with Forge as a SERVER type config; the get() calls in the
        // handlers below rely on Forge having loaded it.
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, Config.SPEC);
        // Registering the instance makes Forge call its non-static @SubscribeEvent methods,
        // onAnvilUpdate and onRegisterCommands.
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(new EnchantmentCompatibilityHandler());
        LOGGER.info("Experience Patching Infinity mod loaded!");
    }

    /**
     * Sets an output only when the left item matches Items.f_42411_, the right one f_42411_ or
     * f_42690_, and both f_44962_ and f_44952_ appear across the two inputs. Every other case
     * returns with no output, so the normal anvil handling applies.
     */
    @SubscribeEvent
    public void onAnvilUpdate(AnvilUpdateEvent event) {
        if (!Config.enabled.get()) {
            return;
        }

        ItemStack leftItem = event.getLeft();
        ItemStack rightItem = event.getRight();

        if (!leftItem.m_150930_(Items.f_42411_)) {
            return;
        }

        // An empty right slot leaves nothing to combine, so the method returns and vanilla
        // handling runs.
        if (rightItem.m_41619_()) {
            return;
        }

        if (!rightItem.m_150930_(Items.f_42411_) && !rightItem.m_150930_(Items.f_42690_)) {
            return;
        }

        Map<Enchantment, Integer> leftEnchantments = EnchantmentHelper.m_44831_(leftItem);
        Map<Enchantment, Integer> rightEnchantments = EnchantmentHelper.m_44831_(rightItem);

        // Either side may supply each enchantment; for example, f_44962_ on the left and f_44952_
        // on the right both count.
        boolean hasMending = leftEnchantments.containsKey(Enchantments.f_44962_) || rightEnchantments.containsKey(Enchantments.f_44962_);
        boolean hasInfinity = leftEnchantments.containsKey(Enchantments.f_44952_) || rightEnchantments.containsKey(Enchantments.f_44952_);

        if (hasMending && hasInfinity) {
            // Working on a copy keeps the left input stack unchanged while the output is only
            // offered.
            ItemStack result = leftItem.m_41777_();
            // The result map starts as the left stack's enchantments, so only the right side's
            // entries need merging in.
            Map<Enchantment, Integer> resultEnchantments = EnchantmentHelper.m_44831_(result);

            // Merge enchantments
            for (Map.Entry<Enchantment, Integer> entry : rightEnchantments.entrySet()) {
                Enchantment enchantment = entry.getKey();
                int level = entry.getValue();

                // f_44962_ and f_44952_ are kept at the higher of the two levels without the
                // m_6081_ check. Other right-side enchantments are dropped unless m_6081_ accepts
                // the result stack.
                if (enchantment == Enchantments.f_44962_ || enchantment == Enchantments.f_44952_) {
                    // Always preserve both Mending and Infinity at the highest level
                    resultEnchantments.put(enchantment, Math.max(resultEnchantments.getOrDefault(enchantment, 0), level));
                } else if (enchantment.m_6081_(result)) {
                    // Handle other enchantments normally
                    int currentLevel = resultEnchantments.getOrDefault(enchantment, 0);
                    // Equal levels below the m_6586_ cap step up by one; for example, 2 and 2 with
                    // a cap of 4 give 3. Otherwise the higher level wins: 1 and 3 give 3, and an
                    // enchantment missing on the left (current 0) takes the right level.
                    if (currentLevel == level && level < enchantment.m_6586_()) {
                        resultEnchantments.put(enchantment, level + 1);
                    } else {
                        resultEnchantments.put(enchantment, Math.max(currentLevel, level));
                    }
                }
            }

            // Writes the merged map back onto the copy; without it the result would carry only the
            // left stack's enchantments.
            EnchantmentHelper.m_44865_(resultEnchantments, result);
            event.setOutput(result);
            // The cost is read from Config at event time, so a change made through the command or
            // the screen applies to the next anvil update. A material cost of 1 takes one item
            // from the right slot.
            event.setCost(Config.anvilCost.get());
            event.setMaterialCost(1);

            LOGGER.debug("Successfully combined Mending and Infinity on bow");
        }
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        ExperiencePatchingInfinityCommand.register(event.getDispatcher());
    }
}
