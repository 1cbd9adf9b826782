// Stand-in for Minecraft's Font: six pixels a character, words wrapped to the width.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public List<FormattedCharSequence> m_92923_(Component text, int width) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        String line = "";
        for (String word : text.getString().split(" ")) {
            // A word joins the current line only if the line, a space and the word fit at 6 pixels
            // a character. At width 60, "abcd efg" plus " hi" is 11 × 6 = 66 > 60, so "hi" starts
            // a new line; Minecraft measures each glyph's real width.
            if (!line.isEmpty() && (line.length() + 1 + word.length()) * 6 > width) {
                lines.add(new FormattedCharSequence(line));
                line = word;
            } else {
                line = line.isEmpty() ? word : line + " " + word;
            }
        }
        lines.add(new FormattedCharSequence(line));
        return lines;
    }
}
