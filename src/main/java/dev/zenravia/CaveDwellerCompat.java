/*
 * Detects whether the installed cave_dweller mod is the original by hashing its bundled geo model,
 * then uses that to decide which mods get heads and whether original sounds apply.
 */
package dev.zenravia;

import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

import net.minecraftforge.fml.ModList;

public final class CaveDwellerCompat {
	private static final String HASH = "5a5f5153a3b254d95a100e8d2d936ec1ada6c50e1226d68db658c40eaf4fb8f7";

	public static boolean isOriginal() {
		return Original.VALUE;
	}

	/**
	 * Nested holder class: detect runs once, on the first isOriginal call, and its result is kept
	 * in VALUE.
	 */
	private static final class Original {
		private static final boolean VALUE = detect();
	}

	// Recognizes the original cave_dweller mod by the SHA-256 of its bundled model
	private static boolean detect() {
		var cave = ModList.get().getModFileById("cave_dweller");
		if (cave == null) {
			return false;
		}
		try {
			// A model file that is absent or unreadable ends in IOException and counts as not
			// original.
			return matches(Files.readAllBytes(cave.getFile().findResource("assets", "cave_dweller", "geo", "cave_dweller.geo.json")));
		} catch (IOException ignored) {
			return false;
		}
	}

	public static boolean matches(byte[] data) {
		try {
			// HexFormat.of gives lowercase hex, the form HASH is written in, and the compare is an
			// exact string match.
			return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(data)).equals(HASH);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public static boolean hasHead(String id) {
		// With the original present, cave_dweller loses its head, while the_clogger gains one even
		// when not itself recognized.
		if (id.equals("cave_dweller")) {
			return SupportedModels.recognizes(id) && !isOriginal();
		}
		if (id.equals("the_clogger")) {
			return SupportedModels.recognizes(id) || isOriginal();
		}
		return SupportedModels.recognizes(id);
	}

	public static boolean useOriginalSounds() {
		return isOriginal() && !ModList.get().isLoaded("the_clogger");
	}
}
