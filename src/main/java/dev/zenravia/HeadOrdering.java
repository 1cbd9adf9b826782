/*
 * Identifies head items and orders item stacks by names from a bundled JSON map of item ID to
 * name. A stack counts as a head only when its item's registry ID string is a key in that map.
 * Stacks outside the map fall back to m_41786_().getString(). sortHeadOnlyList reorders only the
 * head stacks, within the slots heads already occupy.
 */
package dev.zenravia;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class HeadOrdering {
    /**
     * Any value that is not a JSON string makes getAsString throw here, during class
     * initialisation.
     */
    private static final Map<String, String> NAMES = load();

    private static Map<String, String> load() {
        try (InputStream stream = HeadOrdering.class.getResourceAsStream("/zenravia/head_names.json")) {
            JsonObject names = JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
            HashMap<String, String> result = new HashMap<>();
            names.entrySet().forEach(entry -> result.put(entry.getKey(), entry.getValue().getAsString()));
            return result;
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
    public static boolean isHead(ItemStack stack) { return NAMES.containsKey(id(stack)); }
    /**
     * Lowercasing with Locale.ROOT keeps the key independent of the default locale.
     */
    public static String sortKey(ItemStack stack) { return NAMES.getOrDefault(id(stack), stack.m_41786_().getString()).toLowerCase(Locale.ROOT); }
    /**
     * String.valueOf turns a null key into the text "null", so such a stack only matches a literal
     * "null" entry.
     */
    private static String id(ItemStack stack) { return String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_())); }
    public static void sort(List<ItemStack> stacks) {
        // Names are compared ignoring case, so "creeper" sorts before "Zombie". Stacks with equal
        // names are then ordered by ID string, which makes the order deterministic.
        stacks.sort(Comparator.comparing((ItemStack stack) -> NAMES.getOrDefault(id(stack), stack.m_41786_().getString()), String.CASE_INSENSITIVE_ORDER)
                .thenComparing(HeadOrdering::id));
    }

    public static void sortHeadOnlyList(List<ItemStack> stacks) {
        List<ItemStack> heads = new ArrayList<>();
        for (ItemStack stack : stacks) {
            if (NAMES.containsKey(id(stack))) {
                heads.add(stack);
            }
        }
        sort(heads);
        // The heads are written back, in sorted order, into the slots where heads were found. For
        // example, [head Z, dirt, head A] becomes [head A, dirt, head Z]. Both passes use the same
        // containsKey test, so next never runs past heads.
        int next = 0;
        for (int index = 0; index < stacks.size(); index++) {
            if (NAMES.containsKey(id(stacks.get(index)))) {
                stacks.set(index, heads.get(next++));
            }
        }
    }
}
