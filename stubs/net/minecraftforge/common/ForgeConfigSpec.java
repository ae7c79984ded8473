// Stand-in for Forge's ForgeConfigSpec: typed settings in sections, read from and saved to a TOML file with night-config.
package net.minecraftforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

/**
 * Forge itself opens and reads a config file outside the spec, through its config tracking; in
 * this stub the spec opens, reads and writes its own file.
 */
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedFileConfig file;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Reads every value from the file where it exists, else writes the file with the defaults. */
    public void load(Path path) {
        boolean exists = Files.exists(path);
        Config.setInsertionOrderPreserved(true); // the file keeps the order the values were defined in
        file = CommentedFileConfig.builder(path).sync().build();
        if (exists) {
            file.load();
        }
        values.forEach(value -> value.read(file));
        if (!exists) {
            save();
        }
    }

    /** Writes every value with its comment to the file. */
    public void save() {
        for (ConfigValue<?> value : values) {
            file.set(value.path, value.get());
            file.setComment(value.path, value.comment);
        }
        try {
            Files.createDirectories(file.getNioPath().getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        file.save();
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        /**
         * Popping with no section pushed throws an IndexOutOfBoundsException from the list here,
         * where Forge's builder throws an IllegalArgumentException.
         */
        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        /** The comment of the next value defined. */
        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(path(name), comment, defaultValue));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(path(name), comment, defaultValue, min, max));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }

        private List<String> path(String name) {
            List<String> path = new ArrayList<>(section);
            path.add(name);
            return path;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = null;
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final String comment;
        private final T defaultValue;
        private final Predicate<Object> valid;
        private T value;

        ConfigValue(List<String> path, String comment, T defaultValue, Predicate<Object> valid) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.valid = valid;
            this.value = defaultValue;
        }

        public T get() {
            return value;
        }

        /**
         * Forge's set writes into the loaded config at once; here only the held value changes, and
         * it reaches the file at the next call to the spec's save.
         */
        public void set(T value) {
            this.value = value;
        }

        /** A value missing from the file, or not valid, falls back to its default. */
        @SuppressWarnings("unchecked")
        private void read(CommentedFileConfig config) {
            Object stored = config.get(path);
            value = valid.test(stored) ? (T) stored : defaultValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, String comment, boolean defaultValue) {
            super(path, comment, defaultValue, Boolean.class::isInstance);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, String comment, int defaultValue, int min, int max) {
            super(path, comment, defaultValue, stored -> stored instanceof Integer i && i >= min && i <= max);
        }
    }
}
