// Stand-in for Forge's IForgeItem: the item hooks that the heads override.
package net.minecraftforge.common.extensions;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public interface IForgeItem {
    boolean canEquip(ItemStack stack, EquipmentSlot armorType, Entity entity);
    EquipmentSlot getEquipmentSlot(ItemStack stack);
    String getCreatorModId(ItemStack stack);
    boolean isRepairable(ItemStack stack);
}
