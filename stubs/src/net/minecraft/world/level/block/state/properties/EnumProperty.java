package net.minecraft.world.level.block.state.properties;

import java.util.List;

/**
 * Stand-in for the game's EnumProperty: every constant of an enum, such as a pillar's axis.
 */
public final class EnumProperty<T extends Enum<T>> extends Property<T> {
    private EnumProperty(String name, Class<T> type) {
        super(name, List.of(type.getEnumConstants()));
    }

    public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> type) {
        return new EnumProperty<>(name, type);
    }
}
