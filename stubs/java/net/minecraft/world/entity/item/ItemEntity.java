// Stand-in for Minecraft's ItemEntity: a dropped stack.
package net.minecraft.world.entity.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemEntity extends Entity {
    private final ItemStack stack;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        // Unlike Minecraft's item entity, the dropped stack is given no random starting motion
        // here.
        super(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("minecraft:item")), level, x, y, z);
        this.stack = stack;
    }

    public ItemStack m_32055_() { return stack; }
}
