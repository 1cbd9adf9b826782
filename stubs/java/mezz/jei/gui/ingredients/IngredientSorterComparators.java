// Stand-in for JEI's IngredientSorterComparators: the item stack of a list entry, or an empty stack.
package mezz.jei.gui.ingredients;

import net.minecraft.world.item.ItemStack;

public final class IngredientSorterComparators {
    public static ItemStack getItemStack(IListElementInfo<?> info) {
        return info.getIngredient() instanceof ItemStack stack ? stack : ItemStack.f_41583_;
    }
}
