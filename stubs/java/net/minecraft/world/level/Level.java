// Stand-in for Minecraft's Level: block states by position, the entities in it, sounds heard by the client.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.registries.ForgeRegistries;

public class Level {
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks;
    public final List<Entity> entities;

    protected Level(boolean clientSide, Level shared) {
        f_46443_ = clientSide;
        blocks = shared == null ? new HashMap<>() : shared.blocks;
        entities = shared == null ? new ArrayList<>() : shared.entities;
    }

    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : ForgeRegistries.BLOCKS.getValue(new ResourceLocation("minecraft:air")).m_49966_();
    }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    public void m_7967_(Entity entity) { entities.add(entity); }
    public Entity m_6815_(int id) { return entities.stream().filter(entity -> entity.m_19879_() == id).findFirst().orElse(null); }

    /**
     * The state and collision context are ignored: only a living entity whose block position
     * equals pos obstructs.
     */
    public boolean m_45752_(BlockState state, BlockPos pos, CollisionContext context) {
        return entities.stream().noneMatch(entity -> entity instanceof LivingEntity && entity.m_20183_().equals(pos));
    }

    /**
     * The player argument is ignored, so the sound is heard in every case, where Minecraft leaves
     * out or limits it to that player.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        Minecraft.m_91087_().m_91106_().m_120367_(new SimpleSoundInstance(sound, source, volume, pitch, RandomSource.m_216327_(),
                pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5));
    }
}
