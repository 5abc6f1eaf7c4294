package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Stand-in for the game's Blocks: the vanilla blocks that the mod names. Air is replaceable; the
 * flower pot is typed as Block, as in the game.
 */
public final class Blocks {
    public static final Block AIR = new Block(BlockBehaviour.Properties.of().replaceable());
    public static final Block GRASS_BLOCK = new Block(BlockBehaviour.Properties.of());
    public static final Block DIRT = new Block(BlockBehaviour.Properties.of());
    public static final Block COARSE_DIRT = new Block(BlockBehaviour.Properties.of());
    public static final Block ROOTED_DIRT = new Block(BlockBehaviour.Properties.of());
    public static final Block PODZOL = new Block(BlockBehaviour.Properties.of());
    public static final Block FARMLAND = new Block(BlockBehaviour.Properties.of());
    public static final Block FLOWER_POT = new FlowerPotBlock(null, () -> AIR, BlockBehaviour.Properties.of().noOcclusion());

    private Blocks() {
    }
}
