/*
 * Redirects missing item and block registry entries to new IDs, using a bundled JSON object that
 * maps old ID strings to new ID strings. The table is read once when the class is initialised. On
 * each MissingMappingsEvent both registries are scanned, and a mapping is remapped only when its
 * old ID is in the table and the new ID exists in that same registry.
 */
package dev.zenravia;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.MissingMappingsEvent;

@Mod.EventBusSubscriber(modid = "zenravia")
public final class HeadIdMigration {
    /**
     * Loaded during class initialisation, so a bad or missing file fails the class load with
     * IllegalStateException.
     */
    private static final JsonObject IDS = load();

    private static JsonObject load() {
        try (InputStream stream = HeadIdMigration.class.getResourceAsStream("/zenravia/id_migrations.json")) {
            return JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception exception) {
            throw new IllegalStateException("Unable to load head ID migrations", exception);
        }
    }

    @SubscribeEvent
    public static void missing(MissingMappingsEvent event) {
        remap(event, ForgeRegistries.ITEMS);
        remap(event, ForgeRegistries.BLOCKS);
    }

    private static <T> void remap(MissingMappingsEvent event, IForgeRegistry<T> registry) {
        for (MissingMappingsEvent.Mapping<T> mapping : event.getAllMappings(registry.getRegistryKey())) {
            String old = mapping.getKey().toString();
            if (IDS.has(old)) {
                ResourceLocation replacement = new ResourceLocation(IDS.get(old).getAsString());
                // If the replacement is not registered, the mapping is left unhandled rather than
                // pointed at a missing entry.
                if (registry.containsKey(replacement)) {
                    mapping.remap(registry.getValue(replacement));
                }
            }
        }
    }
}
