/*
 * Reorders head items in the creative picker's item list in place at the start of the menu's
 * m_98642_ call, before that method's own body runs.
 */
package dev.zenravia.mixin;

import dev.zenravia.HeadOrdering;

import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CreativeModeInventoryScreen.ItemPickerMenu.class)
public abstract class CreativeHeadOrderMixin {
    /**
     * Shadowed with remapping off, so the field name must match the runtime name exactly; the
     * list's contents are changed, never the reference.
     */
    @Shadow(remap = false) @Final public NonNullList<ItemStack> f_98639_;

    /// Sorts the head entries of the menu's item list before it is displayed.
    @Inject(method = "m_98642_(F)V", at = @At("HEAD"), remap = false)
    private void zenravia$sortBeforeDisplay(float position, CallbackInfo callback) {
        HeadOrdering.sortHeadOnlyList(this.f_98639_);
    }
}
