// Stand-in for Minecraft's AbstractWidget: a box that is clicked where it lies, while active.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    public final int f_93620_, f_93621_, f_93618_, f_93619_;
    public boolean f_93623_ = true;
    private Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        f_93620_ = x;
        f_93621_ = y;
        f_93618_ = width;
        f_93619_ = height;
        this.message = message;
    }

    public Component m_6035_() { return message; }
    public void m_93666_(Component message) { this.message = message; }

    public boolean m_6375_(double x, double y, int button) {
        // Any mouse button counts here, while Minecraft accepts only a valid click button and
        // plays a click sound.
        if (!f_93623_ || x < f_93620_ || y < f_93621_ || x >= f_93620_ + f_93618_ || y >= f_93621_ + f_93619_) {
            return false;
        }
        m_5716_(x, y);
        return true;
    }

    public void m_5716_(double x, double y) {}
    public boolean m_5534_(char typed, int modifiers) { return false; }
    public boolean m_7933_(int key, int scanCode, int modifiers) { return false; }
    public String shown() { return message.getString(); }
}
