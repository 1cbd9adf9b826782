// Stand-in for Minecraft's SoundManager: the sounds playing now; entity-bound ones tick until they stop.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.client.resources.sounds.EntityBoundSoundInstance;

public class SoundManager {
    public final List<AbstractSoundInstance> playing = new ArrayList<>();
    public void m_120367_(AbstractSoundInstance sound) { playing.add(sound); }
    public void m_120399_(AbstractSoundInstance sound) { playing.remove(sound); }
    public boolean m_120403_(AbstractSoundInstance sound) { return playing.contains(sound); }

    /**
     * Only entity-bound sounds tick here, while Minecraft ticks every tickable sound instance.
     */
    public void tick() {
        for (AbstractSoundInstance sound : List.copyOf(playing)) {
            if (sound instanceof EntityBoundSoundInstance bound) {
                bound.m_7788_();
                if (bound.m_7801_()) {
                    playing.remove(bound);
                }
            }
        }
    }
}
