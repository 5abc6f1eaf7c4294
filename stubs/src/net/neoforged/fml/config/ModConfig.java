package net.neoforged.fml.config;

/**
 * Stand-in for NeoForge's ModConfig, as far as the kinds of config go.
 */
public final class ModConfig {
    private ModConfig() {
    }

    /**
     * Where a config lives and when it is loaded.
     */
    public enum Type {
        COMMON,
        CLIENT,
        SERVER,
        STARTUP
    }
}
