/*
 * Turns a right-clicked note block with a head on it into a sound source on the server. profile
 * chooses a list of tone objects for the head by checking, in order, the Woodland bread dweller
 * file, the new-model notes from HeadVariants, the bundled note_sounds.json, and a fixed table of
 * vanilla heads. playTopHead picks one tone at random and plays it, either as a packet through
 * HeadSoundPackets or through the level. The use handler cancels the click whenever a profile was
 * found, so it is not processed further.
 */
package dev.zenravia;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.NoteBlock;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "zenravia")
public final class HeadNoteBlocks {
    /**
     * One shared, unseeded generator for every tone choice.
     */
    private static final Random RANDOM = new Random();
    private record Active(String sound, long endsAt, Set<UUID> listeners) {}
    /**
     * Parsed once at class init. Keys are head block ids and values are arrays of tone objects,
     * each with at least a "sound" string.
     */
    private static final JsonObject PROFILES = load();

    private static JsonObject load() {
        try (InputStream stream = HeadNoteBlocks.class.getResourceAsStream("/zenravia/note_sounds.json")) {
            // getResourceAsStream returns null instead of throwing, so a missing file is turned
            // into an IOException here and then an UncheckedIOException, which fails class
            // initialisation.
            if (stream == null) {
                throw new IOException("Missing head note sounds");
            }
            return JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    private static JsonArray profile(ServerLevel level, BlockPos pos) {
        // Any block other than a NoteBlock at pos yields null, which playTopHead treats as not
        // handled.
        if (!(level.m_8055_(pos).m_60734_() instanceof NoteBlock)) {
            return null;
        }
        // The head id is the registry key of the block at pos.m_7494_(); a null key means no
        // profile.
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(level.m_8055_(pos.m_7494_()).m_60734_());
        if (id == null) {
            return null;
        }
        if (id.toString().equals("zenravia:bread_dweller_head") && BreadVariant.isWoodland()) {
            // Read and parsed anew on each call, and as a top-level array rather than an object.
            try (InputStream stream = HeadNoteBlocks.class.getResourceAsStream("/zenravia/woodland_note_sounds.json")) {
                if (stream == null) {
                    throw new IOException("Missing Woodland head note sounds");
                }
                return JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonArray();
            } catch (IOException exception) {
                throw new UncheckedIOException(exception);
            }
        }
        // Both heads map to a HeadVariants mod id, cave_dweller or pale_hound. Only when that mod
        // uses the new model do its notes win over note_sounds.json.
        if ((id.toString().equals("zenravia:cave_dweller_head") || id.toString().equals("zenravia:pale_hound_head"))
                && HeadVariants.usesNewModel(id.toString().equals("zenravia:cave_dweller_head") ? "cave_dweller" : "pale_hound")) {
            return HeadVariants.notes(id.toString().equals("zenravia:cave_dweller_head") ? "cave_dweller" : "pale_hound");
        }
        if (PROFILES.has(id.toString())) {
            return PROFILES.getAsJsonArray(id.toString());
        }

        // A vanilla head without an entry gets one synthetic tone, e.g. minecraft:creeper_head
        // becomes [{"sound":"minecraft:entity.creeper.primed","ticks":80}]; any other block
        // returns null.
        String fallback = switch (id.toString()) {
            case "minecraft:zombie_head" -> "minecraft:entity.zombie.ambient";
            case "minecraft:skeleton_skull" -> "minecraft:entity.skeleton.ambient";
            case "minecraft:wither_skeleton_skull" -> "minecraft:entity.wither_skeleton.ambient";
            case "minecraft:creeper_head" -> "minecraft:entity.creeper.primed";
            case "minecraft:dragon_head" -> "minecraft:entity.ender_dragon.ambient";
            default -> null;
        };
        if (fallback == null) {
            return null;
        }
        JsonObject tone = new JsonObject();
        tone.addProperty("sound", fallback);
        tone.addProperty("ticks", 80);
        JsonArray array = new JsonArray();
        array.add(tone);
        return array;
    }

    public static boolean playTopHead(ServerLevel level, BlockPos notePos) {
        JsonArray profile = profile(level, notePos);
        // Returning false lets the right click go ahead as usual; an empty profile counts as none.
        if (profile == null || profile.isEmpty()) return false;
        // The delivery path depends on whether the head id is a key in note_sounds.json, even when
        // the tone came from an earlier branch of profile.
        boolean localSound = PROFILES.has(String.valueOf(ForgeRegistries.BLOCKS.getKey(level.m_8055_(notePos.m_7494_()).m_60734_())));

        BlockPos headPos = notePos.m_7494_();
        // Uniform pick, e.g. a three-tone profile gives index 0, 1 or 2.
        JsonObject tone = profile.get(RANDOM.nextInt(profile.size())).getAsJsonObject();
        String sound = tone.get("sound").getAsString();
        // When CaveDwellerCompat.useOriginalSounds() holds, the namespace is swapped, e.g.
        // "the_clogger:note_1" becomes "cave_dweller:note_1".
        if (sound.startsWith("the_clogger:") && CaveDwellerCompat.useOriginalSounds()) {
            sound = "cave_dweller:" + sound.substring("the_clogger:".length());
        }
        SoundEvent event = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(sound));
        // An unregistered sound still returns true, so the click is consumed with no sound.
        if (event == null) return true;
        if (localSound) {
            // Sent at the block centre as a note Sound packet with volume 3, only to players
            // within 64 blocks.
            HeadSoundPackets.send(level, headPos.m_123341_() + 0.5, headPos.m_123342_() + 0.5,
                    headPos.m_123343_() + 0.5, sound, 3.0F, true, 64.0);
        } else {
            // Other sounds go through the level call, with no player passed and the RECORDS
            // category.
            level.m_5594_(null, headPos, event, SoundSource.RECORDS, 3.0F, 1.0F);
        }
        return true;
    }

    // Forge fires no NoteBlockEvent.Play under a head, so the right click itself plays it
    @SubscribeEvent
    public static void use(PlayerInteractEvent.RightClickBlock event) {
        // Acts only on the server side; the client-side event is left untouched.
        if (event.getLevel() instanceof ServerLevel level && playTopHead(level, event.getPos())) {
            event.setCanceled(true);
        }
    }
}
