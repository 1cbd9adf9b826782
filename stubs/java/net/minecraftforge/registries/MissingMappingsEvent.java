// Stand-in for Forge's MissingMappingsEvent: the ids of a save that the registries lack.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class MissingMappingsEvent extends Event {
    private final List<Mapping<?>> mappings;
    public MissingMappingsEvent(List<Mapping<?>> mappings) { this.mappings = mappings; }

    @SuppressWarnings("unchecked")
    public <T> List<Mapping<T>> getAllMappings(IForgeRegistry<T> registry) {
        return mappings.stream().filter(mapping -> mapping.registry == registry).map(mapping -> (Mapping<T>) mapping).toList();
    }

    public static class Mapping<T> {
        private final IForgeRegistry<T> registry;
        private final ResourceLocation key;
        public T target;

        public Mapping(IForgeRegistry<T> registry, ResourceLocation key) {
            this.registry = registry;
            this.key = key;
        }

        public ResourceLocation getKey() { return key; }
        /**
         * Forge's Mapping also has ignore, warn and fail.
         */
        public void remap(T target) { this.target = target; }
    }
}
