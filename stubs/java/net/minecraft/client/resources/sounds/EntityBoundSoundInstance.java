// Stand-in for Minecraft's EntityBoundSoundInstance: a sound that follows an entity until it is stopped.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

public class EntityBoundSoundInstance extends AbstractSoundInstance {
    public final Entity entity;
    private boolean stopped;

    public EntityBoundSoundInstance(SoundEvent sound, SoundSource source, float volume, float pitch, Entity entity, long seed) {
        super(sound, source, volume);
        this.entity = entity;
    }

    /**
     * Only follows the entity, while Minecraft's version also stops once the entity is removed.
     */
    public void m_7788_() {
        f_119575_ = entity.m_20185_();
        f_119576_ = entity.m_20186_();
        f_119577_ = entity.m_20189_();
    }

    protected final void m_119609_() { stopped = true; }
    public boolean m_7801_() { return stopped; }
}
