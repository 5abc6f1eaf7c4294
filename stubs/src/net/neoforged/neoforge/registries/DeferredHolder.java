package net.neoforged.neoforge.registries;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

import java.util.function.Supplier;

/**
 * Stand-in for NeoForge's DeferredHolder: a registry entry known by name before it exists. It is
 * bound when its registry's RegisterEvent is posted; get() before then throws.
 */
public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceKey<R> key;
    private T value;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    @Override
    public T get() {
        if (value == null) {
            throw new IllegalStateException("Trying to access unbound value: " + key);
        }

        return value;
    }

    public Identifier getId() {
        return key.location();
    }

    T bind(T value) {
        this.value = value;
        return value;
    }
}
