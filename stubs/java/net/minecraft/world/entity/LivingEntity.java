// Stand-in for Minecraft's LivingEntity: equipment slots, and the hurt and death-drop events.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    public LivingEntity(EntityType type, Level level, double x, double y, double z) { super(type, level, x, y, z); }
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    /**
     * No damage is applied: this only reports whether LivingHurtEvent was not canceled.
     */
    public boolean hurt(float amount) { return !MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this)); }

    public void die() {
        // There is no loot table, so only the items that event handlers add are spawned.
        List<ItemEntity> drops = new ArrayList<>();
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, drops))) {
            drops.forEach(f_19853_::m_7967_);
        }
    }
}
