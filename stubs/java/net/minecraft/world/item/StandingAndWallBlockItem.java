// Stand-in for Minecraft's StandingAndWallBlockItem: placed as a block item is, on a free position.
package net.minecraft.world.item;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class StandingAndWallBlockItem extends Item {
    private final Block block;
    protected final Block f_43246_;

    public StandingAndWallBlockItem(Block block, Block wallBlock, Properties properties) {
        super(properties);
        this.block = block;
        f_43246_ = wallBlock;
    }

    public Block m_40614_() { return block; }
    /**
     * Always uses the standing block, while Minecraft picks the wall block for side faces.
     */
    protected BlockState m_5965_(BlockPlaceContext context) { return block.m_5573_(context); }

    public boolean m_40576_(BlockPlaceContext context) {
        if (!context.m_7059_()) {
            return false;
        }
        BlockState state = m_5965_(context);
        return state != null && context.m_43725_().m_7731_(context.m_8083_(), state, 11);
    }
}
