// Stand-in for Forge's ModLoadingContext: the loading mod's config files and extension points.
package net.minecraftforge.fml;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final Map<String, ModLoadingContext> CONTEXTS = new HashMap<>();
    private static ModLoadingContext active;
    private final Map<Class<?>, Supplier<?>> extensions = new HashMap<>();
    public static ModLoadingContext get() { return active; }
    public static ModLoadingContext of(String modId) { return CONTEXTS.get(modId); }
    public static void begin(String modId) { active = CONTEXTS.computeIfAbsent(modId, id -> new ModLoadingContext()); }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        Path file = Path.of("config", fileName);
        // Loads the file at once; Forge loads registered configs later during mod loading.
        spec.load(file);
        System.out.println("Config (" + type + "): " + file.toAbsolutePath());
    }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) { extensions.put(point, extension); }

    public <T> T extension(Class<T> point) {
        Supplier<?> extension = extensions.get(point);
        return extension == null ? null : point.cast(extension.get());
    }
}
