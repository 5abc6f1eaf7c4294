package net.minecraft.world.item;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;

/**
 * Stand-in for the game's BlockItem: the item that places its block, in the state that the block
 * chooses for the placement.
 */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    public boolean place(BlockPlaceContext context) {
        return context.getLevel().setBlock(context.getClickedPos(), block.getStateForPlacement(context), 11);
    }
}
