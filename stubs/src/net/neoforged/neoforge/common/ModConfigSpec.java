package net.neoforged.neoforge.common;

import net.neoforged.fml.config.IConfigSpec;

/**
 * Stand-in for NeoForge's ModConfigSpec: the settings a mod declares. It holds none, as the mod
 * declares none.
 */
public final class ModConfigSpec implements IConfigSpec {
    private ModConfigSpec() {
    }

    /**
     * Stand-in for NeoForge's ModConfigSpec.Builder.
     */
    public static class Builder {
        public ModConfigSpec build() {
            return new ModConfigSpec();
        }
    }
}
