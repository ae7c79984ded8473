// Stand-in for Cloth Config's ConfigEntryBuilder: starts the builders of boolean and whole-number entries.
package me.shedaniel.clothconfig2.api;

import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
    public FieldBuilder<Boolean> startBooleanToggle(Component title, boolean value) {
        return new FieldBuilder<>(title, value, text -> switch (text) {
            case "true" -> true;
            case "false" -> false;
            default -> throw new IllegalArgumentException("Expected true or false, found '" + text + "'");
        });
    }

    public FieldBuilder<Integer> startIntField(Component title, int value) {
        return new FieldBuilder<>(title, value, Integer::valueOf);
    }

    /**
     * Returns the text-field builder with bounds, whereas Cloth Config returns a separate slider
     * builder.
     */
    public FieldBuilder<Integer> startIntSlider(Component title, int value, int min, int max) {
        return startIntField(title, value).setMin(min).setMax(max);
    }
}
