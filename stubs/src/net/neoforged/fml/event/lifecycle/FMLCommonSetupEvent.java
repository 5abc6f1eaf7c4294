package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

/**
 * Stand-in for NeoForge's FMLCommonSetupEvent. Mods load one at a time here, so queued work runs
 * at once, on the loader's thread.
 */
public class FMLCommonSetupEvent extends Event {
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
