// Stand-in for Minecraft's Screen: it records the text it draws, and passes clicks and keys to its widgets.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public abstract class Screen {
    public final Component f_96539_;
    public Minecraft f_96541_;
    public int f_96543_, f_96544_;
    public final Font f_96547_ = new Font();
    public final List<AbstractWidget> widgets = new ArrayList<>();
    public final List<String> drawn = new ArrayList<>();
    private AbstractWidget focused;
    protected Screen(Component title) { f_96539_ = title; }

    public void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96543_ = width;
        f_96544_ = height;
        m_169413_();
        m_7856_();
    }

    protected void m_7856_() {}

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    protected void m_169413_() {
        widgets.clear();
        focused = null;
    }

    public void m_7379_() { f_96541_.m_91152_(null); }
    public void m_86600_() {}
    public void m_7333_(PoseStack pose) { drawn.clear(); }
    /**
     * Records each widget's shown text where Minecraft would draw the widgets.
     */
    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partial) { widgets.forEach(widget -> drawn.add(widget.shown())); }
    public void m_93208_(PoseStack pose, Font font, String text, int x, int y, int color) { drawn.add(text); }
    public void m_93215_(PoseStack pose, Font font, Component text, int x, int y, int color) { drawn.add(text.getString()); }
    public void m_93236_(PoseStack pose, Font font, String text, int x, int y, int color) { drawn.add(text); }
    public void m_168749_(PoseStack pose, Font font, FormattedCharSequence text, int x, int y, int color) { drawn.add(text.text()); }

    public boolean m_6375_(double x, double y, int button) {
        for (AbstractWidget widget : List.copyOf(widgets)) {
            if (widget.m_6375_(x, y, button)) {
                focused = widget;
                return true;
            }
        }
        return false;
    }

    public boolean m_5534_(char typed, int modifiers) { return focused != null && focused.m_5534_(typed, modifiers); }
    public boolean m_7933_(int key, int scanCode, int modifiers) { return focused != null && focused.m_7933_(key, scanCode, modifiers); }
}
