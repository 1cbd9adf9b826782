// Stand-in for Minecraft's ItemStack: one item; its name is its id, as no translations are loaded here.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;
    public ItemStack(Item item) { this.item = item; }
    public Item m_41720_() { return item; }
    public Component m_41786_() { return Component.m_237113_(String.valueOf(ForgeRegistries.ITEMS.getKey(item))); }
}
