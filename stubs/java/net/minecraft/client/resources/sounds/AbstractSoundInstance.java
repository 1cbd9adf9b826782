// Stand-in for Minecraft's AbstractSoundInstance.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public abstract class AbstractSoundInstance {
    public final SoundEvent sound;
    public final SoundSource source;
    protected float f_119573_;
    protected double f_119575_, f_119576_, f_119577_;

    /**
     * Volume is a constructor argument here; Minecraft's constructor takes none, and subclasses
     * set the volume field themselves.
     */
    protected AbstractSoundInstance(SoundEvent sound, SoundSource source, float volume) {
        this.sound = sound;
        this.source = source;
        f_119573_ = volume;
    }

    public float m_7769_() { return f_119573_; }
    /**
     * Only the y coordinate can be read in this stub, while Minecraft's instance also has x and z
     * getters.
     */
    public double m_7780_() { return f_119576_; }
}
