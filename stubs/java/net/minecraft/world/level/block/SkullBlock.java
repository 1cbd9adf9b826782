// Stand-in for Minecraft's SkullBlock: a floor skull turned to face its placer, in sixteen steps.
package net.minecraft.world.level.block;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class SkullBlock extends Block {
    public static final Property<Integer> f_56314_ = new Property<>("rotation");

    @Override public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_().m_61124_(f_56314_, Math.floorMod(Math.round((context.m_7074_() + 180) * 16 / 360F), 16));
    }
}
