// Stand-in for Minecraft's WallSkullBlock: hung on the first solid side the placer looks towards.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class WallSkullBlock extends Block {
    @Override public BlockState m_5573_(BlockPlaceContext context) {
        for (Direction direction : context.m_6232_()) {
            // Any non-air neighbour holds the skull here; the game skips neighbours that can be
            // replaced, such as grass.
            if (direction.y == 0 && !context.m_43725_().m_8055_(context.m_8083_().m_121945_(direction)).m_60795_()) {
                return m_49966_().m_61124_(BlockStateProperties.f_61374_, direction.m_122424_());
            }
        }
        return null;
    }
}
