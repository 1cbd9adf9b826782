/*
 * Holds the gameplay settings in a second Forge spec: a head drop chance limited to 0.0–1.0 and a
 * wearable toggle. The accessors return the defaults 1 and true until the spec is loaded.
 */
package dev.zenravia;

import net.minecraftforge.common.ForgeConfigSpec;

public final class HeadsConfig {
	public static final ForgeConfigSpec SPEC;

	public static final ForgeConfigSpec.DoubleValue DROP_CHANCE;
	public static final ForgeConfigSpec.BooleanValue WEARABLE;

	static {
		var builder = new ForgeConfigSpec.Builder();

		DROP_CHANCE = builder.comment("Chance that a dweller will drop its head upon death (1.0 by default)").defineInRange("headDropChance", 1.0, 0.0, 1.0);
		WEARABLE = builder.comment("Allow players to wear dweller heads (true by default)").define("wearableHeads", true);
		SPEC = builder.build();
	}

	public static double headDropChance() {
		// Before loading this returns 1, the same as the declared default, instead of reading
		// DROP_CHANCE.
		return SPEC.isLoaded() ? DROP_CHANCE.get() : 1;
	}

	public static boolean wearableHeads() {
		return !SPEC.isLoaded() || WEARABLE.get();
	}
}
