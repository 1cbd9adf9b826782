// Stand-in for Minecraft's KeyMapping: a registered key counts its presses until they are consumed.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
    public static final List<KeyMapping> REGISTERED = new ArrayList<>();
    private final int key;
    private int clicks;
    /**
     * Unlike Minecraft's, this constructor does not register the mapping.
     */
    public KeyMapping(String name, int key, String category) { this.key = key; }
    public static void click(int key) { REGISTERED.stream().filter(mapping -> mapping.key == key).forEach(mapping -> mapping.clicks++); }

    public boolean m_90859_() {
        if (clicks == 0) {
            return false;
        }
        clicks--;
        return true;
    }
}
