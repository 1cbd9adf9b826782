/*
 * Places and equips a trophy head whose floor and wall blocks are looked up by registry ID.
 * Placement asks a shared head-placement helper for a state, then rebuilds it on this item's own
 * floor or wall block, keeping only its orientation. The constructor resolves both IDs once, so
 * FLOOR_ID and WALL_ID must be set first. A config flag controls whether the head can be worn.
 */
package dev.dorverio.kubejs;

import dev.zenravia.ClientKeys;
import dev.zenravia.HeadsConfig;
import dev.zenravia.VanillaHeadPlacement;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.StandingAndWallBlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraft.world.level.block.WallSkullBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.common.extensions.IForgeItem;
import net.minecraftforge.registries.ForgeRegistries;

public final class DorverioHeadBlockItem extends StandingAndWallBlockItem implements IForgeItem {
    private static Block configuredBlock(String id, String name) {
        // A null or blank ID throws with the slot name, so a missing setting fails when the item
        // is built rather than later.
        if (id == null || id.isBlank()) throw new IllegalStateException("Missing trophy-head block ID: " + name);
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id));
    }

    // Must be set before this item is constructed.
    public static String FLOOR_ID;
    public static String WALL_ID;

    public DorverioHeadBlockItem() {
        super(configuredBlock(FLOOR_ID, "floor"), configuredBlock(WALL_ID, "wall"),
                new Item.Properties().m_41491_(CreativeModeTab.f_40750_).m_41497_(Rarity.UNCOMMON));
    }

    @Override protected BlockState m_5965_(BlockPlaceContext context) {
        // On the client, the context goes to ClientKeys before the helper runs; a null state from
        // the helper then places nothing.
        if (context.m_43725_().f_46443_) ClientKeys.synchronizeHeadPlacement(context);
        BlockState state = VanillaHeadPlacement.INSTANCE.placement(context);
        if (state == null) return null;
        // A wall result keeps only its orientation value on this item's wall block. Any other
        // result is treated as a floor head, and all other properties come from the defaults.
        if (state.m_60734_() instanceof WallSkullBlock) {
            return this.f_43246_.m_49966_().m_61124_(BlockStateProperties.f_61374_,
                    state.m_61143_(BlockStateProperties.f_61374_));
        }
        return this.m_40614_().m_49966_().m_61124_(SkullBlock.f_56314_, state.m_61143_(SkullBlock.f_56314_));
    }

    @Override public boolean canEquip(ItemStack armor, EquipmentSlot type, Entity entity) {
        // When the flag is off, no slot qualifies; when it is on, only the head slot does.
        return HeadsConfig.wearableHeads() && type == EquipmentSlot.HEAD;
    }

    @Override public EquipmentSlot getEquipmentSlot(ItemStack stack) {
        return HeadsConfig.wearableHeads() ? EquipmentSlot.HEAD : null;
    }

    // Attributes the item to zenravia regardless of which mod registers it.
    @Override public String getCreatorModId(ItemStack stack) {
        return "zenravia";
    }

    @Override public boolean isRepairable(ItemStack stack) {
        return false;
    }
}
