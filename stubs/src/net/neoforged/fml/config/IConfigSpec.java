package net.neoforged.fml.config;

/**
 * Stand-in for NeoForge's IConfigSpec: what a mod hands the loader as one of its configs.
 */
public interface IConfigSpec {
}
