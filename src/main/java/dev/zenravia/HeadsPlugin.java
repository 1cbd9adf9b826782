/*
 * When KubeJS initialises this plugin, it syncs bundled scripts into the kubejs folder under the
 * working directory. First it deletes a fixed list of script paths. Then it reads a UTF-8 manifest
 * of relative paths and copies each one from /zenravia/scripts/ to the same path under that
 * folder. Any I/O failure, including a missing manifest or script, is rethrown as an
 * IllegalStateException.
 */
package dev.zenravia;

import dev.latvian.mods.kubejs.KubeJSPlugin;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

public class HeadsPlugin extends KubeJSPlugin {
	@Override public void init() {
		try (InputStream manifest = HeadsPlugin.class.getResourceAsStream("/zenravia/scripts.list")) {
			if (manifest == null) {
				throw new IOException("Missing bundled scripts");
			}

			var root = Path.of("kubejs").toAbsolutePath().normalize();
			// These fixed paths are deleted before the copy; deleteIfExists leaves absent files
			// alone.
			var obsolete = new String[] {
				"startup_scripts/dweller_heads/dorverio_head_wear_render.js",
				"server_scripts/dweller_heads/dorverio_head_drops.js",
				"server_scripts/dweller_heads/dorverio_head_sound_effects.js",
				"client_scripts/dweller_heads/dorverio_head_jumpscare_key.js",
				"client_scripts/dweller_heads/dorverio_head_assets.js"
			};
			for (var path : obsolete) {
				Files.deleteIfExists(root.resolve(path));
			}

			// \R splits on any line break, so CRLF manifests also work; each line is stripped and
			// blank lines are skipped.
			for (var name : new String(manifest.readAllBytes(), StandardCharsets.UTF_8).split("\\R")) {
				name = name.strip();
				if (name.isBlank()) {
					continue;
				}

				// Only write inside the kubejs folder and a dweller_heads subfolder
				var destination = root.resolve(name).normalize();
				// normalize resolves "..", so "../x/dweller_heads/a.js" lands outside root and is
				// rejected. The substring check needs a slash before dweller_heads, so
				// "dweller_heads/a.js" at the top level is refused.
				if (!destination.startsWith(root) || !name.contains("/dweller_heads/")) {
					throw new IOException("Invalid script path");
				}

				Files.createDirectories(destination.getParent());
				try (var source = HeadsPlugin.class.getResourceAsStream("/zenravia/scripts/" + name)) {
					if (source == null) {
						throw new IOException("Missing script " + name);
					}
					var data = source.readAllBytes();
					// The file is written only when it is missing or its bytes differ, so
					// identical copies are left untouched.
					if (!Files.exists(destination) || !Arrays.equals(data, Files.readAllBytes(destination))) {
						Files.write(destination, data);
					}
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("Unable to load Dweller Heads scripts", e);
		}
	}
}
