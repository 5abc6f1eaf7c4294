package net.minecraft.core.particles;

/**
 * Stand-in for the game's ParticleOptions: what a level is asked to spawn.
 */
public interface ParticleOptions {
}
