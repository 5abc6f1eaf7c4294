package com.pelrero.maikesglowwoodtrees;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The mod's COMMON config, registered by the MaikesGlowwoodTrees constructor. Nothing in the mod
 * reads a setting, so the spec declares none; a new setting is added to BUILDER before SPEC is
 * built.
 */
public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec SPEC = BUILDER.build();
}
