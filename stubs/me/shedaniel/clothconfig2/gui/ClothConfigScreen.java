// Stand-in for Cloth Config's built screen: its categories, and saving that goes back to the parent screen.
package me.shedaniel.clothconfig2.gui;

import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ClothConfigScreen extends Screen {
    private final Screen parent;
    private final List<ConfigCategory> categories;
    private final Runnable savingRunnable;

    public ClothConfigScreen(Component title, Screen parent, List<ConfigCategory> categories, Runnable savingRunnable) {
        super(title);
        this.parent = parent;
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    public List<ConfigCategory> getCategories() {
        return categories;
    }

    /** Hands each entry's value to its save consumer, runs the saving runnable and returns the parent screen. */
    public Screen save() {
        categories.forEach(category -> category.getEntries().forEach(entry -> entry.save()));
        savingRunnable.run();
        return parent;
    }
}
