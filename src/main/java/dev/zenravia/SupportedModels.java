/*
 * Decides once per mod id whether a loaded mod ships a resource whose SHA-256 digest appears in a
 * bundled JSON table keyed by mod id. The table is parsed during class initialization. recognizes
 * stores each answer from detect in a concurrent map, so the mod list and resource files are read
 * at most once per id.
 */
package dev.zenravia;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.IModFileInfo;

/// Recognizes a loaded mod when one of its listed resources matches the
/// SHA-256 hash recorded in the bundled supported-models file.
public final class SupportedModels {
    /**
     * Holds false results as well as true ones, so an id checked before its mod is listed keeps
     * false for the life of the class.
     */
    private static final ConcurrentHashMap<String, Boolean> CACHE = new ConcurrentHashMap<>();
    private static final JsonObject MODELS = load();

    private static JsonObject load() {
        try (InputStream stream = SupportedModels.class
                .getResourceAsStream("/zenravia/supported_models.json")) {
            // A missing resource leaves the stream null, which fails inside the reader and is
            // rethrown below, so class initialization itself fails.
            return JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("Unable to read supported models", e);
        }
    }

    public static boolean matches(byte[] actual, String expected) {
        try {
            // HexFormat.of() yields lowercase digits, so expected must be the 64-character
            // lowercase hex of the 32-byte digest to compare equal.
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(actual)).equals(expected);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean recognizes(String modId) {
        return CACHE.computeIfAbsent(modId, SupportedModels::detect);
    }

    private static boolean detect(String modId) {
        IModFileInfo file = ModList.get().getModFileById(modId);
        if (file == null || !MODELS.has(modId)) return false;
        // Each entry needs a path and a hash, and the first matching entry is enough.
        for (JsonElement element : MODELS.getAsJsonArray(modId)) {
            JsonObject model = element.getAsJsonObject();
            try {
                // A path such as a/b/c.png becomes the segments a, b and c.png; an entry that
                // cannot be read is skipped and the next one is tried.
                byte[] resource = Files.readAllBytes(file.getFile().findResource(model.get("path").getAsString().split("/")));
                if (matches(resource, model.get("hash").getAsString())) return true;
            } catch (IOException ignored) {}
        }
        return false;
    }
}
