/*
 * Plays head sounds on the client from HeadSoundPackets.Sound messages, with separate client
 * config switches for note sounds and other sounds. Note sounds are tracked by exact position in a
 * static map, so a new note at a spot stops the one already there. The map and lastLevel are
 * shared state. The map is cleared whenever the current level object differs from the one last
 * seen, so instances from an earlier level are never compared or stopped.
 */
package dev.zenravia;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraftforge.registries.ForgeRegistries;

public final class HeadClientAudio {
    private record Position(double x, double y, double z) {}
    private static final Map<Position, SimpleSoundInstance> NOTES = new HashMap<>();
    private static Object lastLevel;

    public static void play(HeadSoundPackets.Sound sound) {
        // Note sounds depend on the note block toggle and all other sounds on the hurt toggle.
        // Either one being off drops the packet before any lookup.
        if (sound.note() ? !HeadsClientConfig.noteBlockSounds() : !HeadsClientConfig.hurtSounds()) return;
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null) return;
        SoundEvent event = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(sound.id()));
        if (event == null) return;
        SoundManager manager = minecraft.m_91106_();
        if (lastLevel != minecraft.f_91073_) {
            NOTES.clear();
            lastLevel = minecraft.f_91073_;
        }
        SimpleSoundInstance instance = new SimpleSoundInstance(event, sound.note() ? SoundSource.RECORDS : SoundSource.HOSTILE,
                sound.volume(), 1.0F, RandomSource.m_216327_(), sound.x(), sound.y(), sound.z());
        if (sound.note()) {
            // Entries for which the manager's m_120403_ returns false are pruned first, so the map
            // holds only instances the manager still reports.
            NOTES.entrySet().removeIf(entry -> !manager.m_120403_(entry.getValue()));
            // Record equality compares all three doubles exactly, so only a note at an identical
            // position replaces an entry. The displaced instance is passed to m_120399_ before the
            // new one starts.
            SimpleSoundInstance previous = NOTES.put(new Position(sound.x(), sound.y(), sound.z()), instance);
            if (previous != null) {
                manager.m_120399_(previous);
            }
        }
        manager.m_120367_(instance);
    }
}
