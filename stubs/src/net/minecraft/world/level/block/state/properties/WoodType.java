package net.minecraft.world.level.block.state.properties;

/**
 * Stand-in for the game's WoodType, which picks a fence gate's sounds.
 */
public record WoodType(String name) {
    public static final WoodType OAK = new WoodType("oak");
}
