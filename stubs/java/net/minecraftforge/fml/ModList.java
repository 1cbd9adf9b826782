// Stand-in for Forge's ModList: each folder in the mods folder is a mod, named by the folder.
package net.minecraftforge.fml;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Stream;

import net.minecraftforge.forgespi.language.IModFileInfo;
import net.minecraftforge.forgespi.locating.IModFile;

public class ModList {
    private static ModList instance;
    private final TreeMap<String, ModFile> mods = new TreeMap<>();

    private record ModFile(Path root) implements IModFileInfo, IModFile {
        @Override public IModFile getFile() { return this; }
        @Override public Path findResource(String... path) { return root.resolve(String.join("/", path)); }
    }

    /**
     * Null until load has run.
     */
    public static ModList get() { return instance; }

    public static void load(Path folder) throws IOException {
        instance = new ModList();
        if (Files.isDirectory(folder)) {
            try (Stream<Path> files = Files.list(folder)) {
                files.filter(Files::isDirectory).forEach(mod -> instance.mods.put(mod.getFileName().toString(), new ModFile(mod)));
            }
        }
    }

    /**
     * Not a Forge method; it lists the folder names in sorted order.
     */
    public Set<String> ids() { return mods.keySet(); }
    public IModFileInfo getModFileById(String modId) { return mods.get(modId); }
    public boolean isLoaded(String modId) { return mods.containsKey(modId); }
}
