package net.minecraft.world.level;

import net.minecraft.world.item.Item;

/**
 * Stand-in for the game's ItemLike: anything that stands for an item, such as the items a creative
 * tab accepts.
 */
public interface ItemLike {
    Item asItem();
}
