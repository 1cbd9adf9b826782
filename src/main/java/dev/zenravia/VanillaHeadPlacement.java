/*
 * Picks a head block state for a placement by walking the context's direction list from m_6232_ in
 * order and taking the first usable candidate. It then confirms that the spot is unobstructed, and
 * null means no placement.
 */
package dev.zenravia;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.registries.ForgeRegistries;

/// Chooses between the player-head floor and wall states following the
/// placer's nearest looking directions.
public final class VanillaHeadPlacement {
    public static final VanillaHeadPlacement INSTANCE = new VanillaHeadPlacement();

    private VanillaHeadPlacement() {}

    public BlockState placement(BlockPlaceContext context) {
        Block floor = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("minecraft:player_head"));
        // Computed once, this same wall state is the candidate for every horizontal direction.
        BlockState wallState = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("minecraft:player_wall_head"))
                .m_5573_(context);
        BlockState chosen = null;
        Level level = context.m_43725_();
        BlockPos position = context.m_8083_();

        // UP is never tried. DOWN uses the floor block's state and any other direction uses the
        // wall state. The first non-null candidate that passes m_60710_ at the position wins.
        for (Direction direction : context.m_6232_()) {
            if (direction == Direction.UP) continue;
            BlockState candidate = direction == Direction.DOWN ? floor.m_5573_(context) : wallState;
            if (candidate != null && candidate.m_60710_(level, position)) {
                chosen = candidate;
                break;
            }
        }

        // Obstruction is checked without an entity-specific collision context.
        return chosen != null && level.m_45752_(chosen, position, CollisionContext.m_82749_())
                ? chosen
                : null;
    }
}
