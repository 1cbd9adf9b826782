// Stand-in for Forge's mod loader: mods, their sounds and dwellers, the @Mod class and its subscribers, found by bytes.
package net.minecraftforge.fml;

import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.MissingMappingsEvent;

public final class ModLoader {
    public static final EventBus MOD_BUS = new EventBus();

    public static void load(Path modsFolder) throws Exception {
        ModList.load(modsFolder);
        for (String mod : ModList.get().ids()) {
            // Each mod gets an entity type named after itself, which Forge does not do.
            ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(mod, mod), new EntityType());
            Path sounds = ModList.get().getModFileById(mod).getFile().findResource("assets", mod, "sounds.json");
            if (Files.exists(sounds)) {
                // Registers each sounds.json key; in the game that file registers no sound events.
                for (String sound : JsonParser.parseString(Files.readString(sounds)).getAsJsonObject().keySet()) {
                    ForgeRegistries.SOUND_EVENTS.register(new ResourceLocation(mod, sound), new SoundEvent(new ResourceLocation(mod, sound)));
                }
            }
            System.out.println("Mod found: " + mod);
        }

        Path classes = Path.of(ModLoader.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> subscribers = new ArrayList<>();
        try (Stream<Path> files = Files.walk(classes)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).sorted().toList()) {
                // Picks classes whose bytes hold the Mod descriptor; Forge uses annotation scan
                // data.
                if (!new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("Lnet/minecraftforge/fml/common/Mod")) {
                    continue;
                }
                String name = classes.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                Class<?> type = Class.forName(name, false, ModLoader.class.getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null) {
                    ModLoadingContext.begin(mod.value());
                    type.getConstructor().newInstance();
                    System.out.println("Mod constructed: " + mod.value());
                }
                if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                    subscribers.add(type);
                }
            }
        }
        for (Class<?> type : subscribers) {
            // Dist values and modid are ignored; Forge registers a subscriber only on its listed
            // sides.
            boolean mod = type.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
            (mod ? MOD_BUS : MinecraftForge.EVENT_BUS).register(type);
        }
    }

    // Opening a save: the ids that it holds and the registries lack are offered for remapping.
    public static List<MissingMappingsEvent.Mapping<?>> loadSave(Map<IForgeRegistry<?>, List<String>> save) {
        List<MissingMappingsEvent.Mapping<?>> missing = new ArrayList<>();
        save.forEach((registry, ids) -> ids.stream().map(ResourceLocation::new).filter(id -> !registry.containsKey(id))
                .forEach(id -> missing.add(new MissingMappingsEvent.Mapping<>(registry, id))));
        MinecraftForge.EVENT_BUS.post(new MissingMappingsEvent(missing));
        return missing;
    }
}
