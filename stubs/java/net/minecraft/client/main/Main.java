// Stand-in for Minecraft's main class: the host's part of a start in the game folder (working directory).
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.latvian.mods.kubejs.KubeJS;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class Main {
    public static void main(String[] args) throws Exception {
        Minecraft minecraft = start(Path.of(args.length > 0 ? args[0] : "mods"));
        // The game would open a window here, but this only prints the title screen's recorded
        // text.
        minecraft.f_91080_.m_6305_(new PoseStack(), 0, 0, 0);
        minecraft.f_91080_.drawn.forEach(line -> System.out.println("  " + line));
    }

    public static Minecraft start(Path mods) throws Exception {
        System.out.println("Game folder: " + Path.of("").toAbsolutePath() + "; mods folder: " + mods.toAbsolutePath());
        Minecraft minecraft = new Minecraft();
        ModLoader.load(mods);
        KubeJS.start();
        ModLoader.MOD_BUS.post(new RegisterKeyMappingsEvent());
        ModLoader.MOD_BUS.post(new FMLClientSetupEvent());
        minecraft.m_91152_(new TitleScreen());
        return minecraft;
    }
}
