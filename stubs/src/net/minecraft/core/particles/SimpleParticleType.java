package net.minecraft.core.particles;

/**
 * Stand-in for the game's SimpleParticleType: a particle that needs nothing but its name.
 */
public record SimpleParticleType(String name) implements ParticleOptions {
}
