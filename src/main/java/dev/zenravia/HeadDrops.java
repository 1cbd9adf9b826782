/*
 * Adds a head to a dying entity's drops: it builds the id zenravia:<m_135827_ of the entity type's
 * key>_head, looks that item up in the item registry, and if the item is a DorverioHeadBlockItem
 * it adds it to the drops with the chance given by HeadsConfig.headDropChance().
 */
package dev.zenravia;

import dev.dorverio.kubejs.DorverioHeadBlockItem;

import java.util.Random;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "zenravia")
public final class HeadDrops {
    private static final Random RANDOM = new Random();

    // A dweller is an entity of a mod whose head is registered
    @SubscribeEvent
    public static void drops(LivingDropsEvent event) {
        LivingEntity entity = event.getEntity();
        ResourceLocation type = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        // An id with no matching head item fails the instanceof check below, so that entity type
        // never drops anything.
        Item head = ForgeRegistries.ITEMS.getValue(new ResourceLocation("zenravia", type.m_135827_() + "_head"));
        // nextDouble is in [0, 1), so a chance of 0.25 drops about one death in four, 0 never
        // drops and 1 or more always drops.
        if (head instanceof DorverioHeadBlockItem && RANDOM.nextDouble() < HeadsConfig.headDropChance()) {
            // The head spawns at the entity's position in its own level, and it joins the event's
            // drop list rather than spawning directly.
            event.getDrops().add(new ItemEntity(entity.f_19853_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), new ItemStack(head)));
        }
    }
}
