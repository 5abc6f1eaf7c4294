package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.state.properties.Property;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Stand-in for the game's StateDefinition: the properties that an owner's states have. States are
 * made on demand from the owner and their property values.
 */
public final class StateDefinition<O, S> {
    private final O owner;
    private final Map<Property<?>, Comparable<?>> firstValues;
    private final BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory;

    private StateDefinition(O owner, Map<Property<?>, Comparable<?>> firstValues, BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
        this.owner = owner;
        this.firstValues = Map.copyOf(firstValues);
        this.factory = factory;
    }

    /**
     * A state with each property at its first allowed value.
     */
    public S any() {
        return factory.apply(owner, firstValues);
    }

    /**
     * Stand-in for the game's StateDefinition.Builder, handed to a block while it is built.
     */
    public static final class Builder<O, S> {
        private final O owner;
        private final Map<Property<?>, Comparable<?>> firstValues = new LinkedHashMap<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> add(Property<?>... properties) {
            for (Property<?> property : properties) {
                firstValues.put(property, property.getPossibleValues().get(0));
            }

            return this;
        }

        public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            return new StateDefinition<>(owner, firstValues, factory);
        }
    }
}
