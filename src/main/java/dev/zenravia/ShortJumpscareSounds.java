/*
 * Answers whether a sound id, written as namespace:path, counts as a short jumpscare sound.
 * HeadVariants.shortSound is asked first and its non-null answer wins. Otherwise the id is looked
 * up in a fixed set, after cave_dweller ids are redirected to the_clogger when CaveDwellerCompat
 * reports the original cave_dweller.
 */
package dev.zenravia;

import java.util.Set;

public final class ShortJumpscareSounds {
	/**
	 * Lookup is by exact, case-sensitive string match. Set.of throws on a duplicate entry, so
	 * adding an id already listed makes class initialization fail.
	 */
	private static final Set<String> SOUNDS = Set.of("cave_dweller:chase_1", "cave_dweller:chase_2", "cave_dweller:chase_3", "cave_dweller:chase_4", "irritator:chase_1", "irritator:chase_3", "irritator:chase_4", "corpse_stalker:chase_1", "corpse_stalker:chase_3", "cant_breathe:chase_1", "cant_breathe:chase_3", "cant_breathe:chase_4", "mokey:chase_1", "mokey:chase_3", "mokey:chase_4", "pale_hound:chase_2", "pale_hound:chase_3", "bread_dweller:chase_1", "bread_dweller:chase_3", "bread_dweller:chase_4", "nether_stalker:chase_1", "steve_dweller:chase_1", "steve_dweller:chase_3", "assimilator:chase_1", "assimilator:chase_2", "assimilator:chase_3", "assimilator:chase_4", "yeti:chase_2", "black_mold:chase_2", "black_mold:chase_3", "black_mold:chase_4", "boiled_reimagined:entity.tbo.jumpscare", "cave_crawler:chase_2", "cave_crawler:chase_3", "cave_crawler:chase_4", "creation_reborn:chase_1", "creation_reborn:chase_2", "creation_reborn:chase_3", "creation_reborn:chase_4", "creator:chase_1", "creator:chase_4", "demonic_watcher:chase_3", "dweller_queen:chase_4", "horror_bunny:chase_1", "horror_bunny:chase_2", "horror_bunny:chase_3", "horror_bunny:chase_4", "frozen_stalker:chase_1", "frozen_stalker:chase_3", "hydra:chase_2", "hydra:chase_4", "monkey_dweller:chase_3", "seeker:chase_1", "seeker:chase_2", "seeker:chase_3", "nightmare:chase_2", "the_origin:chase_1", "the_origin:chase_3", "the_origin:chase_4", "skinwalker_overhaul:chase_1", "skinwalker_overhaul:chase_2", "skinwalker_overhaul:chase_4", "spineclaw:chase_1", "ice_bear_2026:chase_4", "man:scream_loop", "the_arbitor:chase_1", "the_arbitor:chase_2", "the_arbitor:chase_3", "the_arbitor:chase_4", "the_clogger:chase_1", "the_clogger:chase_2", "the_clogger:chase_4", "the_deruanged:chase_1", "the_deruanged:chase_3", "the_deruanged:chase_4", "the_iguana:chase_1", "the_iguana:chase_2", "the_iguana:chase_3", "the_iguana:chase_4", "the_lizard:chase_1", "the_lizard:chase_3", "the_lizard:chase_4", "the_wretched_hound:chase_1", "the_wretched_hound:chase_2", "the_wretched_hound:chase_3", "the_wretched_hound:chase_4", "times_up:chase_1", "the_mangle:chase_1", "the_mangle:chase_2", "the_mangle:chase_3", "the_mangle:chase_4", "skinstalker:chase_2", "skinstalker:chase_3");

	public static boolean contains(String sound) {
		// The result is a nullable Boolean: a non-null value overrides the set in either
		// direction, while null means no override and the set decides.
		var variant = HeadVariants.shortSound(sound);
		if (variant != null) {
			return variant;
		}
		// The original cave_dweller uses the_clogger's sound timings
		if (sound.startsWith("cave_dweller:") && CaveDwellerCompat.isOriginal()) {
			// Only the namespace changes, so results can differ: cave_dweller:chase_3 is listed
			// and gives true, but with the original it becomes the_clogger:chase_3, which is not
			// listed, so it gives false; cave_dweller:chase_1 becomes the_clogger:chase_1 and
			// stays true.
			sound = "the_clogger:" + sound.substring("cave_dweller:".length());
		}
		return SOUNDS.contains(sound);
	}
}
