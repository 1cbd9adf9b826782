/*
 * Gives the tests a fresh working directory and the stub game. mods wipes config, kubejs and mods,
 * then copies each named stub mod from basedir/stubs/mods into mods, and start passes that folder
 * to Main.start. The other helpers click screen widgets by label, turn stacks into id strings and
 * read config files.
 */
package dev.zenravia;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

// Starts the game as the README's start does, in the working directory, on copies of the stand-in mods
final class TestGame {
    static Minecraft start(String... mods) throws Exception {
        return Main.start(mods(mods));
    }

    static Path mods(String... mods) throws IOException {
        for (String folder : List.of("config", "kubejs", "mods")) {
            if (Files.exists(Path.of(folder))) {
                try (Stream<Path> files = Files.walk(Path.of(folder))) {
                    // Reverse order puts children before their folders, so each folder is already
                    // empty when it is deleted.
                    for (Path file : files.sorted(Comparator.reverseOrder()).toList()) Files.delete(file);
                }
            }
        }
        // The basedir system property must be set; if it is missing, Path.of receives null and
        // throws.
        Path stubs = Path.of(System.getProperty("basedir"), "stubs", "mods"), folder = Files.createDirectories(Path.of("mods"));
        for (String mod : mods) {
            try (Stream<Path> files = Files.walk(stubs.resolve(mod))) {
                // The walk yields each folder before its contents, so the folder is created before
                // its files are copied. For example, stubs/mods/pale_hound/x lands at
                // mods/pale_hound/x, and the earlier wipe keeps the copy from hitting an existing
                // path.
                for (Path file : files.toList()) Files.copy(file, folder.resolve(stubs.relativize(file).toString()));
            }
        }
        return folder;
    }

    static void click(Screen screen, String label) {
        // Uses a prefix match and takes the first hit, so "1.0" finds the field showing that
        // value.
        AbstractWidget widget = screen.widgets.stream().filter(w -> w.shown().startsWith(label)).findFirst().orElseThrow();
        // Clicks one pixel inside the widget's top-left corner.
        screen.m_6375_(widget.f_93620_ + 1, widget.f_93621_ + 1, 0);
    }

    static List<String> ids(List<ItemStack> stacks) {
        // String.valueOf turns a null key into the text null instead of throwing.
        return stacks.stream().map(stack -> String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_()))).toList();
    }

    static String config(String name) throws IOException {
        return Files.readString(Path.of("config", name));
    }
}
