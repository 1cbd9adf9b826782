/*
 * Reports whether the loaded mimicer mod carries one known model file, by comparing its SHA-256
 * against a stored hex digest. A missing mod or any failure to read the file yields false.
 */
package dev.zenravia;

import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

import net.minecraftforge.fml.ModList;

public final class MimicerVariant {
	private static final String HASH = "52fae7cfbd1444e062a55d073dbb5adf07e1861bc7f347f2b546b9b227ef8435";

	// Recognizes the variant by the SHA-256 of the mimicer mod's bundled model
	public static boolean isFranken() {
		var mimicer = ModList.get().getModFileById("mimicer");
		if (mimicer == null) {
			return false;
		}
		try {
			// Any exception, such as a missing resource or a read error, is treated as no match.
			return matches(Files.readAllBytes(mimicer.getFile().findResource("assets", "mimicer", "geo", "mimicer.geo.json")));
		} catch (Exception ignored) {
			return false;
		}
	}

	public static boolean matches(byte[] data) {
		try {
			// HexFormat.of() produces lowercase hex, matching the lowercase constant. Every Java
			// platform must provide SHA-256, so the checked exception is only wrapped.
			return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(data)).equals(HASH);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
