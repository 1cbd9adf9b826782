// Stand-in for Minecraft's creative inventory: only the menu class that the creative-order mixin targets.
package net.minecraft.client.gui.screens.inventory;

public class CreativeModeInventoryScreen {
    public static class ItemPickerMenu {}
}
