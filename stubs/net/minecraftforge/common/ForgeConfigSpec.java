// Stands in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.function.Supplier;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public final class ForgeConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();

    /**
     * This stub reads, corrects and saves the file itself; in Forge a config tracker loads the
     * file and hands the spec its config.
     */
    public void load(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        Config.setInsertionOrderPreserved(true);
        try (CommentedFileConfig config = CommentedFileConfig.of(file)) {
            config.load();
            for (ConfigValue<?> v : values) {
                v.value = config.get(v.path);
                if (!v.range[0].getClass().isInstance(v.value) || v.range[1].compareTo(v.value) > 0 || v.range[2].compareTo(v.value) < 0) {
                    config.set(v.path, v.value = v.range[0]);
                }
                config.setComment(v.path, v.comment);
            }
            config.save();
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        String path;
        String comment;
        Comparable[] range;
        Object value;

        @Override
        public T get() {
            if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded.");
            return (T) value;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> { }
    public static class IntValue extends ConfigValue<Integer> { }
    public static class BooleanValue extends ConfigValue<Boolean> { }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private String section = "", comment;

        public Builder push(String name) { section += name + "."; return this; }
        public Builder pop() { section = section.substring(0, section.lastIndexOf('.', section.length() - 2) + 1); return this; }
        public Builder comment(String comment) { this.comment = comment; return this; }
        public ForgeConfigSpec build() { return spec; }
        public DoubleValue defineInRange(String name, double value, double min, double max) { return define(new DoubleValue(), name, value, min, max); }
        public IntValue defineInRange(String name, int value, int min, int max) { return define(new IntValue(), name, value, min, max); }
        public BooleanValue define(String name, boolean value) { return define(new BooleanValue(), name, value, false, true); }

        private <V extends ConfigValue<?>> V define(V value, String name, Comparable... range) {
            value.path = section + name;
            value.comment = comment;
            value.range = range;
            spec.values.add(value);
            comment = null;
            return value;
        }
    }
}
