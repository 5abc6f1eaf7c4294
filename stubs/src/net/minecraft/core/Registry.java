package net.minecraft.core;

/**
 * Stand-in for the game's Registry. Only its type is named here, by the keys of the registries;
 * the loader keeps the registered entries.
 */
public interface Registry<T> {
}
