package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's Level: a world that stores block states by position, keeps its time of
 * day and keeps the particles spawned in it, so that a run can read them.
 */
public class Level implements LevelReader {
    /**
     * One day lasts 24000 ticks; the night runs from tick 13000 to 23000 of each day.
     */
    private static final int DAY_LENGTH = 24000;
    private static final int NIGHT_START = 13000;
    private static final int NIGHT_END = 23000;

    private final Map<BlockPos, BlockState> blockStates = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();
    private long dayTime;

    /**
     * Air stands wherever nothing was set.
     */
    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blockStates.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /**
     * The flags tell the game whom to notify; this world has no neighbours or clients to tell.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blockStates.put(pos, state);
        return true;
    }

    /**
     * Leaves air. The stand-in has no loot to drop, so dropBlock changes nothing.
     */
    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        if (getBlockState(pos).isAir()) {
            return false;
        }

        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public boolean isDarkOutside() {
        long timeOfDay = Math.floorMod(dayTime, DAY_LENGTH);
        return timeOfDay >= NIGHT_START && timeOfDay < NIGHT_END;
    }

    public void addParticle(ParticleOptions type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(new Particle(type, x, y, z, xSpeed, ySpeed, zSpeed));
    }

    public List<Particle> getParticles() {
        return particles;
    }

    /**
     * One spawned particle: its type, where it appeared and how it moves.
     */
    public record Particle(ParticleOptions type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }
}
