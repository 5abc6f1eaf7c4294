package com.pelrero.maikesglowwoodtrees;

import net.neoforged.fml.ModLoader;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Loads the mod once per test JVM through the stand-in loader, as the game loads it once per run:
 * the mod's registers are static and take their registry events only once. What the mod logged
 * while loading is kept, since slf4j-simple writes it to System.err.
 */
final class LoadedMod {
    static final ModLoader LOADER;
    static final String LOG;

    static {
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setErr(new PrintStream(captured, true));

        try {
            LOADER = ModLoader.load(MaikesGlowwoodTrees.class);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        } finally {
            System.setErr(err);
        }

        LOG = captured.toString();
        err.print(LOG);
    }

    private LoadedMod() {
    }
}
