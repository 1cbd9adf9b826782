// Stand-in for KubeJS: its plug-ins, the startup scripts run with Rhino, and the registry events.
package dev.latvian.mods.kubejs;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeJavaClass;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public final class KubeJS {
    private static final Map<String, IForgeRegistry<?>> REGISTRIES = Map.of("block", ForgeRegistries.BLOCKS, "item", ForgeRegistries.ITEMS);

    public static class Startup {
        private final Map<String, List<Consumer<Registry<?>>>> handlers = Map.of("block", new ArrayList<>(), "item", new ArrayList<>());
        /**
         * Only "block" and "item" are keys here, so any other type name throws a
         * NullPointerException, while KubeJS also accepts other registry types.
         */
        public void registry(String type, Consumer<Registry<?>> handler) { handlers.get(type).add(handler); }
    }

    public record Registry<T>(String type, IForgeRegistry<T> registry) {
        @SuppressWarnings("unchecked")
        public void createCustom(String id, Supplier<Object> supplier) {
            registry.register(new ResourceLocation(id), (T) supplier.get());
            System.out.println("Registered " + type + ": " + id);
        }
    }

    public record Java(Scriptable scope) {
        /**
         * Loads any class by name, while KubeJS first checks it against a class filter.
         */
        public Object loadClass(String name) throws ClassNotFoundException { return new NativeJavaClass(scope, Class.forName(name)); }
    }

    public static void start() throws Exception {
        for (URL list : Collections.list(KubeJS.class.getClassLoader().getResources("kubejs.plugins.txt"))) {
            try (var stream = list.openStream()) {
                for (String name : new String(stream.readAllBytes(), StandardCharsets.UTF_8).split("\\R")) {
                    if (!name.isBlank()) {
                        ((KubeJSPlugin) Class.forName(name.strip()).getConstructor().newInstance()).init();
                        System.out.println("KubeJS plug-in started: " + name.strip());
                    }
                }
            }
        }

        Startup events = new Startup();
        Path folder = Path.of("kubejs", "startup_scripts");
        Context context = Context.enter();
        try (Stream<Path> files = Files.isDirectory(folder) ? Files.walk(folder) : Stream.empty()) {
            context.setLanguageVersion(Context.VERSION_ES6);
            Scriptable scope = context.initStandardObjects();
            ScriptableObject.putProperty(scope, "StartupEvents", Context.javaToJS(events, scope));
            ScriptableObject.putProperty(scope, "Java", Context.javaToJS(new Java(scope), scope));
            for (Path script : files.filter(path -> path.toString().endsWith(".js")).sorted().toList()) {
                System.out.println("KubeJS startup script: " + script.toAbsolutePath());
                context.evaluateString(scope, Files.readString(script), script.toString(), 1, null);
            }
            for (String type : List.of("block", "item")) {
                events.handlers.get(type).forEach(handler -> handler.accept(new Registry<>(type, REGISTRIES.get(type))));
            }
        } finally {
            Context.exit();
        }
    }
}
