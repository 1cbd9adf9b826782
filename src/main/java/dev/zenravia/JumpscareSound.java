/*
 * Plays an entity-bound jumpscare sound and tracks it by entity ID, so each entity has at most one
 * tracked instance. play first stops any existing one, then checks the world, the config and the
 * sound registry before registering and starting a new instance. Each tick, the instance updates
 * its volume, stops itself at 200 ticks or when jumpscare sounds are turned off, and removes
 * itself from the map once it is done.
 */
package dev.zenravia;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.EntityBoundSoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.registries.ForgeRegistries;

public final class JumpscareSound extends EntityBoundSoundInstance {
	/**
	 * Maps an entity ID to its current sound instance so that stop and play can find and replace
	 * it.
	 */
	private static final Map<Integer, JumpscareSound> ACTIVE = new HashMap<>();

	private final int entityId;
	private final float initialVolume;
	private boolean shortClip;
	private int ticks;

	private JumpscareSound(SoundEvent sound, Entity entity, int entityId, float volume) {
		super(sound, SoundSource.HOSTILE, volume, 1F, entity, System.nanoTime());
		this.entityId = entityId;
		initialVolume = volume;
	}

	public static float fadeMultiplier(int ticks) {
		return JumpscareTiming.volume(ticks);
	}

	public static void play(int entityId, String soundName, float volume) {
		var minecraft = Minecraft.m_91087_();
		// The old sound is stopped before any check, so a call that plays nothing still silences
		// it.
		stop(entityId);
		if (minecraft.f_91073_ == null || !HeadsClientConfig.jumpscareSounds()) {
			return;
		}

		var entity = minecraft.f_91073_.m_6815_(entityId);
		var sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(soundName));
		if (entity == null || sound == null) {
			return;
		}
		var instance = new JumpscareSound(sound, entity, entityId, volume);
		// Short clips skip the fade and keep their initial volume.
		instance.shortClip = ShortJumpscareSounds.contains(soundName);
		ACTIVE.put(entityId, instance);
		minecraft.m_91106_().m_120367_(instance);
	}

	public static void stop(int entityId) {
		var active = ACTIVE.remove(entityId);
		if (active != null) {
			active.m_119609_();
			Minecraft.m_91087_().m_91106_().m_120399_(active);
		}
	}

	@Override public void m_7788_() {
		super.m_7788_();
		ticks++;
		if (!HeadsClientConfig.jumpscareSounds()) {
			m_119609_();
		}
		// For example, a volume of 0.8 at tick 190 gives 0.8 × 0.5 = 0.4.
		f_119573_ = initialVolume * (shortClip ? 1F : fadeMultiplier(ticks));
		if (ticks >= 200) {
			m_119609_();
		}
		if (m_7801_()) {
			// The two-argument remove only removes the entry if it still maps to this instance, so
			// a newer sound for the same entity stays in the map.
			ACTIVE.remove(entityId, this);
		}
	}
}
