/*
 * Declares three client-side sound toggles on one Forge config spec, built once in the static
 * initializer. The accessors return true until the spec is loaded, so callers can ask early and
 * still get the declared default.
 */
package dev.zenravia;

import net.minecraftforge.common.ForgeConfigSpec;

public final class HeadsClientConfig {
	public static final ForgeConfigSpec SPEC;

	public static final ForgeConfigSpec.BooleanValue JUMPSCARE;
	public static final ForgeConfigSpec.BooleanValue HURT;
	public static final ForgeConfigSpec.BooleanValue NOTE_BLOCK;

	static {
		var builder = new ForgeConfigSpec.Builder();

		JUMPSCARE = builder.comment("Hear jumpscare sounds from jumpscare key (true by default)").define("jumpscareSounds", true);
		HURT = builder.comment("Hear hurt sounds from players wearing dweller heads (true by default)").define("hurtSounds", true);
		NOTE_BLOCK = builder.comment("Hear cave sounds from dweller heads placed on note blocks (true by default)").define("noteBlockSounds", true);
		SPEC = builder.build();
	}

	public static boolean jumpscareSounds() {
		// The left side short-circuits to true before loading, so the stored value is only read
		// once SPEC reports loaded.
		return !SPEC.isLoaded() || JUMPSCARE.get();
	}

	public static boolean hurtSounds() {
		return !SPEC.isLoaded() || HURT.get();
	}

	public static boolean noteBlockSounds() {
		return !SPEC.isLoaded() || NOTE_BLOCK.get();
	}
}
