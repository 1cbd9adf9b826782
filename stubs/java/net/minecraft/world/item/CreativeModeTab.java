// Stand-in for Minecraft's CreativeModeTab: a tab lists what its m_6151_ adds.
package net.minecraft.world.item;

import net.minecraft.core.NonNullList;

public class CreativeModeTab {
    public static final CreativeModeTab f_40750_ = new CreativeModeTab("decorations");
    public CreativeModeTab(String label) {}
    public ItemStack m_6976_() { return ItemStack.f_41583_; }
    public void m_6151_(NonNullList<ItemStack> items) {}
}
