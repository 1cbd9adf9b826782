// Stand-in for Minecraft's BlockStateProperties: the horizontal facing.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public final class BlockStateProperties { public static final Property<Direction> f_61374_ = new Property<>("facing"); }
