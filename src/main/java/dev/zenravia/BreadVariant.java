/*
 * Reports whether the installed bread_dweller mod ships one specific geo model. isWoodland finds
 * the mod's file, reads the model out of it and passes the bytes to matches, which compares their
 * SHA-256 hex digest with one fixed value.
 */
package dev.zenravia;

import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.IModFileInfo;

public final class BreadVariant {
    public static boolean isWoodland() {
        IModFileInfo info = ModList.get().getModFileById("bread_dweller");
        if (info == null) {
            return false;
        }
        try {
            // A missing resource surfaces as an IOException from readAllBytes, so an absent model,
            // like an unreadable one, yields false instead of an error.
            return matches(Files.readAllBytes(info.getFile().findResource(
                    "assets", "bread_dweller", "geo", "bread_dweller.geo.json")));
        } catch (IOException exception) {
            return false;
        }
    }

    public static boolean matches(byte[] model) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256")
                    .digest(model)).equals("baf67da72f689aadbefec98e23d4f4e5ea2573bab0592424ddb7e802ce451c6a");
        } catch (NoSuchAlgorithmException exception) {
            // Every Java platform must provide SHA-256, so this branch is not expected to run in
            // practice.
            throw new IllegalStateException(exception);
        }
    }
}
