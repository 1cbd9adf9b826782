// Stand-in for Forge's PlayerInteractEvent: only the right click of a block.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends Event {
    /**
     * Holds no player, hand or hit result, unlike Forge's event.
     */
    public static class RightClickBlock extends PlayerInteractEvent {
        private final Level level;
        private final BlockPos pos;

        public RightClickBlock(Level level, BlockPos pos) {
            this.level = level;
            this.pos = pos;
        }

        public Level getLevel() { return level; }
        public BlockPos getPos() { return pos; }
    }
}
