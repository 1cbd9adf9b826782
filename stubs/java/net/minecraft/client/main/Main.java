// Stand-in for Minecraft's client main class: does the host's part of a start and prints what it did. The game runs
// in its game folder, as the launcher starts it; from elsewhere it starts itself again there.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.latvian.mods.kubejs.KubeJS;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class Main {
    public static void main(String[] args) throws Exception {
        Path game = Path.of(args.length > 0 ? args[0] : "run").toAbsolutePath().normalize();
        Path mods = Path.of(args.length > 1 ? args[1] : "stubs/mods").toAbsolutePath().normalize();
        if (!game.equals(Path.of("").toAbsolutePath())) {
            Files.createDirectories(game);
            System.exit(new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                    "-cp", System.getProperty("java.class.path"), Main.class.getName(), ".", mods.toString())
                    .directory(game.toFile()).inheritIO().start().waitFor());
        }
        Minecraft minecraft = start(mods);
        minecraft.f_91080_.m_6305_(new PoseStack(), 0, 0, 0);
        minecraft.f_91080_.drawn.forEach(line -> System.out.println("  " + line));
    }

    public static Minecraft start(Path mods) throws Exception {
        System.out.println("Game folder: " + Path.of("").toAbsolutePath() + "; mods folder: " + mods);
        Minecraft minecraft = new Minecraft();
        ModLoader.load(mods);
        KubeJS.start();
        ModLoader.MOD_BUS.post(new RegisterKeyMappingsEvent());
        ModLoader.MOD_BUS.post(new FMLClientSetupEvent());
        minecraft.m_91152_(new TitleScreen());
        return minecraft;
    }
}
