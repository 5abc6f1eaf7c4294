package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;

import java.util.Map;
import java.util.function.Supplier;

/**
 * Stand-in for NeoForge's RegisterEvent: posted on the mod bus once for each registry, in the
 * game's registry order. Entries for another registry than the one being filled are ignored.
 */
public class RegisterEvent extends Event {
    private final ResourceKey<? extends Registry<?>> registryKey;
    private final Map<Identifier, Object> registry;

    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey, Map<Identifier, Object> registry) {
        this.registryKey = registryKey;
        this.registry = registry;
    }

    public <T> void register(ResourceKey<? extends Registry<T>> registryKey, Identifier name, Supplier<T> valueSupplier) {
        if (!registryKey.equals(this.registryKey)) {
            return;
        }

        if (registry.containsKey(name)) {
            throw new IllegalStateException("Duplicate registration " + name + " in " + registryKey);
        }

        registry.put(name, valueSupplier.get());
    }
}
