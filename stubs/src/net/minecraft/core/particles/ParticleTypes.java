package net.minecraft.core.particles;

/**
 * Stand-in for the game's ParticleTypes, holding the particles that the mod spawns.
 */
public final class ParticleTypes {
    public static final SimpleParticleType END_ROD = new SimpleParticleType("end_rod");

    private ParticleTypes() {
    }
}
