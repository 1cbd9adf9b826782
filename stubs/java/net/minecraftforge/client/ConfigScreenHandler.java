// Stand-in for Forge's ConfigScreenHandler: the config screen factory that the mods list opens.
package net.minecraftforge.client;

import java.util.Optional;
import java.util.function.BiFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.fml.ModLoadingContext;

public final class ConfigScreenHandler {
    public record ConfigScreenFactory(BiFunction<Minecraft, Screen, Screen> screenFunction) {}

    /**
     * Takes a mod id here; Forge takes the selected mod's info.
     */
    public static Optional<BiFunction<Minecraft, Screen, Screen>> getScreenFactoryFor(String modId) {
        return Optional.ofNullable(ModLoadingContext.of(modId)).map(context -> context.extension(ConfigScreenFactory.class))
                .map(ConfigScreenFactory::screenFunction);
    }
}
