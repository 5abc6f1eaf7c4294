package net.minecraft.world.level;

/**
 * Stand-in for the game's LevelReader: a readable world, as handed to survival and bone meal checks.
 */
public interface LevelReader extends BlockGetter {
}
