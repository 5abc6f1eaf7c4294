package net.minecraft.world.level.block;

/**
 * Stand-in for the game's SoundType: the sounds of breaking, placing and walking on a block.
 */
public enum SoundType {
    STONE,
    WOOD,
    GRASS
}
