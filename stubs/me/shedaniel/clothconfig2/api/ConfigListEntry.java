// Stand-in for Cloth Config's list entry: one setting on the screen, edited by a person and saved on request.
package me.shedaniel.clothconfig2.api;

import net.minecraft.network.chat.Component;

public class ConfigListEntry<T> {
    private final FieldBuilder<T> field;
    private T value;

    ConfigListEntry(FieldBuilder<T> field) {
        this.field = field;
        this.value = field.value;
    }

    public Component getTitle() {
        return field.title;
    }

    public T getValue() {
        return value;
    }

    public T getDefaultValue() {
        return field.defaultValue;
    }

    public Component getTooltip() {
        return field.tooltip;
    }

    /** Takes the text a person typed; a value not of the entry's kind or out of its bounds is refused. */
    public void setValue(String text) {
        T parsed = field.parser.apply(text);
        if (parsed instanceof Integer number && (number < field.min || number > field.max)) {
            throw new IllegalArgumentException("Value must be from " + field.min + " to " + field.max + ", found " + number);
        }
        value = parsed;
    }

    public void save() {
        field.saveConsumer.accept(value);
    }
}
