// Stand-in for Minecraft's NoteBlock: a use plays its note on the server, and only with air above it.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class NoteBlock extends Block {
    @Override public boolean use(Level level, BlockPos pos) {
        if (!level.f_46443_ && level.m_8055_(pos.m_7494_()).m_60795_()) {
            // Always harp; Minecraft's also retunes the note.
            level.m_5594_(null, pos, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft:block.note_block.harp")),
                    SoundSource.RECORDS, 3.0F, 1.0F);
        }
        return true;
    }
}
