/*
 * Builds a mods folder with two stub mods and breaks the second one's model, then checks that only
 * a mod with a recognised model gets a head. The one supported mod is enough for the title screen
 * to show without the notice, and a saved kubejs id for the unrecognised mod stays unmapped.
 */
package dev.zenravia;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.main.Main;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

// The stand-in cave dweller, and a pale hound whose model was changed
class OneModTest {
    @Test
    void onlyTheRecognisedModGetsAHead() throws Exception {
        Path mods = TestGame.mods("cave_dweller", "pale_hound");
        // Overwriting the model with an empty JSON object is what makes recognizes return false
        // for pale_hound.
        Files.writeString(mods.resolve("pale_hound/assets/pale_hound/geo/pale_hound.geo.json"), "{}");
        Minecraft minecraft = Main.start(mods);

        assertTrue(SupportedModels.recognizes("cave_dweller"));
        assertFalse(SupportedModels.recognizes("pale_hound"));
        assertTrue(CaveDwellerCompat.hasHead("cave_dweller"));
        // hasHead is false for the_clogger, which is not in this mods folder.
        assertFalse(CaveDwellerCompat.hasHead("the_clogger"));
        assertInstanceOf(TitleScreen.class, minecraft.f_91080_);

        NonNullList<ItemStack> items = new NonNullList<>();
        ZenraVia.TAB.m_6151_(items);
        assertEquals(List.of("zenravia:cave_dweller_head"), TestGame.ids(items));

        var mappings = ModLoader.loadSave(Map.of(ForgeRegistries.ITEMS, List.of("kubejs:pale_hound_head")));
        assertNull(mappings.get(0).target);
    }
}
