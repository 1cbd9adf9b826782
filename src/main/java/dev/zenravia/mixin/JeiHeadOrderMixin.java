/*
 * Lets JEI sort its ingredient list, then permutes only the head entries among the slots they
 * already hold. The mixin is pseudo, so a missing JEI sorter class does not make it fail.
 */
package dev.zenravia.mixin;

import dev.zenravia.HeadOrdering;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import mezz.jei.api.runtime.IIngredientManager;
import mezz.jei.common.config.IClientConfig;
import mezz.jei.gui.config.IngredientTypeSortingConfig;
import mezz.jei.gui.config.ModNameSortingConfig;
import mezz.jei.gui.ingredients.IListElement;
import mezz.jei.gui.ingredients.IListElementInfo;
import mezz.jei.gui.ingredients.IngredientSorterComparators;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/// After JEI sorts its ingredient list, re-orders the head entries among the
/// positions they already occupy by their head sort key.
@Pseudo
@Mixin(targets = "mezz.jei.gui.ingredients.IngredientSorter", remap = false)
public abstract class JeiHeadOrderMixin {
    /**
     * Runs right after the list's sort call inside sortIngredients.
     */
    @Inject(method = "sortIngredients", at = @At(value = "INVOKE", target = "Ljava/util/List;sort(Ljava/util/Comparator;)V", shift = At.Shift.AFTER), remap = false)
    private static void zenravia$sort(IClientConfig clientConfig, ModNameSortingConfig modNameSortingConfig,
            IngredientTypeSortingConfig ingredientTypeSortingConfig, IIngredientManager ingredientManager,
            List<IListElementInfo<?>> list, CallbackInfoReturnable<Comparator<IListElement<?>>> callback) {
        List<IListElementInfo<?>> heads = new ArrayList<>();
        for (IListElementInfo<?> info : list) {
            if (HeadOrdering.isHead(IngredientSorterComparators.getItemStack(info))) heads.add(info);
        }
        // List.sort is stable, so heads with equal keys keep the order JEI gave them.
        heads.sort(Comparator.comparing(info -> HeadOrdering.sortKey(IngredientSorterComparators.getItemStack(info))));
        int index = 0;
        // Each head slot takes the next sorted head, so [A, H2, B, H1] with H1 before H2 becomes
        // [A, H1, B, H2]. Non-head entries never move, and this pass relies on isHead answering
        // the same as in the first pass.
        for (int i = 0; i < list.size(); i++) {
            if (HeadOrdering.isHead(IngredientSorterComparators.getItemStack(list.get(i)))) list.set(i, heads.get(index++));
        }
    }
}
