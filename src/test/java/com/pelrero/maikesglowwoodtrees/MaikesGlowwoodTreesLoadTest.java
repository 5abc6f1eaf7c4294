/*
 * Checks what loading the mod produced, using the single load shared through LoadedMod. It covers
 * registry sizes and the binding of every DeferredRegister holder, an item for each block, the
 * COMMON config, the creative tab, the flower-pot entries for the saplings, and the properties and
 * placement of the wood building blocks. One test instead calls ModLoader.load separately, with a
 * mod id the metadata lacks, and expects a refusal.
 */
package com.pelrero.maikesglowwoodtrees;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import static com.pelrero.maikesglowwoodtrees.MaikesGlowwoodTrees.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * The mod as the stand-in loader starts it.
 */
class MaikesGlowwoodTreesLoadTest {
    /**
     * All tests read the registries of this one load, since the registers take their events only
     * once.
     */
    private static final ModLoader LOADER = LoadedMod.LOADER;

    private static final List<DeferredBlock<GlowwoodSaplingBlock>> SAPLINGS = List.of(GLOWWOOD_SAPLING, MAIKE_GLOWWOOD_SAPLING,
            EMMY_GLOWWOOD_SAPLING, MARTIN_GLOWWOOD_SAPLING, MALEA_GLOWWOOD_SAPLING, BOB_GLOWWOOD_SAPLING, ALEXANDER_GLOWWOOD_SAPLING);

    @Test
    void loadingRegistersEveryHolderUnderItsName() {
        Map<Identifier, Object> blocks = LOADER.getRegistry(Registries.BLOCK);
        Map<Identifier, Object> items = LOADER.getRegistry(Registries.ITEM);

        // 84 blocks against 77 items: the seven potted blocks have no item, as the key-set check
        // below confirms.
        assertEquals(84, blocks.size());
        assertEquals(77, items.size());
        assertEquals(1, LOADER.getRegistry(Registries.CREATIVE_MODE_TAB).size());
        // Every holder must resolve to the very object stored under its id in the matching
        // registry.
        assertBound(BLOCKS, blocks);
        assertBound(ITEMS, items);
        assertBound(CREATIVE_MODE_TABS, LOADER.getRegistry(Registries.CREATIVE_MODE_TAB));

        // Every block but the potted ones has an item of the same name.
        Set<Identifier> unpotted = blocks.keySet().stream()
                .filter(id -> !id.path().startsWith("potted_"))
                .collect(Collectors.toSet());
        assertEquals(unpotted, items.keySet());
        assertEquals(MODID, LOADER.getContainer().getModId());
        // LoadedMod captures what is logged during loading, so this message must be logged then.
        assertTrue(LoadedMod.LOG.contains("Maike's Glowwood Trees custom leaf properties diagnostic loaded."), LoadedMod.LOG);
    }

    private static <T> void assertBound(DeferredRegister<T> register, Map<Identifier, Object> registry) {
        for (DeferredHolder<T, ? extends T> holder : register.getEntries()) {
            assertSame(registry.get(holder.getId()), holder.get(), holder.getId().toString());
        }
    }

    @Test
    void modWhoseIdTheMetadataLacksIsRefused() {
        IllegalStateException refusal = assertThrows(IllegalStateException.class, () -> ModLoader.load(UnlistedMod.class));
        assertTrue(refusal.getMessage().contains("unlisted_mod"));
    }

    @Mod("unlisted_mod")
    static class UnlistedMod {
        public UnlistedMod(IEventBus modEventBus, ModContainer modContainer) {
            // Reaching this constructor fails the test, so the loader has to refuse before
            // constructing the mod.
            fail("A refused mod is never constructed");
        }
    }

    @Test
    void commonConfigIsRegistered() {
        assertSame(Config.SPEC, LOADER.getContainer().getConfigs().get(ModConfig.Type.COMMON));
    }

    @Test
    void creativeTabShowsEveryItemInTheListedOrder() {
        CreativeModeTab tab = GLOWWOOD_TAB.get();
        // The tab's items exist only after its contents are built; getDisplayItems reports that
        // build.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));

        // The title is looked up in the language entries when shown; a missing entry would show
        // the key instead.
        assertEquals("Maike's Glowwood Trees", tab.getDisplayName().getString());
        assertSame(GLOWWOOD_LOG_ITEM.get(), tab.getIconItem().getItem());
        assertEquals(List.of(CreativeModeTabs.BUILDING_BLOCKS), tab.tabsBefore());
        // The generator lists the items in the order they are registered in.
        assertEquals(ITEMS.getEntries().stream().map(DeferredHolder::get).toList(),
                tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    @Test
    void eachSaplingPotsIntoItsOwnPottedBlock() {
        // The flower pot's map from plant id to potted block; 7 entries means one per sapling and
        // no others.
        Map<Identifier, Supplier<? extends Block>> fullPots = ((FlowerPotBlock) Blocks.FLOWER_POT).getFullPotsView();
        assertEquals(7, fullPots.size());

        for (DeferredBlock<GlowwoodSaplingBlock> sapling : SAPLINGS) {
            FlowerPotBlock potted = (FlowerPotBlock) fullPots.get(sapling.getId()).get();

            assertEquals("potted_" + sapling.getId().path(), LOADER.nameOf(Registries.BLOCK, potted).path());
            assertSame(sapling.get(), potted.getPotted());
            assertSame(Blocks.FLOWER_POT, potted.getEmptyPot());
            // Potted saplings give light 2 and take no random ticks.
            assertEquals(2, potted.defaultBlockState().getLightEmission());
            assertFalse(potted.defaultBlockState().isRandomlyTicking());
        }
    }

    @Test
    void woodBuildingBlocksHaveWoodPropertiesAndPlaceFromTheirItems() {
        ServerLevel level = new ServerLevel();
        BlockPos pos = new BlockPos(0, 64, 0);
        int woodBlocks = 0;

        // Names with "leaves" or "sapling" are skipped, which includes the potted saplings, so 21
        // of the 84 blocks drop out and 63 are checked.
        for (Map.Entry<Identifier, Object> entry : LOADER.getRegistry(Registries.BLOCK).entrySet()) {
            String name = entry.getKey().path();
            Block block = (Block) entry.getValue();

            if (name.contains("leaves") || name.contains("sapling")) {
                continue;
            }

            woodBlocks++;
            BlockBehaviour.Properties properties = block.properties();
            assertEquals(2.0F, properties.destroyTime, name);
            assertEquals(3.0F, properties.explosionResistance, name);
            assertEquals(SoundType.WOOD, properties.soundType, name);
            assertEquals(NoteBlockInstrument.BASS, properties.instrument, name);
            assertTrue(properties.ignitedByLava, name);

            // Every _log or _wood block must default to the vertical axis.
            if (name.endsWith("_log") || name.endsWith("_wood")) {
                assertEquals(Direction.Axis.Y, block.defaultBlockState().getValue(RotatedPillarBlock.AXIS), name);
            } else if (name.endsWith("_stairs")) {
                // A stairs block takes its base state from the planks of the same prefix, found by
                // swapping _stairs for _planks.
                Object planks = LOADER.getRegistry(Registries.BLOCK).get(Identifier.fromNamespaceAndPath(MODID, name.replace("_stairs", "_planks")));
                assertEquals(((Block) planks).defaultBlockState(), ((StairBlock) block).baseState, name);
            } else if (name.endsWith("_fence_gate")) {
                assertEquals(WoodType.OAK, ((FenceGateBlock) block).type, name);
            } else {
                // Anything else must be exactly plain planks, a slab or a fence; any other block
                // fails here.
                assertTrue(name.endsWith("_planks") && block.getClass() == Block.class
                        || name.endsWith("_slab") && block instanceof SlabBlock
                        || name.endsWith("_fence") && block instanceof FenceBlock, name);
            }

            BlockItem item = (BlockItem) LOADER.getRegistry(Registries.ITEM).get(entry.getKey());
            assertSame(block, item.getBlock(), name);
            // Every item places at the same position, overwriting the block before, and must land
            // in its block's default state.
            assertTrue(item.place(new BlockPlaceContext(level, pos)), name);
            assertEquals(block.defaultBlockState(), level.getBlockState(pos), name);
        }

        assertEquals(63, woodBlocks);
    }
}
