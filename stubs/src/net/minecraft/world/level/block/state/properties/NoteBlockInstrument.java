package net.minecraft.world.level.block.state.properties;

/**
 * Stand-in for the game's NoteBlockInstrument: the sound a note block plays on top of a block.
 */
public enum NoteBlockInstrument {
    HARP,
    BASS
}
