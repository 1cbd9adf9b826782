/*
 * Keeps full volume up to tick 180, then fades linearly to 0 at tick 200; tick 190 gives 0.5.
 */
package dev.zenravia;

public final class JumpscareTiming {
	private JumpscareTiming() {
	}

	public static float volume(int ticks) {
		return ticks <= 180 ? 1F : Math.max(0F, (200 - ticks) / 20F);
	}
}
