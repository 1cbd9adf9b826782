// Stand-in for Minecraft's CreativeModeTab: by default it lists the items given to it.
package net.minecraft.world.item;

import net.minecraft.core.NonNullList;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class CreativeModeTab {
    public static final CreativeModeTab f_40750_ = new CreativeModeTab("decorations") {
        @Override public ItemStack m_6976_() {
            return ItemStack.f_41583_;
        }
    };

    public final String label;

    protected CreativeModeTab(String label) {
        this.label = label;
    }

    public abstract ItemStack m_6976_();

    public void m_6151_(NonNullList<ItemStack> items) {
        for (Item item : ForgeRegistries.ITEMS) {
            if (item.properties.tab == this) {
                items.add(new ItemStack(item));
            }
        }
    }
}
