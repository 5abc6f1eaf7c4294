/*
 * Runs the loaded mod's glowwood leaves and saplings through the calls the game makes on them:
 * item placement, random ticks, animate ticks, survival checks and bone meal. Each runs on a fresh
 * ServerLevel, and the test asserts the resulting block states, light and particles. The
 * @BeforeAll step touches LoadedMod first, so the registers are filled before any holder's get()
 * runs. Growth is steered by scripted, which hands nextInt the rolls in the order the sapling
 * draws them: size, then height, then, in the branch test, a direction.
 */
package com.pelrero.maikesglowwoodtrees;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.registries.DeferredBlock;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.ArrayDeque;
import java.util.Deque;

import static com.pelrero.maikesglowwoodtrees.MaikesGlowwoodTrees.*;
import static com.pelrero.maikesglowwoodtrees.MaikesGlowwoodTrees.GlowwoodLeavesBlock.GLOW_LEVEL;
import static com.pelrero.maikesglowwoodtrees.MaikesGlowwoodTrees.GlowwoodLeavesBlock.PERSISTENT;
import static org.junit.jupiter.api.Assertions.*;

/**
 * The loaded mod's leaves and saplings in a stand-in world, driven from the game's
 * entries into them.
 */
class GlowwoodBlocksInWorldTest {
    /**
     * Trunk base of every tree and the spot for single-block checks; plantedWith puts the soil
     * directly beneath it.
     */
    private static final BlockPos ORIGIN = new BlockPos(0, 64, 0);
    /**
     * Day times in ticks of the game's 24000-tick day.
     */
    private static final long NOON = 6000;
    private static final long MIDNIGHT = 18000;

    /**
     * JUnit's default lifecycle makes a new instance per test method, so each test starts from an
     * empty world here.
     */
    private final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void loadMod() {
        // Reading LOADER runs LoadedMod's static initializer, which loads the mod once for the
        // whole JVM; a failed load surfaces here as an ExceptionInInitializerError.
        assertNotNull(LoadedMod.LOADER);
    }

    /**
     * Hands out the given numbers to nextInt, then zeros, so that a test picks each roll of a
     * tree's growth in the order the sapling asks for them.
     */
    private static RandomSource scripted(int... ints) {
        Deque<Integer> queue = new ArrayDeque<>();
        for (int value : ints) {
            queue.add(value);
        }

        return new RandomSource() {
            @Override
            public int nextInt(int bound) {
                // Once the script runs out every roll is 0, so scripted() with no arguments gives
                // each random draw its lowest value.
                int value = queue.isEmpty() ? 0 : queue.poll();
                // Guards the script itself: a roll at or above the bound could never come from the
                // game, so a test built on it would prove nothing.
                assertTrue(value < bound, value + " asked of nextInt(" + bound + ")");
                return value;
            }

            @Override
            public double nextDouble() {
                // A fixed midpoint, so anything drawn from nextDouble lands mid-range.
                return 0.5D;
            }
        };
    }

    private static BlockState leaves(boolean persistent, int glow) {
        return GLOWWOOD_LEAVES.get().defaultBlockState().setValue(PERSISTENT, persistent).setValue(GLOW_LEVEL, glow);
    }

    private ServerLevel plantedWith(DeferredBlock<GlowwoodSaplingBlock> sapling) {
        ServerLevel world = new ServerLevel();
        world.setBlock(ORIGIN.below(), Blocks.DIRT.defaultBlockState(), 3);
        world.setBlock(ORIGIN, sapling.get().defaultBlockState(), 3);
        return world;
    }

    private ServerLevel bonemealed(DeferredBlock<GlowwoodSaplingBlock> sapling, int... rolls) {
        ServerLevel world = plantedWith(sapling);
        BlockState state = world.getBlockState(ORIGIN);
        // Goes straight to performBonemeal with the block's current state, skipping
        // isValidBonemealTarget and isBonemealSuccess.
        sapling.get().performBonemeal(world, scripted(rolls), ORIGIN, state);
        return world;
    }

    private static int trunkHeight(Level world) {
        int height = 0;
        // The grown log replaces the sapling at ORIGIN, so counting starts there; it stops at the
        // first non-pillar block, such as the leaves over the trunk, and branch logs to the side
        // are never counted.
        while (world.getBlockState(ORIGIN.above(height)).getBlock() instanceof RotatedPillarBlock) {
            height++;
        }
        return height;
    }

    @Test
    void placedLeavesArePersistentAtGlowFour() {
        BlockItem item = GLOWWOOD_LEAVES_ITEM.get();
        // Placement goes through the block's getStateForPlacement, so this is the state a
        // player-placed leaf starts in.
        item.place(new BlockPlaceContext(level, ORIGIN));

        assertEquals(leaves(true, 4), level.getBlockState(ORIGIN));
    }

    @Test
    void leavesGlowSixAtNightAndTwoByDayWritingOnlyOnChange() {
        // A one-element array gives the anonymous subclass a counter it can change.
        int[] writes = {0};
        ServerLevel counting = new ServerLevel() {
            @Override
            public boolean setBlock(BlockPos pos, BlockState state, int flags) {
                writes[0]++;
                return super.setBlock(pos, state, flags);
            }
        };
        counting.setBlock(ORIGIN, leaves(true, 4), 3);
        assertTrue(counting.getBlockState(ORIGIN).isRandomlyTicking());

        counting.setDayTime(NOON);
        counting.getBlockState(ORIGIN).randomTick(counting, ORIGIN, scripted());
        assertEquals(2, counting.getBlockState(ORIGIN).getValue(GLOW_LEVEL));
        assertEquals(2, counting.getBlockState(ORIGIN).getLightEmission());
        // Two writes: the setup placement and the single change from glow 4 to 2; the repeated
        // noon tick below must add none.
        assertEquals(2, writes[0]);

        counting.getBlockState(ORIGIN).randomTick(counting, ORIGIN, scripted());
        assertEquals(2, writes[0]);

        counting.setDayTime(MIDNIGHT);
        counting.getBlockState(ORIGIN).randomTick(counting, ORIGIN, scripted());
        assertEquals(6, counting.getBlockState(ORIGIN).getValue(GLOW_LEVEL));
        assertEquals(6, counting.getBlockState(ORIGIN).getLightEmission());
    }

    /**
     * Ticks one leaf with one block beside it at the given offset, and tells whether the leaf stayed.
     */
    private static boolean leafStays(BlockState leaf, Block neighbour, int dx, int dy, int dz) {
        ServerLevel world = new ServerLevel();
        world.setBlock(ORIGIN, leaf, 3);
        world.setBlock(ORIGIN.offset(dx, dy, dz), neighbour.defaultBlockState(), 3);
        leaf.randomTick(world, ORIGIN, scripted());
        // The leaf counts as kept if the block is still glowwood leaves, whatever its properties.
        return world.getBlockState(ORIGIN).is(GLOWWOOD_LEAVES.get());
    }

    @Test
    void grownLeavesDecayAwayFromEveryGlowwoodTrunk() {
        assertFalse(leafStays(leaves(false, 1), Blocks.AIR, 1, 0, 0));
        assertTrue(leafStays(leaves(true, 1), Blocks.AIR, 1, 0, 0));
        assertTrue(leafStays(leaves(false, 1), GLOWWOOD_LOG.get(), 0, -1, 0));
        // Another variant's stripped wood keeps them, out to the cube's corner 6 blocks away.
        assertTrue(leafStays(leaves(false, 1), STRIPPED_BOB_GLOWWOOD_WOOD.get(), 6, -6, 6));
        // Reach is checked per axis: 6 on all three axes at once still keeps the leaf, but 7 on
        // one axis alone does not.
        assertFalse(leafStays(leaves(false, 1), GLOWWOOD_LOG.get(), 7, 0, 0));
        // Glowwood planks are neither log nor wood, so they do not hold leaves.
        assertFalse(leafStays(leaves(false, 1), GLOWWOOD_PLANKS.get(), 1, 0, 0));
    }

    @Test
    void leavesShedEndRodParticlesOnlyOnBrightNights() {
        RandomSource random = RandomSource.create(42);
        level.setDayTime(MIDNIGHT);

        // 1400 calls on a glow-6 leaf at midnight; with the fixed seed the count must fall
        // strictly between 60 and 140.
        for (int i = 0; i < 1400; i++) {
            GLOWWOOD_LEAVES.get().animateTick(leaves(true, 6), level, ORIGIN, random);
        }

        assertTrue(level.getParticles().size() > 60 && level.getParticles().size() < 140, "count " + level.getParticles().size());

        for (Level.Particle particle : level.getParticles()) {
            assertSame(ParticleTypes.END_ROD, particle.type());
            for (double inside : new double[] {particle.x() - ORIGIN.getX(), particle.y() - ORIGIN.getY(), particle.z() - ORIGIN.getZ()}) {
                // Each start coordinate lies 0.15 to 0.85 into the block from its lower corner, so
                // particles appear inside the leaf, clear of its faces.
                assertTrue(inside >= 0.15D && inside <= 0.85D, particle.toString());
            }
            assertTrue(particle.ySpeed() >= 0.005D && particle.ySpeed() <= 0.02D, particle.toString());
            assertEquals(0.0D, particle.xSpeed());
            assertEquals(0.0D, particle.zSpeed());
        }

        level.getParticles().clear();
        // Neither glow 2 at midnight nor glow 6 at noon may spawn anything.
        GLOWWOOD_LEAVES.get().animateTick(leaves(true, 2), level, ORIGIN, scripted());
        level.setDayTime(NOON);
        GLOWWOOD_LEAVES.get().animateTick(leaves(true, 6), level, ORIGIN, scripted());
        assertTrue(level.getParticles().isEmpty());
    }

    @Test
    void saplingSurvivesOnlyOnItsSoils() {
        BlockState sapling = GLOWWOOD_SAPLING.get().defaultBlockState();

        for (Block soil : new Block[] {Blocks.GRASS_BLOCK, Blocks.DIRT, Blocks.COARSE_DIRT, Blocks.ROOTED_DIRT, Blocks.PODZOL, Blocks.FARMLAND}) {
            level.setBlock(ORIGIN.below(), soil.defaultBlockState(), 3);
            assertTrue(sapling.canSurvive(level, ORIGIN));
        }

        level.setBlock(ORIGIN.below(), GLOWWOOD_PLANKS.get().defaultBlockState(), 3);
        assertFalse(sapling.canSurvive(level, ORIGIN));
        // Ten blocks up nothing has been placed beneath, so there is no soil.
        assertFalse(sapling.canSurvive(level, ORIGIN.above(10)));
        assertEquals(3, sapling.getLightEmission());
    }

    @Test
    void boneMealGrowsATreeOfTheSaplingsOwnVariant() {
        ServerLevel world = plantedWith(MARTIN_GLOWWOOD_SAPLING);
        BlockState sapling = world.getBlockState(ORIGIN);
        assertTrue(MARTIN_GLOWWOOD_SAPLING.get().isValidBonemealTarget(world, ORIGIN, sapling));
        assertTrue(MARTIN_GLOWWOOD_SAPLING.get().isBonemealSuccess(world, scripted(), ORIGIN, sapling));

        // Size roll 0 gives a small tree and height roll 0 its shortest trunk, 5 logs.
        MARTIN_GLOWWOOD_SAPLING.get().performBonemeal(world, scripted(0, 0), ORIGIN, sapling);

        assertEquals(5, trunkHeight(world));
        assertEquals(MARTIN_GLOWWOOD_LOG.get().defaultBlockState(), world.getBlockState(ORIGIN));
        // The crown leaf directly over the five logs is the Martin variant's own leaves:
        // non-persistent, so it can decay, at glow 1.
        assertEquals(MARTIN_GLOWWOOD_LEAVES.get().defaultBlockState().setValue(PERSISTENT, false).setValue(GLOW_LEVEL, 1),
                world.getBlockState(ORIGIN.above(5)));
    }

    @Test
    void treeWithoutRoomLeavesTheSaplingAndTheWorldAsTheyWere() {
        ServerLevel world = plantedWith(GLOWWOOD_SAPLING);
        // A single plank 7 blocks up must stop growth entirely; no partial tree may be left
        // behind.
        world.setBlock(ORIGIN.above(7), GLOWWOOD_PLANKS.get().defaultBlockState(), 3);

        GLOWWOOD_SAPLING.get().performBonemeal(world, scripted(0, 0), ORIGIN, world.getBlockState(ORIGIN));

        assertTrue(world.getBlockState(ORIGIN).is(GLOWWOOD_SAPLING.get()));
        assertTrue(world.getBlockState(ORIGIN.above()).isAir());
        assertTrue(world.getBlockState(ORIGIN.above(5)).isAir());
    }

    @Test
    void randomTickGrowsTheSaplingOnlyOnItsOneInSevenRoll() {
        ServerLevel world = plantedWith(GLOWWOOD_SAPLING);
        BlockState sapling = world.getBlockState(ORIGIN);
        assertTrue(sapling.isRandomlyTicking());

        // A first roll of 1 must leave the very same state object in place.
        sapling.randomTick(world, ORIGIN, scripted(1));
        assertSame(sapling, world.getBlockState(ORIGIN));

        sapling.randomTick(world, ORIGIN, scripted(0));
        assertEquals(5, trunkHeight(world));
    }

    /**
     * For each variant, the rolls at the edges of its size thresholds, each with the lowest and
     * highest height roll of that size, and the glow of its grown leaves.
     */
    @Test
    void eachVariantRollsItsOwnSizesHeightsAndDayGlow() {
        // small and medium are the widths of the size-roll bands, heightOffset is added to every
        // trunk height, and dayGlow is the glow of the grown crown leaves.
        record Profile(DeferredBlock<GlowwoodSaplingBlock> sapling, int small, int medium, int heightOffset, int dayGlow) {
        }

        for (Profile profile : new Profile[] {
                new Profile(GLOWWOOD_SAPLING, 45, 40, 0, 1),
                new Profile(MAIKE_GLOWWOOD_SAPLING, 30, 45, 1, 2),
                new Profile(EMMY_GLOWWOOD_SAPLING, 38, 47, 0, 2),
                new Profile(MARTIN_GLOWWOOD_SAPLING, 40, 45, 0, 1),
                new Profile(MALEA_GLOWWOOD_SAPLING, 45, 43, 0, 1),
                new Profile(BOB_GLOWWOOD_SAPLING, 55, 35, -1, 1),
                new Profile(ALEXANDER_GLOWWOOD_SAPLING, 25, 45, 2, 1)}) {
            String name = profile.sapling().getId().toString();
            int off = profile.heightOffset();
            // For GLOWWOOD_SAPLING (45, 40), size rolls 0 to 44 give small, 45 to 84 medium, and
            // 85 and up large.
            int mediumFrom = profile.small();
            int largeFrom = profile.small() + profile.medium();

            // Rolls are (size, height): a trunk is 5, 7 or 10 for small, medium or large, plus the
            // height roll, plus the offset. For example, (84, 2) on GLOWWOOD_SAPLING gives medium
            // 7 + 2 = 9, and (99, 3) on BOB_GLOWWOOD_SAPLING gives large 10 + 3 - 1 = 12.
            assertEquals(5 + off, trunkHeight(bonemealed(profile.sapling(), 0, 0)), name);
            assertEquals(6 + off, trunkHeight(bonemealed(profile.sapling(), mediumFrom - 1, 1)), name);
            assertEquals(7 + off, trunkHeight(bonemealed(profile.sapling(), mediumFrom, 0)), name);
            assertEquals(9 + off, trunkHeight(bonemealed(profile.sapling(), largeFrom - 1, 2)), name);
            assertEquals(10 + off, trunkHeight(bonemealed(profile.sapling(), largeFrom, 0)), name);
            assertEquals(13 + off, trunkHeight(bonemealed(profile.sapling(), 99, 3)), name);

            BlockState crown = bonemealed(profile.sapling(), 0, 0).getBlockState(ORIGIN.above(5 + off));
            assertInstanceOf(GlowwoodLeavesBlock.class, crown.getBlock(), name);
            assertEquals(profile.dayGlow(), crown.getValue(GLOW_LEVEL), name);
        }
    }

    @Test
    void branchLogsLieOnTheirHorizontalAxisUnderTheLeaves() {
        // A medium tree of 7 logs, its branch at height 4: north for direction roll 0, east for 2.
        for (Direction direction : new Direction[] {Direction.NORTH, Direction.EAST}) {
            // Size roll 45 is medium for this sapling, height roll 0 gives 7 logs, and the third
            // roll picks the branch.
            ServerLevel world = bonemealed(GLOWWOOD_SAPLING, 45, 0, direction == Direction.NORTH ? 0 : 2);

            // Both branch logs, one and two blocks out at height 4, must lie along the direction's
            // axis: Z for north, X for east.
            for (int length = 1; length <= 2; length++) {
                assertEquals(GLOWWOOD_LOG.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, direction.getAxis()),
                        world.getBlockState(ORIGIN.above(4).relative(direction, length)));
            }

            // The leaf layers over the trunk's top keep its logs.
            assertEquals(7, trunkHeight(world));
            assertTrue(world.getBlockState(ORIGIN.above(7)).is(GLOWWOOD_LEAVES.get()));
        }
    }
}
