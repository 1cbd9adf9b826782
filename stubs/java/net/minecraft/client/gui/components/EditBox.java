// Stand-in for Minecraft's EditBox: typed characters append, backspace (259) deletes the last one.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private Consumer<String> responder;
    public EditBox(Font font, int x, int y, int width, int height, Component message) { super(x, y, width, height, message); }
    public String m_94155_() { return value; }

    public void m_94144_(String value) {
        this.value = value;
        if (responder != null) {
            responder.accept(value);
        }
    }

    public void m_94151_(Consumer<String> responder) { this.responder = responder; }
    public void m_94120_() {}

    /**
     * Always appends at the end, with no focus, cursor or character checks, unlike Minecraft's
     * edit box.
     */
    @Override public boolean m_5534_(char typed, int modifiers) {
        m_94144_(value + typed);
        return true;
    }

    @Override public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (key != 259 || value.isEmpty()) {
            return false;
        }
        m_94144_(value.substring(0, value.length() - 1));
        return true;
    }

    @Override public String shown() { return value; }
}
