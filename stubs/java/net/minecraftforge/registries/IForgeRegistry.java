// Stand-in for Forge's registries: ids to entries and back. A registry stands as its own key.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<T> implements Iterable<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();

    public void register(ResourceLocation id, T entry) {
        if (entries.putIfAbsent(id, entry) != null) {
            throw new IllegalStateException("Duplicate registration " + id);
        }
        keys.put(entry, id);
    }

    public boolean containsKey(ResourceLocation id) { return entries.containsKey(id); }
    /**
     * Null for an unknown id; Forge's block and item registries return air instead.
     */
    public T getValue(ResourceLocation id) { return entries.get(id); }
    public ResourceLocation getKey(T entry) { return keys.get(entry); }
    public IForgeRegistry<T> getRegistryKey() { return this; }
    @Override public Iterator<T> iterator() { return entries.values().iterator(); }
}
