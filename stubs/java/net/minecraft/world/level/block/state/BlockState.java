// Stand-in for Minecraft's BlockState: a block and its property values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public record BlockState(Block m_60734_, Map<Property<?>, Object> values) {
    /**
     * Takes any property here; the game throws for one the block lacks.
     */
    public <T> BlockState m_61124_(Property<T> property, T value) {
        var changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(m_60734_, Map.copyOf(changed));
    }

    @SuppressWarnings("unchecked")
    public <T> T m_61143_(Property<T> property) { return (T) values.get(property); }

    // No block here needs support from its neighbours.
    public boolean m_60710_(Level level, BlockPos pos) { return true; }
    public boolean m_60795_() { return "minecraft:air".equals(String.valueOf(ForgeRegistries.BLOCKS.getKey(m_60734_))); }
}
