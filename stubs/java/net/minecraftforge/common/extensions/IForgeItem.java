// Stand-in for Forge's IForgeItem: the item hooks that the heads override.
package net.minecraftforge.common.extensions;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public interface IForgeItem {
    default boolean canEquip(ItemStack stack, EquipmentSlot armorType, Entity entity) {
        return getEquipmentSlot(stack) == armorType;
    }

    default EquipmentSlot getEquipmentSlot(ItemStack stack) {
        return null;
    }

    default String getCreatorModId(ItemStack stack) {
        return null;
    }

    default boolean isRepairable(ItemStack stack) {
        return true;
    }
}
