// Stand-in for Forge's ForgeConfigSpec: TOML files through night-config; invalid values get their default.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private CommentedFileConfig config;

    public boolean isLoaded() { return config != null; }
    public void save() { config.save(); }

    public void load(Path file) {
        file.toAbsolutePath().getParent().toFile().mkdirs();
        config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().build();
        if (Files.exists(file)) {
            config.load();
        }
        for (ConfigValue<?> value : values) {
            if (!value.valid.test(config.get(value.path))) {
                // An out-of-range number gets its default here; Forge clamps it to the nearer
                // bound.
                config.set(value.path, value.defaultValue);
            }
            config.setComment(value.path, value.comment);
        }
        save();
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(), path, defaultValue, value -> value instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max);
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(), path, defaultValue, Boolean.class::isInstance);
        }

        private <T extends ConfigValue<?>> T add(T value, String path, Object defaultValue, Predicate<Object> valid) {
            value.spec = spec;
            value.path = path;
            value.defaultValue = defaultValue;
            // The comment carries over to every later value; Forge clears it after each one.
            value.comment = comment;
            value.valid = valid;
            spec.values.add(value);
            return value;
        }

        public ForgeConfigSpec build() { return spec; }
    }

    public static class ConfigValue<T> {
        ForgeConfigSpec spec;
        String path, comment;
        Object defaultValue;
        Predicate<Object> valid;

        /**
         * Fails on a null config before load; Forge throws an IllegalStateException instead.
         */
        protected Object raw() { return spec.config.get(path); }
        @SuppressWarnings("unchecked")
        public T get() { return (T) raw(); }
        public void set(T value) { spec.config.set(path, value); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        @Override public Double get() { return ((Number) raw()).doubleValue(); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {}
}
