package net.minecraft.server.level;

import net.minecraft.world.level.Level;

/**
 * Stand-in for the game's ServerLevel, the world on which random ticks and bone meal act.
 */
public class ServerLevel extends Level {
}
