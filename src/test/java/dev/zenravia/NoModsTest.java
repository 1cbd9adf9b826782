/*
 * Starts the game with no stub mods at all. With that setup, it checks the notice screen that
 * stands in for the first title screen, the empty tab and its fallback icon, and the config
 * screen's validation and saving of the drop chance. The game is started once for the class, so
 * the config test begins on whatever screen is current and expects to return to it.
 */
package dev.zenravia;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.ConfigScreenHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NoModsTest {
    static Minecraft minecraft;

    @BeforeAll
    static void start() throws Exception {
        minecraft = TestGame.start();
    }

    @Test
    void noticeReplacesTheFirstTitleScreenOnceAndNoHeadIsRegistered() {
        Screen notice = minecraft.f_91080_;
        assertInstanceOf(NoCompatibleModsScreen.class, notice);
        // Continue leads on to a title screen. A title screen set afterwards stays as it is, so
        // the notice appears only once.
        TestGame.click(notice, "Continue");
        assertInstanceOf(TitleScreen.class, minecraft.f_91080_);
        minecraft.m_91152_(new TitleScreen());
        assertInstanceOf(TitleScreen.class, minecraft.f_91080_);

        NonNullList<ItemStack> items = new NonNullList<>();
        ZenraVia.TAB.m_6151_(items);
        assertEquals(List.of(), items);
        // With no heads registered, the tab icon falls back to the vanilla player head.
        assertEquals(List.of("minecraft:player_head"), TestGame.ids(List.of(ZenraVia.TAB.m_6976_())));
    }

    @Test
    void configScreenRefusesABadChanceAndSavesAGoodOneToBothFiles() throws Exception {
        Screen previous = minecraft.f_91080_;
        Screen screen = ConfigScreenHandler.getScreenFactoryFor("zenravia").orElseThrow().apply(minecraft, previous);
        minecraft.m_91152_(screen);
        // The save button is taken to be the last widget on the screen.
        AbstractWidget save = screen.widgets.get(screen.widgets.size() - 1);
        // Clicking the field that shows 1.0 focuses it, and typing x makes its text invalid. After
        // a render, save is inactive and the range hint is drawn.
        TestGame.click(screen, "1.0");
        screen.m_5534_('x', 0);
        screen.m_6305_(new PoseStack(), 0, 0, 0);
        assertFalse(save.f_93623_);
        assertTrue(screen.drawn.contains("Enter a number from 0.0 - 1.0"));
        TestGame.click(screen, "Save & Quit");
        // Save & Quit on invalid input leaves the screen open.
        assertSame(screen, minecraft.f_91080_);

        // Sends key code 259 until the screen stops handling it. The 0.5 that is saved afterwards
        // shows the field ended up empty before typing.
        while (screen.m_7933_(259, 0, 0)) {
        }
        "0.5".chars().forEach(typed -> screen.m_5534_((char) typed, 0));
        TestGame.click(screen, "Wearable Heads: ON");
        TestGame.click(screen, "Hurt Sounds: ON");
        TestGame.click(screen, "Save & Quit");
        // Saving returns to the previous screen. The chance and wearable flag go to the common
        // file, and the hurt flag goes to the client file.
        assertSame(previous, minecraft.f_91080_);
        assertTrue(TestGame.config("zenravia-common.toml").contains("headDropChance = 0.5"));
        assertTrue(TestGame.config("zenravia-common.toml").contains("wearableHeads = false"));
        assertTrue(TestGame.config("zenravia-client.toml").contains("hurtSounds = false"));
    }
}
