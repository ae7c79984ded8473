// Stand-in for Cloth Config's field builders: the default, tooltip, bounds and save step of one entry.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

/**
 * Unlike Cloth Config, where each kind of field has its own builder class, this one generic
 * builder serves every kind, and its bounds are checked only for Integer values.
 */
public class FieldBuilder<T> {
    final Component title;
    final T value;
    final Function<String, T> parser;
    T defaultValue;
    Component tooltip;
    Consumer<T> saveConsumer = value -> { };
    int min = Integer.MIN_VALUE;
    int max = Integer.MAX_VALUE;

    FieldBuilder(Component title, T value, Function<String, T> parser) {
        this.title = title;
        this.value = value;
        this.parser = parser;
    }

    public FieldBuilder<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public FieldBuilder<T> setTooltip(Component tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public FieldBuilder<T> setMin(int min) {
        this.min = min;
        return this;
    }

    public FieldBuilder<T> setMax(int max) {
        this.max = max;
        return this;
    }

    public ConfigListEntry<T> build() {
        return new ConfigListEntry<>(this);
    }
}
