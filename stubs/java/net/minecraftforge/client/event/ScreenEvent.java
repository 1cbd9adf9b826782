// Stand-in for Forge's ScreenEvent: only the opening of a screen.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {
    /**
     * Keeps no current screen, unlike Forge's Opening.
     */
    public static class Opening extends ScreenEvent {
        private Screen newScreen;
        public Opening(Screen newScreen) { this.newScreen = newScreen; }
        public Screen getNewScreen() { return newScreen; }
        public void setNewScreen(Screen newScreen) { this.newScreen = newScreen; }
    }
}
