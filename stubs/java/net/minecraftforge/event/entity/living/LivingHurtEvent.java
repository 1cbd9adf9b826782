// Stand-in for Forge's LivingHurtEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Has no damage source or amount, unlike Forge's.
 */
public class LivingHurtEvent extends Event {
    private final LivingEntity entity;
    public LivingHurtEvent(LivingEntity entity) { this.entity = entity; }
    public LivingEntity getEntity() { return entity; }
}
