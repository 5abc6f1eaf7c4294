package net.minecraft.world.level.block;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockBehaviour;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Stand-in for the game's FlowerPotBlock. Each potted block knows its empty pot and its plant; the
 * empty pot keeps which potted block each plant turns it into. A null empty pot marks the empty pot
 * itself.
 */
public class FlowerPotBlock extends Block {
    private final Supplier<FlowerPotBlock> emptyPot;
    private final Supplier<? extends Block> plant;
    private final Map<Identifier, Supplier<? extends Block>> fullPots = new LinkedHashMap<>();

    public FlowerPotBlock(Supplier<FlowerPotBlock> emptyPot, Supplier<? extends Block> plant, BlockBehaviour.Properties properties) {
        super(properties);
        this.emptyPot = emptyPot;
        this.plant = plant;
    }

    public void addPlant(Identifier plant, Supplier<? extends Block> fullPot) {
        fullPots.put(plant, fullPot);
    }

    public Map<Identifier, Supplier<? extends Block>> getFullPotsView() {
        return Collections.unmodifiableMap(fullPots);
    }

    public FlowerPotBlock getEmptyPot() {
        return emptyPot == null ? this : emptyPot.get();
    }

    public Block getPotted() {
        return plant.get();
    }
}
