// Stand-in for Minecraft's Component: plain text; styles are not drawn here.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Component(String getString) {
    public static Component m_237113_(String text) { return new Component(text); }
    public Component m_7220_(Component other) { return new Component(getString + other.getString); }
    /**
     * Ignores the format, unlike Minecraft.
     */
    public Component m_130940_(ChatFormatting format) { return this; }
}
