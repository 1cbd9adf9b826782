/*
 * Decides, per mod ID, whether that mod's model file matches a hash listed in the bundled
 * head_variants.json. It also serves each variant's short-sound flags and note array from that
 * JSON. Detection reads the file at the entry's slash-separated path inside the mod's jar and
 * passes it to SupportedModels.matches with the entry's hash. Results are cached in a concurrent
 * map keyed by mod ID.
 */
package dev.zenravia;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.IModFileInfo;

public final class HeadVariants {
    private static final JsonObject VARIANTS = load();

    private static JsonObject load() {
        try (InputStream stream = HeadVariants.class.getResourceAsStream("/zenravia/head_variants.json")) {
            return JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception exception) {
            throw new IllegalStateException("Unable to read head variants", exception);
        }
    }

    private static final ConcurrentHashMap<String, Boolean> CACHE = new ConcurrentHashMap<>();

    public static boolean usesNewModel(String modId) {
        // computeIfAbsent also stores false results, so a missing mod or unreadable file is
        // checked only once.
        return CACHE.computeIfAbsent(modId, HeadVariants::detect);
    }

    private static boolean detect(String modId) {
        IModFileInfo info = ModList.get().getModFileById(modId);
        if (info == null || !VARIANTS.has(modId)) {
            return false;
        }
        JsonObject variant = VARIANTS.getAsJsonObject(modId);
        try {
            return SupportedModels.matches(Files.readAllBytes(info.getFile()
                    .findResource(variant.get("path").getAsString().split("/"))), variant.get("hash").getAsString());
        } catch (IOException exception) {
            return false;
        }
    }

    public static Boolean shortSound(String id) {
        // The mod ID is the text before the first colon, e.g. "a:b" gives "a". An ID without a
        // colon uses the whole string.
        String modId = id.split(":")[0];
        // Null, not false, means no override. It is returned when the model is not detected or the
        // ID has no entry.
        if (!usesNewModel(modId)) return null;
        JsonObject sounds = VARIANTS.getAsJsonObject(modId).getAsJsonObject("shortSounds");
        return sounds.has(id) ? sounds.get(id).getAsBoolean() : null;
    }

    public static JsonArray notes(String modId) {
        // This does no checks, so callers must pass a mod ID that has an entry with a "notes"
        // array.
        return VARIANTS.getAsJsonObject(modId).getAsJsonArray("notes");
    }
}
