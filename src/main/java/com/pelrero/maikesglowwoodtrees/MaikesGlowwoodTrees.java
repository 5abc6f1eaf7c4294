/*
 * Registers seven families of glowing tree blocks, with their block items and one creative tab,
 * through deferred registers, and links the potted saplings to the vanilla flower pot during
 * common setup. Every family has a log, stripped log, wood, stripped wood, planks, leaves,
 * sapling, potted sapling, stairs, slab, fence and fence gate. Each of these except the potted
 * sapling also gets a block item. The nested leaves block decays when no family's log or wood is
 * nearby and changes its light between day and night. The nested sapling grows one of three tree
 * shapes, with odds taken from a growth profile chosen by its log. All static holders must exist
 * before the constructor attaches the registers to the mod event bus.
 */
package com.pelrero.maikesglowwoodtrees;

import com.mojang.logging.LogUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(MaikesGlowwoodTrees.MODID)
public class MaikesGlowwoodTrees {
    /**
     * Namespaces every id created through the three deferred registers and forms part of the tab's
     * translation key, so changing it renames every block, item and language entry.
     */
    public static final String MODID = "maikesglowwoodtrees";
    public static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Stair factories below call get() on their family's planks entry while they run, so each
     * planks entry has to be declared in this register before its stairs.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    /**
     * Holds only the single creative tab declared near the end of the static fields.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    /**
     * Each factory receives the full registry id and hands it to a properties helper, which writes
     * the block's resource key into its properties. Every wood-like block in this file passes
     * destroy time 2.0 and explosion resistance 3.0.
     */
    public static final DeferredBlock<RotatedPillarBlock> GLOWWOOD_LOG = BLOCKS.register("glowwood_log", registryName ->
            new RotatedPillarBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_GLOWWOOD_LOG = BLOCKS.register("stripped_glowwood_log", registryName ->
            new RotatedPillarBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<RotatedPillarBlock> GLOWWOOD_WOOD = BLOCKS.register("glowwood_wood", registryName ->
            new RotatedPillarBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_GLOWWOOD_WOOD = BLOCKS.register("stripped_glowwood_wood", registryName ->
            new RotatedPillarBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<Block> GLOWWOOD_PLANKS = BLOCKS.register("glowwood_planks", registryName ->
            new Block(woodProperties(registryName, 2.0F, 3.0F)));

    /**
     * All seven leaf blocks share the GlowwoodLeavesBlock class, so decay, light and particle
     * behaviour are identical across families. Only the block instance that each sapling places
     * differs.
     */
    public static final DeferredBlock<GlowwoodLeavesBlock> GLOWWOOD_LEAVES = BLOCKS.register("glowwood_leaves", registryName ->
            new GlowwoodLeavesBlock(leavesProperties(registryName)));

    /**
     * The sapling receives deferred holders for its log and leaves rather than resolved blocks,
     * and resolves them only when a tree grows. The log holder also picks the growth profile by
     * identity, and this unprefixed log matches none of the checks there, so it gets the default
     * odds.
     */
    public static final DeferredBlock<GlowwoodSaplingBlock> GLOWWOOD_SAPLING = BLOCKS.register("glowwood_sapling", registryName ->
            new GlowwoodSaplingBlock(saplingProperties(registryName), GLOWWOOD_LOG, GLOWWOOD_LEAVES));

    /**
     * The first supplier gives the empty vanilla pot that this block turns back into when emptied,
     * and the second gives the contained sapling. The vanilla pot only accepts the sapling once
     * commonSetup has added the mapping.
     */
    public static final DeferredBlock<FlowerPotBlock> POTTED_GLOWWOOD_SAPLING = BLOCKS.register("potted_glowwood_sapling", registryName ->
            new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, GLOWWOOD_SAPLING, pottedPlantProperties(registryName)));

    /**
     * The first prefixed family starts here. Unlike the unprefixed family, it declares its stairs,
     * slab, fence and gate straight after its potted sapling.
     */
    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_MAIKE_GLOWWOOD_LOG = BLOCKS.register("stripped_maike_glowwood_log", registryName ->
            new RotatedPillarBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_MAIKE_GLOWWOOD_WOOD = BLOCKS.register("stripped_maike_glowwood_wood", registryName ->
            new RotatedPillarBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<RotatedPillarBlock> MAIKE_GLOWWOOD_LOG = BLOCKS.register("maike_glowwood_log", registryName ->
            new RotatedPillarBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<RotatedPillarBlock> MAIKE_GLOWWOOD_WOOD = BLOCKS.register("maike_glowwood_wood", registryName ->
            new RotatedPillarBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<Block> MAIKE_GLOWWOOD_PLANKS = BLOCKS.register("maike_glowwood_planks", registryName ->
            new Block(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<GlowwoodLeavesBlock> MAIKE_GLOWWOOD_LEAVES = BLOCKS.register("maike_glowwood_leaves", registryName ->
            new GlowwoodLeavesBlock(leavesProperties(registryName)));

    public static final DeferredBlock<GlowwoodSaplingBlock> MAIKE_GLOWWOOD_SAPLING = BLOCKS.register("maike_glowwood_sapling", registryName ->
            new GlowwoodSaplingBlock(saplingProperties(registryName), MAIKE_GLOWWOOD_LOG, MAIKE_GLOWWOOD_LEAVES));

    public static final DeferredBlock<FlowerPotBlock> POTTED_MAIKE_GLOWWOOD_SAPLING = BLOCKS.register("potted_maike_glowwood_sapling", registryName ->
            new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, MAIKE_GLOWWOOD_SAPLING, pottedPlantProperties(registryName)));

    /**
     * The planks' default state becomes the stair's base state. It is read through get() when this
     * factory runs, so MAIKE_GLOWWOOD_PLANKS must already have been created by then.
     */
    public static final DeferredBlock<StairBlock> MAIKE_GLOWWOOD_STAIRS = BLOCKS.register("maike_glowwood_stairs", registryName ->
            new StairBlock(MAIKE_GLOWWOOD_PLANKS.get().defaultBlockState(), woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<SlabBlock> MAIKE_GLOWWOOD_SLAB = BLOCKS.register("maike_glowwood_slab", registryName ->
            new SlabBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<FenceBlock> MAIKE_GLOWWOOD_FENCE = BLOCKS.register("maike_glowwood_fence", registryName ->
            new FenceBlock(woodProperties(registryName, 2.0F, 3.0F)));

    /**
     * Every fence gate uses the oak wood type, so its open and close sounds are oak's, not sounds
     * specific to a family.
     */
    public static final DeferredBlock<FenceGateBlock> MAIKE_GLOWWOOD_FENCE_GATE = BLOCKS.register("maike_glowwood_fence_gate", registryName ->
            new FenceGateBlock(WoodType.OAK, woodProperties(registryName, 2.0F, 3.0F)));

    /**
     * The next family follows the same twelve-block layout. Its sapling is bound to its own log
     * and leaves, and its stairs are bound to its own planks.
     */
    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_EMMY_GLOWWOOD_LOG = BLOCKS.register("stripped_emmy_glowwood_log", registryName ->
            new RotatedPillarBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_EMMY_GLOWWOOD_WOOD = BLOCKS.register("stripped_emmy_glowwood_wood", registryName ->
            new RotatedPillarBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<RotatedPillarBlock> EMMY_GLOWWOOD_LOG = BLOCKS.register("emmy_glowwood_log", registryName ->
            new RotatedPillarBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<RotatedPillarBlock> EMMY_GLOWWOOD_WOOD = BLOCKS.register("emmy_glowwood_wood", registryName ->
            new RotatedPillarBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<Block> EMMY_GLOWWOOD_PLANKS = BLOCKS.register("emmy_glowwood_planks", registryName ->
            new Block(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<GlowwoodLeavesBlock> EMMY_GLOWWOOD_LEAVES = BLOCKS.register("emmy_glowwood_leaves", registryName ->
            new GlowwoodLeavesBlock(leavesProperties(registryName)));

    public static final DeferredBlock<GlowwoodSaplingBlock> EMMY_GLOWWOOD_SAPLING = BLOCKS.register("emmy_glowwood_sapling", registryName ->
            new GlowwoodSaplingBlock(saplingProperties(registryName), EMMY_GLOWWOOD_LOG, EMMY_GLOWWOOD_LEAVES));

    public static final DeferredBlock<FlowerPotBlock> POTTED_EMMY_GLOWWOOD_SAPLING = BLOCKS.register("potted_emmy_glowwood_sapling", registryName ->
            new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, EMMY_GLOWWOOD_SAPLING, pottedPlantProperties(registryName)));

    public static final DeferredBlock<StairBlock> EMMY_GLOWWOOD_STAIRS = BLOCKS.register("emmy_glowwood_stairs", registryName ->
            new StairBlock(EMMY_GLOWWOOD_PLANKS.get().defaultBlockState(), woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<SlabBlock> EMMY_GLOWWOOD_SLAB = BLOCKS.register("emmy_glowwood_slab", registryName ->
            new SlabBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<FenceBlock> EMMY_GLOWWOOD_FENCE = BLOCKS.register("emmy_glowwood_fence", registryName ->
            new FenceBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<FenceGateBlock> EMMY_GLOWWOOD_FENCE_GATE = BLOCKS.register("emmy_glowwood_fence_gate", registryName ->
            new FenceGateBlock(WoodType.OAK, woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_MARTIN_GLOWWOOD_LOG = BLOCKS.register("stripped_martin_glowwood_log", registryName ->
            new RotatedPillarBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_MARTIN_GLOWWOOD_WOOD = BLOCKS.register("stripped_martin_glowwood_wood", registryName ->
            new RotatedPillarBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<RotatedPillarBlock> MARTIN_GLOWWOOD_LOG = BLOCKS.register("martin_glowwood_log", registryName ->
            new RotatedPillarBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<RotatedPillarBlock> MARTIN_GLOWWOOD_WOOD = BLOCKS.register("martin_glowwood_wood", registryName ->
            new RotatedPillarBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<Block> MARTIN_GLOWWOOD_PLANKS = BLOCKS.register("martin_glowwood_planks", registryName ->
            new Block(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<GlowwoodLeavesBlock> MARTIN_GLOWWOOD_LEAVES = BLOCKS.register("martin_glowwood_leaves", registryName ->
            new GlowwoodLeavesBlock(leavesProperties(registryName)));

    public static final DeferredBlock<GlowwoodSaplingBlock> MARTIN_GLOWWOOD_SAPLING = BLOCKS.register("martin_glowwood_sapling", registryName ->
            new GlowwoodSaplingBlock(saplingProperties(registryName), MARTIN_GLOWWOOD_LOG, MARTIN_GLOWWOOD_LEAVES));

    public static final DeferredBlock<FlowerPotBlock> POTTED_MARTIN_GLOWWOOD_SAPLING = BLOCKS.register("potted_martin_glowwood_sapling", registryName ->
            new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, MARTIN_GLOWWOOD_SAPLING, pottedPlantProperties(registryName)));

    public static final DeferredBlock<StairBlock> MARTIN_GLOWWOOD_STAIRS = BLOCKS.register("martin_glowwood_stairs", registryName ->
            new StairBlock(MARTIN_GLOWWOOD_PLANKS.get().defaultBlockState(), woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<SlabBlock> MARTIN_GLOWWOOD_SLAB = BLOCKS.register("martin_glowwood_slab", registryName ->
            new SlabBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<FenceBlock> MARTIN_GLOWWOOD_FENCE = BLOCKS.register("martin_glowwood_fence", registryName ->
            new FenceBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<FenceGateBlock> MARTIN_GLOWWOOD_FENCE_GATE = BLOCKS.register("martin_glowwood_fence_gate", registryName ->
            new FenceGateBlock(WoodType.OAK, woodProperties(registryName, 2.0F, 3.0F)));

    /**
     * The last three families repeat the layout unchanged. Only the log holder each sapling
     * receives decides which growth profile it uses.
     */
    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_MALEA_GLOWWOOD_LOG = BLOCKS.register("stripped_malea_glowwood_log", registryName ->
            new RotatedPillarBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_MALEA_GLOWWOOD_WOOD = BLOCKS.register("stripped_malea_glowwood_wood", registryName ->
            new RotatedPillarBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<RotatedPillarBlock> MALEA_GLOWWOOD_LOG = BLOCKS.register("malea_glowwood_log", registryName ->
            new RotatedPillarBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<RotatedPillarBlock> MALEA_GLOWWOOD_WOOD = BLOCKS.register("malea_glowwood_wood", registryName ->
            new RotatedPillarBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<Block> MALEA_GLOWWOOD_PLANKS = BLOCKS.register("malea_glowwood_planks", registryName ->
            new Block(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<GlowwoodLeavesBlock> MALEA_GLOWWOOD_LEAVES = BLOCKS.register("malea_glowwood_leaves", registryName ->
            new GlowwoodLeavesBlock(leavesProperties(registryName)));

    public static final DeferredBlock<GlowwoodSaplingBlock> MALEA_GLOWWOOD_SAPLING = BLOCKS.register("malea_glowwood_sapling", registryName ->
            new GlowwoodSaplingBlock(saplingProperties(registryName), MALEA_GLOWWOOD_LOG, MALEA_GLOWWOOD_LEAVES));

    public static final DeferredBlock<FlowerPotBlock> POTTED_MALEA_GLOWWOOD_SAPLING = BLOCKS.register("potted_malea_glowwood_sapling", registryName ->
            new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, MALEA_GLOWWOOD_SAPLING, pottedPlantProperties(registryName)));

    public static final DeferredBlock<StairBlock> MALEA_GLOWWOOD_STAIRS = BLOCKS.register("malea_glowwood_stairs", registryName ->
            new StairBlock(MALEA_GLOWWOOD_PLANKS.get().defaultBlockState(), woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<SlabBlock> MALEA_GLOWWOOD_SLAB = BLOCKS.register("malea_glowwood_slab", registryName ->
            new SlabBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<FenceBlock> MALEA_GLOWWOOD_FENCE = BLOCKS.register("malea_glowwood_fence", registryName ->
            new FenceBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<FenceGateBlock> MALEA_GLOWWOOD_FENCE_GATE = BLOCKS.register("malea_glowwood_fence_gate", registryName ->
            new FenceGateBlock(WoodType.OAK, woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_BOB_GLOWWOOD_LOG = BLOCKS.register("stripped_bob_glowwood_log", registryName ->
            new RotatedPillarBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_BOB_GLOWWOOD_WOOD = BLOCKS.register("stripped_bob_glowwood_wood", registryName ->
            new RotatedPillarBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<RotatedPillarBlock> BOB_GLOWWOOD_LOG = BLOCKS.register("bob_glowwood_log", registryName ->
            new RotatedPillarBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<RotatedPillarBlock> BOB_GLOWWOOD_WOOD = BLOCKS.register("bob_glowwood_wood", registryName ->
            new RotatedPillarBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<Block> BOB_GLOWWOOD_PLANKS = BLOCKS.register("bob_glowwood_planks", registryName ->
            new Block(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<GlowwoodLeavesBlock> BOB_GLOWWOOD_LEAVES = BLOCKS.register("bob_glowwood_leaves", registryName ->
            new GlowwoodLeavesBlock(leavesProperties(registryName)));

    public static final DeferredBlock<GlowwoodSaplingBlock> BOB_GLOWWOOD_SAPLING = BLOCKS.register("bob_glowwood_sapling", registryName ->
            new GlowwoodSaplingBlock(saplingProperties(registryName), BOB_GLOWWOOD_LOG, BOB_GLOWWOOD_LEAVES));

    public static final DeferredBlock<FlowerPotBlock> POTTED_BOB_GLOWWOOD_SAPLING = BLOCKS.register("potted_bob_glowwood_sapling", registryName ->
            new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, BOB_GLOWWOOD_SAPLING, pottedPlantProperties(registryName)));

    public static final DeferredBlock<StairBlock> BOB_GLOWWOOD_STAIRS = BLOCKS.register("bob_glowwood_stairs", registryName ->
            new StairBlock(BOB_GLOWWOOD_PLANKS.get().defaultBlockState(), woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<SlabBlock> BOB_GLOWWOOD_SLAB = BLOCKS.register("bob_glowwood_slab", registryName ->
            new SlabBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<FenceBlock> BOB_GLOWWOOD_FENCE = BLOCKS.register("bob_glowwood_fence", registryName ->
            new FenceBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<FenceGateBlock> BOB_GLOWWOOD_FENCE_GATE = BLOCKS.register("bob_glowwood_fence_gate", registryName ->
            new FenceGateBlock(WoodType.OAK, woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_ALEXANDER_GLOWWOOD_LOG = BLOCKS.register("stripped_alexander_glowwood_log", registryName ->
            new RotatedPillarBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_ALEXANDER_GLOWWOOD_WOOD = BLOCKS.register("stripped_alexander_glowwood_wood", registryName ->
            new RotatedPillarBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<RotatedPillarBlock> ALEXANDER_GLOWWOOD_LOG = BLOCKS.register("alexander_glowwood_log", registryName ->
            new RotatedPillarBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<RotatedPillarBlock> ALEXANDER_GLOWWOOD_WOOD = BLOCKS.register("alexander_glowwood_wood", registryName ->
            new RotatedPillarBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<Block> ALEXANDER_GLOWWOOD_PLANKS = BLOCKS.register("alexander_glowwood_planks", registryName ->
            new Block(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<GlowwoodLeavesBlock> ALEXANDER_GLOWWOOD_LEAVES = BLOCKS.register("alexander_glowwood_leaves", registryName ->
            new GlowwoodLeavesBlock(leavesProperties(registryName)));

    public static final DeferredBlock<GlowwoodSaplingBlock> ALEXANDER_GLOWWOOD_SAPLING = BLOCKS.register("alexander_glowwood_sapling", registryName ->
            new GlowwoodSaplingBlock(saplingProperties(registryName), ALEXANDER_GLOWWOOD_LOG, ALEXANDER_GLOWWOOD_LEAVES));

    public static final DeferredBlock<FlowerPotBlock> POTTED_ALEXANDER_GLOWWOOD_SAPLING = BLOCKS.register("potted_alexander_glowwood_sapling", registryName ->
            new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, ALEXANDER_GLOWWOOD_SAPLING, pottedPlantProperties(registryName)));

    public static final DeferredBlock<StairBlock> ALEXANDER_GLOWWOOD_STAIRS = BLOCKS.register("alexander_glowwood_stairs", registryName ->
            new StairBlock(ALEXANDER_GLOWWOOD_PLANKS.get().defaultBlockState(), woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<SlabBlock> ALEXANDER_GLOWWOOD_SLAB = BLOCKS.register("alexander_glowwood_slab", registryName ->
            new SlabBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<FenceBlock> ALEXANDER_GLOWWOOD_FENCE = BLOCKS.register("alexander_glowwood_fence", registryName ->
            new FenceBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<FenceGateBlock> ALEXANDER_GLOWWOOD_FENCE_GATE = BLOCKS.register("alexander_glowwood_fence_gate", registryName ->
            new FenceGateBlock(WoodType.OAK, woodProperties(registryName, 2.0F, 3.0F)));

    /**
     * The unprefixed family's stairs, slab, fence and gate come after every prefixed family. They
     * still rely on GLOWWOOD_PLANKS, which was declared near the top.
     */
    public static final DeferredBlock<StairBlock> GLOWWOOD_STAIRS = BLOCKS.register("glowwood_stairs", registryName ->
            new StairBlock(GLOWWOOD_PLANKS.get().defaultBlockState(), woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<SlabBlock> GLOWWOOD_SLAB = BLOCKS.register("glowwood_slab", registryName ->
            new SlabBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<FenceBlock> GLOWWOOD_FENCE = BLOCKS.register("glowwood_fence", registryName ->
            new FenceBlock(woodProperties(registryName, 2.0F, 3.0F)));

    public static final DeferredBlock<FenceGateBlock> GLOWWOOD_FENCE_GATE = BLOCKS.register("glowwood_fence_gate", registryName ->
            new FenceGateBlock(WoodType.OAK, woodProperties(registryName, 2.0F, 3.0F)));

    /**
     * Items live in a separate register. Each helper call defers block.get() until the item
     * factory runs, after blocks have been registered, and gives the item the same id as its
     * block. Potted saplings get no item.
     */
    public static final DeferredItem<BlockItem> GLOWWOOD_LOG_ITEM = registerBlockItem("glowwood_log", GLOWWOOD_LOG);

    public static final DeferredItem<BlockItem> STRIPPED_GLOWWOOD_LOG_ITEM = registerBlockItem("stripped_glowwood_log", STRIPPED_GLOWWOOD_LOG);

    public static final DeferredItem<BlockItem> GLOWWOOD_WOOD_ITEM = registerBlockItem("glowwood_wood", GLOWWOOD_WOOD);

    public static final DeferredItem<BlockItem> STRIPPED_GLOWWOOD_WOOD_ITEM = registerBlockItem("stripped_glowwood_wood", STRIPPED_GLOWWOOD_WOOD);

    public static final DeferredItem<BlockItem> GLOWWOOD_PLANKS_ITEM = registerBlockItem("glowwood_planks", GLOWWOOD_PLANKS);

    public static final DeferredItem<BlockItem> GLOWWOOD_LEAVES_ITEM = registerBlockItem("glowwood_leaves", GLOWWOOD_LEAVES);

    public static final DeferredItem<BlockItem> GLOWWOOD_SAPLING_ITEM = registerBlockItem("glowwood_sapling", GLOWWOOD_SAPLING);

    public static final DeferredItem<BlockItem> GLOWWOOD_STAIRS_ITEM = registerBlockItem("glowwood_stairs", GLOWWOOD_STAIRS);

    public static final DeferredItem<BlockItem> GLOWWOOD_SLAB_ITEM = registerBlockItem("glowwood_slab", GLOWWOOD_SLAB);

    public static final DeferredItem<BlockItem> GLOWWOOD_FENCE_ITEM = registerBlockItem("glowwood_fence", GLOWWOOD_FENCE);

    public static final DeferredItem<BlockItem> GLOWWOOD_FENCE_GATE_ITEM = registerBlockItem("glowwood_fence_gate", GLOWWOOD_FENCE_GATE);

    /**
     * Item holders follow family by family in the same eleven-entry order as the tab listing
     * below, which keeps missing entries easy to spot.
     */
    public static final DeferredItem<BlockItem> MAIKE_GLOWWOOD_LOG_ITEM = registerBlockItem("maike_glowwood_log", MAIKE_GLOWWOOD_LOG);

    public static final DeferredItem<BlockItem> STRIPPED_MAIKE_GLOWWOOD_LOG_ITEM = registerBlockItem("stripped_maike_glowwood_log", STRIPPED_MAIKE_GLOWWOOD_LOG);

    public static final DeferredItem<BlockItem> MAIKE_GLOWWOOD_WOOD_ITEM = registerBlockItem("maike_glowwood_wood", MAIKE_GLOWWOOD_WOOD);

    public static final DeferredItem<BlockItem> STRIPPED_MAIKE_GLOWWOOD_WOOD_ITEM = registerBlockItem("stripped_maike_glowwood_wood", STRIPPED_MAIKE_GLOWWOOD_WOOD);

    public static final DeferredItem<BlockItem> MAIKE_GLOWWOOD_PLANKS_ITEM = registerBlockItem("maike_glowwood_planks", MAIKE_GLOWWOOD_PLANKS);

    public static final DeferredItem<BlockItem> MAIKE_GLOWWOOD_LEAVES_ITEM = registerBlockItem("maike_glowwood_leaves", MAIKE_GLOWWOOD_LEAVES);

    public static final DeferredItem<BlockItem> MAIKE_GLOWWOOD_SAPLING_ITEM = registerBlockItem("maike_glowwood_sapling", MAIKE_GLOWWOOD_SAPLING);

    public static final DeferredItem<BlockItem> MAIKE_GLOWWOOD_STAIRS_ITEM = registerBlockItem("maike_glowwood_stairs", MAIKE_GLOWWOOD_STAIRS);

    public static final DeferredItem<BlockItem> MAIKE_GLOWWOOD_SLAB_ITEM = registerBlockItem("maike_glowwood_slab", MAIKE_GLOWWOOD_SLAB);

    public static final DeferredItem<BlockItem> MAIKE_GLOWWOOD_FENCE_ITEM = registerBlockItem("maike_glowwood_fence", MAIKE_GLOWWOOD_FENCE);

    public static final DeferredItem<BlockItem> MAIKE_GLOWWOOD_FENCE_GATE_ITEM = registerBlockItem("maike_glowwood_fence_gate", MAIKE_GLOWWOOD_FENCE_GATE);

    /**
     * The next family's items. The id string and the block holder must name the same block,
     * because nothing here checks that they match.
     */
    public static final DeferredItem<BlockItem> EMMY_GLOWWOOD_LOG_ITEM = registerBlockItem("emmy_glowwood_log", EMMY_GLOWWOOD_LOG);

    public static final DeferredItem<BlockItem> STRIPPED_EMMY_GLOWWOOD_LOG_ITEM = registerBlockItem("stripped_emmy_glowwood_log", STRIPPED_EMMY_GLOWWOOD_LOG);

    public static final DeferredItem<BlockItem> EMMY_GLOWWOOD_WOOD_ITEM = registerBlockItem("emmy_glowwood_wood", EMMY_GLOWWOOD_WOOD);

    public static final DeferredItem<BlockItem> STRIPPED_EMMY_GLOWWOOD_WOOD_ITEM = registerBlockItem("stripped_emmy_glowwood_wood", STRIPPED_EMMY_GLOWWOOD_WOOD);

    public static final DeferredItem<BlockItem> EMMY_GLOWWOOD_PLANKS_ITEM = registerBlockItem("emmy_glowwood_planks", EMMY_GLOWWOOD_PLANKS);

    public static final DeferredItem<BlockItem> EMMY_GLOWWOOD_LEAVES_ITEM = registerBlockItem("emmy_glowwood_leaves", EMMY_GLOWWOOD_LEAVES);

    public static final DeferredItem<BlockItem> EMMY_GLOWWOOD_SAPLING_ITEM = registerBlockItem("emmy_glowwood_sapling", EMMY_GLOWWOOD_SAPLING);

    public static final DeferredItem<BlockItem> EMMY_GLOWWOOD_STAIRS_ITEM = registerBlockItem("emmy_glowwood_stairs", EMMY_GLOWWOOD_STAIRS);

    public static final DeferredItem<BlockItem> EMMY_GLOWWOOD_SLAB_ITEM = registerBlockItem("emmy_glowwood_slab", EMMY_GLOWWOOD_SLAB);

    public static final DeferredItem<BlockItem> EMMY_GLOWWOOD_FENCE_ITEM = registerBlockItem("emmy_glowwood_fence", EMMY_GLOWWOOD_FENCE);

    public static final DeferredItem<BlockItem> EMMY_GLOWWOOD_FENCE_GATE_ITEM = registerBlockItem("emmy_glowwood_fence_gate", EMMY_GLOWWOOD_FENCE_GATE);

    public static final DeferredItem<BlockItem> MARTIN_GLOWWOOD_LOG_ITEM = registerBlockItem("martin_glowwood_log", MARTIN_GLOWWOOD_LOG);

    public static final DeferredItem<BlockItem> STRIPPED_MARTIN_GLOWWOOD_LOG_ITEM = registerBlockItem("stripped_martin_glowwood_log", STRIPPED_MARTIN_GLOWWOOD_LOG);

    public static final DeferredItem<BlockItem> MARTIN_GLOWWOOD_WOOD_ITEM = registerBlockItem("martin_glowwood_wood", MARTIN_GLOWWOOD_WOOD);

    public static final DeferredItem<BlockItem> STRIPPED_MARTIN_GLOWWOOD_WOOD_ITEM = registerBlockItem("stripped_martin_glowwood_wood", STRIPPED_MARTIN_GLOWWOOD_WOOD);

    public static final DeferredItem<BlockItem> MARTIN_GLOWWOOD_PLANKS_ITEM = registerBlockItem("martin_glowwood_planks", MARTIN_GLOWWOOD_PLANKS);

    public static final DeferredItem<BlockItem> MARTIN_GLOWWOOD_LEAVES_ITEM = registerBlockItem("martin_glowwood_leaves", MARTIN_GLOWWOOD_LEAVES);

    public static final DeferredItem<BlockItem> MARTIN_GLOWWOOD_SAPLING_ITEM = registerBlockItem("martin_glowwood_sapling", MARTIN_GLOWWOOD_SAPLING);

    public static final DeferredItem<BlockItem> MARTIN_GLOWWOOD_STAIRS_ITEM = registerBlockItem("martin_glowwood_stairs", MARTIN_GLOWWOOD_STAIRS);

    public static final DeferredItem<BlockItem> MARTIN_GLOWWOOD_SLAB_ITEM = registerBlockItem("martin_glowwood_slab", MARTIN_GLOWWOOD_SLAB);

    public static final DeferredItem<BlockItem> MARTIN_GLOWWOOD_FENCE_ITEM = registerBlockItem("martin_glowwood_fence", MARTIN_GLOWWOOD_FENCE);

    public static final DeferredItem<BlockItem> MARTIN_GLOWWOOD_FENCE_GATE_ITEM = registerBlockItem("martin_glowwood_fence_gate", MARTIN_GLOWWOOD_FENCE_GATE);

    /**
     * The remaining families' items use the same pattern. Leaves and sapling items place the
     * states returned by their blocks, so placed leaves come out persistent.
     */
    public static final DeferredItem<BlockItem> MALEA_GLOWWOOD_LOG_ITEM = registerBlockItem("malea_glowwood_log", MALEA_GLOWWOOD_LOG);

    public static final DeferredItem<BlockItem> STRIPPED_MALEA_GLOWWOOD_LOG_ITEM = registerBlockItem("stripped_malea_glowwood_log", STRIPPED_MALEA_GLOWWOOD_LOG);

    public static final DeferredItem<BlockItem> MALEA_GLOWWOOD_WOOD_ITEM = registerBlockItem("malea_glowwood_wood", MALEA_GLOWWOOD_WOOD);

    public static final DeferredItem<BlockItem> STRIPPED_MALEA_GLOWWOOD_WOOD_ITEM = registerBlockItem("stripped_malea_glowwood_wood", STRIPPED_MALEA_GLOWWOOD_WOOD);

    public static final DeferredItem<BlockItem> MALEA_GLOWWOOD_PLANKS_ITEM = registerBlockItem("malea_glowwood_planks", MALEA_GLOWWOOD_PLANKS);

    public static final DeferredItem<BlockItem> MALEA_GLOWWOOD_LEAVES_ITEM = registerBlockItem("malea_glowwood_leaves", MALEA_GLOWWOOD_LEAVES);

    public static final DeferredItem<BlockItem> MALEA_GLOWWOOD_SAPLING_ITEM = registerBlockItem("malea_glowwood_sapling", MALEA_GLOWWOOD_SAPLING);

    public static final DeferredItem<BlockItem> MALEA_GLOWWOOD_STAIRS_ITEM = registerBlockItem("malea_glowwood_stairs", MALEA_GLOWWOOD_STAIRS);

    public static final DeferredItem<BlockItem> MALEA_GLOWWOOD_SLAB_ITEM = registerBlockItem("malea_glowwood_slab", MALEA_GLOWWOOD_SLAB);

    public static final DeferredItem<BlockItem> MALEA_GLOWWOOD_FENCE_ITEM = registerBlockItem("malea_glowwood_fence", MALEA_GLOWWOOD_FENCE);

    public static final DeferredItem<BlockItem> MALEA_GLOWWOOD_FENCE_GATE_ITEM = registerBlockItem("malea_glowwood_fence_gate", MALEA_GLOWWOOD_FENCE_GATE);

    public static final DeferredItem<BlockItem> BOB_GLOWWOOD_LOG_ITEM = registerBlockItem("bob_glowwood_log", BOB_GLOWWOOD_LOG);

    public static final DeferredItem<BlockItem> STRIPPED_BOB_GLOWWOOD_LOG_ITEM = registerBlockItem("stripped_bob_glowwood_log", STRIPPED_BOB_GLOWWOOD_LOG);

    public static final DeferredItem<BlockItem> BOB_GLOWWOOD_WOOD_ITEM = registerBlockItem("bob_glowwood_wood", BOB_GLOWWOOD_WOOD);

    public static final DeferredItem<BlockItem> STRIPPED_BOB_GLOWWOOD_WOOD_ITEM = registerBlockItem("stripped_bob_glowwood_wood", STRIPPED_BOB_GLOWWOOD_WOOD);

    public static final DeferredItem<BlockItem> BOB_GLOWWOOD_PLANKS_ITEM = registerBlockItem("bob_glowwood_planks", BOB_GLOWWOOD_PLANKS);

    public static final DeferredItem<BlockItem> BOB_GLOWWOOD_LEAVES_ITEM = registerBlockItem("bob_glowwood_leaves", BOB_GLOWWOOD_LEAVES);

    public static final DeferredItem<BlockItem> BOB_GLOWWOOD_SAPLING_ITEM = registerBlockItem("bob_glowwood_sapling", BOB_GLOWWOOD_SAPLING);

    public static final DeferredItem<BlockItem> BOB_GLOWWOOD_STAIRS_ITEM = registerBlockItem("bob_glowwood_stairs", BOB_GLOWWOOD_STAIRS);

    public static final DeferredItem<BlockItem> BOB_GLOWWOOD_SLAB_ITEM = registerBlockItem("bob_glowwood_slab", BOB_GLOWWOOD_SLAB);

    public static final DeferredItem<BlockItem> BOB_GLOWWOOD_FENCE_ITEM = registerBlockItem("bob_glowwood_fence", BOB_GLOWWOOD_FENCE);

    public static final DeferredItem<BlockItem> BOB_GLOWWOOD_FENCE_GATE_ITEM = registerBlockItem("bob_glowwood_fence_gate", BOB_GLOWWOOD_FENCE_GATE);

    public static final DeferredItem<BlockItem> ALEXANDER_GLOWWOOD_LOG_ITEM = registerBlockItem("alexander_glowwood_log", ALEXANDER_GLOWWOOD_LOG);

    public static final DeferredItem<BlockItem> STRIPPED_ALEXANDER_GLOWWOOD_LOG_ITEM = registerBlockItem("stripped_alexander_glowwood_log", STRIPPED_ALEXANDER_GLOWWOOD_LOG);

    public static final DeferredItem<BlockItem> ALEXANDER_GLOWWOOD_WOOD_ITEM = registerBlockItem("alexander_glowwood_wood", ALEXANDER_GLOWWOOD_WOOD);

    public static final DeferredItem<BlockItem> STRIPPED_ALEXANDER_GLOWWOOD_WOOD_ITEM = registerBlockItem("stripped_alexander_glowwood_wood", STRIPPED_ALEXANDER_GLOWWOOD_WOOD);

    public static final DeferredItem<BlockItem> ALEXANDER_GLOWWOOD_PLANKS_ITEM = registerBlockItem("alexander_glowwood_planks", ALEXANDER_GLOWWOOD_PLANKS);

    public static final DeferredItem<BlockItem> ALEXANDER_GLOWWOOD_LEAVES_ITEM = registerBlockItem("alexander_glowwood_leaves", ALEXANDER_GLOWWOOD_LEAVES);

    public static final DeferredItem<BlockItem> ALEXANDER_GLOWWOOD_SAPLING_ITEM = registerBlockItem("alexander_glowwood_sapling", ALEXANDER_GLOWWOOD_SAPLING);

    public static final DeferredItem<BlockItem> ALEXANDER_GLOWWOOD_STAIRS_ITEM = registerBlockItem("alexander_glowwood_stairs", ALEXANDER_GLOWWOOD_STAIRS);

    public static final DeferredItem<BlockItem> ALEXANDER_GLOWWOOD_SLAB_ITEM = registerBlockItem("alexander_glowwood_slab", ALEXANDER_GLOWWOOD_SLAB);

    public static final DeferredItem<BlockItem> ALEXANDER_GLOWWOOD_FENCE_ITEM = registerBlockItem("alexander_glowwood_fence", ALEXANDER_GLOWWOOD_FENCE);

    public static final DeferredItem<BlockItem> ALEXANDER_GLOWWOOD_FENCE_GATE_ITEM = registerBlockItem("alexander_glowwood_fence_gate", ALEXANDER_GLOWWOOD_FENCE_GATE);

    /**
     * The tab's title key is built from MODID. withTabsBefore puts the tab after the
     * building-blocks tab. The icon is a supplier, so the log item is looked up only when the tab
     * draws its icon.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> GLOWWOOD_TAB = CREATIVE_MODE_TABS.register("glowwood_tab", registryName ->
            CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup." + MODID + ".glowwood_tab"))
                    .withTabsBefore(CreativeModeTabs.BUILDING_BLOCKS)
                    .icon(() -> GLOWWOOD_LOG_ITEM.get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // The tab shows 77 entries, seven families times eleven items, in the
                        // order accepted here: log, stripped log, wood, stripped wood, planks,
                        // leaves, sapling, stairs, slab, fence, fence gate. A new block item
                        // appears in the tab only if a line is added here.
                        output.accept(GLOWWOOD_LOG_ITEM.get());
                        output.accept(STRIPPED_GLOWWOOD_LOG_ITEM.get());
                        output.accept(GLOWWOOD_WOOD_ITEM.get());
                        output.accept(STRIPPED_GLOWWOOD_WOOD_ITEM.get());
                        output.accept(GLOWWOOD_PLANKS_ITEM.get());
                        output.accept(GLOWWOOD_LEAVES_ITEM.get());
                        output.accept(GLOWWOOD_SAPLING_ITEM.get());
                        output.accept(GLOWWOOD_STAIRS_ITEM.get());
                        output.accept(GLOWWOOD_SLAB_ITEM.get());
                        output.accept(GLOWWOOD_FENCE_ITEM.get());
                        output.accept(GLOWWOOD_FENCE_GATE_ITEM.get());
                        // The first prefixed family's items begin here and keep the same
                        // eleven-item order, so each family forms one contiguous run in the tab.
                        output.accept(MAIKE_GLOWWOOD_LOG_ITEM.get());
                        output.accept(STRIPPED_MAIKE_GLOWWOOD_LOG_ITEM.get());
                        output.accept(MAIKE_GLOWWOOD_WOOD_ITEM.get());
                        output.accept(STRIPPED_MAIKE_GLOWWOOD_WOOD_ITEM.get());
                        output.accept(MAIKE_GLOWWOOD_PLANKS_ITEM.get());
                        output.accept(MAIKE_GLOWWOOD_LEAVES_ITEM.get());
                        output.accept(MAIKE_GLOWWOOD_SAPLING_ITEM.get());
                        output.accept(MAIKE_GLOWWOOD_STAIRS_ITEM.get());
                        output.accept(MAIKE_GLOWWOOD_SLAB_ITEM.get());
                        output.accept(MAIKE_GLOWWOOD_FENCE_ITEM.get());
                        output.accept(MAIKE_GLOWWOOD_FENCE_GATE_ITEM.get());
                        output.accept(EMMY_GLOWWOOD_LOG_ITEM.get());
                        output.accept(STRIPPED_EMMY_GLOWWOOD_LOG_ITEM.get());
                        output.accept(EMMY_GLOWWOOD_WOOD_ITEM.get());
                        output.accept(STRIPPED_EMMY_GLOWWOOD_WOOD_ITEM.get());
                        output.accept(EMMY_GLOWWOOD_PLANKS_ITEM.get());
                        output.accept(EMMY_GLOWWOOD_LEAVES_ITEM.get());
                        output.accept(EMMY_GLOWWOOD_SAPLING_ITEM.get());
                        output.accept(EMMY_GLOWWOOD_STAIRS_ITEM.get());
                        output.accept(EMMY_GLOWWOOD_SLAB_ITEM.get());
                        output.accept(EMMY_GLOWWOOD_FENCE_ITEM.get());
                        output.accept(EMMY_GLOWWOOD_FENCE_GATE_ITEM.get());
                        output.accept(MARTIN_GLOWWOOD_LOG_ITEM.get());
                        output.accept(STRIPPED_MARTIN_GLOWWOOD_LOG_ITEM.get());
                        output.accept(MARTIN_GLOWWOOD_WOOD_ITEM.get());
                        output.accept(STRIPPED_MARTIN_GLOWWOOD_WOOD_ITEM.get());
                        output.accept(MARTIN_GLOWWOOD_PLANKS_ITEM.get());
                        output.accept(MARTIN_GLOWWOOD_LEAVES_ITEM.get());
                        output.accept(MARTIN_GLOWWOOD_SAPLING_ITEM.get());
                        output.accept(MARTIN_GLOWWOOD_STAIRS_ITEM.get());
                        output.accept(MARTIN_GLOWWOOD_SLAB_ITEM.get());
                        output.accept(MARTIN_GLOWWOOD_FENCE_ITEM.get());
                        output.accept(MARTIN_GLOWWOOD_FENCE_GATE_ITEM.get());
                        // Further families follow in the order of their declared items. Reordering
                        // these lines reorders the tab without touching any registration.
                        output.accept(MALEA_GLOWWOOD_LOG_ITEM.get());
                        output.accept(STRIPPED_MALEA_GLOWWOOD_LOG_ITEM.get());
                        output.accept(MALEA_GLOWWOOD_WOOD_ITEM.get());
                        output.accept(STRIPPED_MALEA_GLOWWOOD_WOOD_ITEM.get());
                        output.accept(MALEA_GLOWWOOD_PLANKS_ITEM.get());
                        output.accept(MALEA_GLOWWOOD_LEAVES_ITEM.get());
                        output.accept(MALEA_GLOWWOOD_SAPLING_ITEM.get());
                        output.accept(MALEA_GLOWWOOD_STAIRS_ITEM.get());
                        output.accept(MALEA_GLOWWOOD_SLAB_ITEM.get());
                        output.accept(MALEA_GLOWWOOD_FENCE_ITEM.get());
                        output.accept(MALEA_GLOWWOOD_FENCE_GATE_ITEM.get());
                        output.accept(BOB_GLOWWOOD_LOG_ITEM.get());
                        output.accept(STRIPPED_BOB_GLOWWOOD_LOG_ITEM.get());
                        output.accept(BOB_GLOWWOOD_WOOD_ITEM.get());
                        output.accept(STRIPPED_BOB_GLOWWOOD_WOOD_ITEM.get());
                        output.accept(BOB_GLOWWOOD_PLANKS_ITEM.get());
                        output.accept(BOB_GLOWWOOD_LEAVES_ITEM.get());
                        output.accept(BOB_GLOWWOOD_SAPLING_ITEM.get());
                        output.accept(BOB_GLOWWOOD_STAIRS_ITEM.get());
                        output.accept(BOB_GLOWWOOD_SLAB_ITEM.get());
                        output.accept(BOB_GLOWWOOD_FENCE_ITEM.get());
                        output.accept(BOB_GLOWWOOD_FENCE_GATE_ITEM.get());
                        // The last family's run ends the list. Potted saplings are absent because
                        // they have no items.
                        output.accept(ALEXANDER_GLOWWOOD_LOG_ITEM.get());
                        output.accept(STRIPPED_ALEXANDER_GLOWWOOD_LOG_ITEM.get());
                        output.accept(ALEXANDER_GLOWWOOD_WOOD_ITEM.get());
                        output.accept(STRIPPED_ALEXANDER_GLOWWOOD_WOOD_ITEM.get());
                        output.accept(ALEXANDER_GLOWWOOD_PLANKS_ITEM.get());
                        output.accept(ALEXANDER_GLOWWOOD_LEAVES_ITEM.get());
                        output.accept(ALEXANDER_GLOWWOOD_SAPLING_ITEM.get());
                        output.accept(ALEXANDER_GLOWWOOD_STAIRS_ITEM.get());
                        output.accept(ALEXANDER_GLOWWOOD_SLAB_ITEM.get());
                        output.accept(ALEXANDER_GLOWWOOD_FENCE_ITEM.get());
                        output.accept(ALEXANDER_GLOWWOOD_FENCE_GATE_ITEM.get());
                    })
                    .build());

    /**
     * NeoForge passes in the mod event bus and container. Attaching the three registers here lets
     * their entries be created when the bus fires its registry events, which only happens if the
     * attachment happens during construction.
     */
    public MaikesGlowwoodTrees(IEventBus modEventBus, ModContainer modContainer) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        // Setup runs later, after registration, when every deferred holder can be resolved safely.
        modEventBus.addListener(this::commonSetup);
        LOGGER.info("Maike's Glowwood Trees custom leaf properties diagnostic loaded.");
        // Registers Config.SPEC as this mod's common configuration.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * enqueueWork runs its lambda on the main thread after the parallel setup stage. That is
     * needed because addPlant changes state held by the single shared vanilla empty pot.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            // Map each sapling to its potted block so it can be planted in a
            // vanilla flower pot.
            FlowerPotBlock emptyPot = (FlowerPotBlock) Blocks.FLOWER_POT;
            // The key is the sapling's registry id and the value is the potted holder, so the
            // potted block is resolved only when a pot is filled. All seven families are mapped,
            // including the unprefixed one.
            emptyPot.addPlant(GLOWWOOD_SAPLING.getId(), POTTED_GLOWWOOD_SAPLING);
            emptyPot.addPlant(MAIKE_GLOWWOOD_SAPLING.getId(), POTTED_MAIKE_GLOWWOOD_SAPLING);
            emptyPot.addPlant(EMMY_GLOWWOOD_SAPLING.getId(), POTTED_EMMY_GLOWWOOD_SAPLING);
            emptyPot.addPlant(MARTIN_GLOWWOOD_SAPLING.getId(), POTTED_MARTIN_GLOWWOOD_SAPLING);
            emptyPot.addPlant(MALEA_GLOWWOOD_SAPLING.getId(), POTTED_MALEA_GLOWWOOD_SAPLING);
            emptyPot.addPlant(BOB_GLOWWOOD_SAPLING.getId(), POTTED_BOB_GLOWWOOD_SAPLING);
            emptyPot.addPlant(ALEXANDER_GLOWWOOD_SAPLING.getId(), POTTED_ALEXANDER_GLOWWOOD_SAPLING);
        });
    }

    /**
     * Every caller passes 2.0F and 3.0F, so all wood-like blocks break and resist explosions
     * alike. Lava can set them on fire, and a note block placed on them plays the bass instrument.
     */
    private static BlockBehaviour.Properties woodProperties(
            Identifier registryName, float destroyTime, float explosionResistance) {
        return BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, registryName))
                .instrument(NoteBlockInstrument.BASS)
                .strength(destroyTime, explosionResistance)
                .sound(SoundType.WOOD)
                .ignitedByLava();
    }

    /**
     * The single strength argument sets both hardness and resistance to 0.2. Random ticks are
     * required because leaf decay and glow changes happen only in randomTick. The light level is
     * read from each state's GLOW_LEVEL: 4 when a player places the leaves, then 6 at night or 2
     * by day after a random tick.
     */
    private static BlockBehaviour.Properties leavesProperties(Identifier registryName) {
        return BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, registryName))
                .strength(0.2F)
                .randomTicks()
                .sound(SoundType.GRASS)
                .noOcclusion()
                .lightLevel(state -> state.getValue(GlowwoodLeavesBlock.GLOW_LEVEL));
    }

    /**
     * Zero strength breaks the sapling instantly and noCollission lets entities walk through it.
     * Random ticks drive natural growth. The light is a constant 3 and does not depend on the
     * state.
     */
    private static BlockBehaviour.Properties saplingProperties(Identifier registryName) {
        return BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, registryName))
                .strength(0.0F)
                .noCollission()
                .randomTicks()
                .sound(SoundType.GRASS)
                .noOcclusion()
                .lightLevel(state -> 3);
    }

    /**
     * There is no randomTicks call here, so a potted sapling never grows. Its constant light of 2
     * is one lower than a planted sapling's.
     */
    private static BlockBehaviour.Properties pottedPlantProperties(Identifier registryName) {
        return BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, registryName))
                .strength(0.0F)
                .sound(SoundType.GRASS)
                .noOcclusion()
                .lightLevel(state -> 2);
    }

    /**
     * Both the block lookup and the item construction are deferred into the factory, so this
     * helper can be called from static initialisers before any block exists. The item's resource
     * key is built from the item id it is given.
     */
    private static DeferredItem<BlockItem> registerBlockItem(
            String name, DeferredBlock<? extends Block> block) {
        return ITEMS.register(name, registryName ->
                new BlockItem(block.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, registryName))));
    }

    /**
     * Leaves hold two state properties. PERSISTENT separates leaves a player placed (true) from
     * leaves a sapling grew (false), and GLOW_LEVEL feeds the light level set in leavesProperties.
     */
    public static class GlowwoodLeavesBlock extends Block {
        public static final BooleanProperty PERSISTENT = BooleanProperty.create("persistent");
        /**
         * Allowed values are 1 to 8. Every glow this code writes (4, 6, 2 and the profile values 1
         * or 2) falls inside that range, which setValue requires.
         */
        public static final IntegerProperty GLOW_LEVEL = IntegerProperty.create("glow_level", 1, 8);

        /**
         * The default state is non-persistent at glow 4. placeLeaf in the sapling starts from this
         * state and overrides both values.
         */
        public GlowwoodLeavesBlock(BlockBehaviour.Properties properties) {
            super(properties);
            registerDefaultState(stateDefinition.any()
                    .setValue(PERSISTENT, false)
                    .setValue(GLOW_LEVEL, 4));
        }

        /**
         * Every player placement gives persistent leaves at glow 4, whatever the time of day.
         * Random ticks later change the glow but never clear PERSISTENT.
         */
        @Override
        public BlockState getStateForPlacement(BlockPlaceContext context) {
            return defaultBlockState()
                    .setValue(PERSISTENT, true)
                    .setValue(GLOW_LEVEL, 4);
        }

        /**
         * The decay check runs first and returns straight away, so a destroyed block is never
         * written back with a new glow. Persistent leaves skip the costly wood scan completely.
         */
        @Override
        protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
            if (!state.getValue(PERSISTENT) && !isNearGlowwoodWood(level, pos)) {
                // The true argument makes the block drop its items as it is broken.
                level.destroyBlock(pos, true);
                return;
            }

            // Night gives 6 and day gives 2. With leavesProperties this sets the emitted light
            // directly, so for example non-persistent leaves grown at glow 1 rise to light 6 on
            // their first random tick after dark.
            int targetGlow = level.isDarkOutside() ? 6 : 2;

            // Writing only on change avoids a block update and client sync on every random tick
            // once the glow has settled.
            if (state.getValue(GLOW_LEVEL) != targetGlow) {
                // Flag 3 notifies neighbours and sends the change to clients, so the new light
                // level is shown.
                level.setBlock(pos, state.setValue(GLOW_LEVEL, targetGlow), 3);
            }
        }

        /**
         * Scans a cube reaching 6 blocks out in each direction: 13 positions per axis, 2197 reads
         * at worst, stopping at the first match. Only the 28 log, stripped-log, wood and
         * stripped-wood blocks count, and those of any family keep leaves of any family alive;
         * planks do not.
         */
        private boolean isNearGlowwoodWood(ServerLevel level, BlockPos pos) {
            int radius = 6;

            for (int dx = -radius; dx <= radius; dx++) {
                for (int dy = -radius; dy <= radius; dy++) {
                    for (int dz = -radius; dz <= radius; dz++) {
                        BlockState state = level.getBlockState(pos.offset(dx, dy, dz));
                        Block block = state.getBlock();

                        // This list has to be kept in step with the registered families. A log
                        // block added elsewhere but not listed here will not stop nearby leaves
                        // from decaying.
                        if (block == GLOWWOOD_LOG.get()
                                || block == STRIPPED_GLOWWOOD_LOG.get()
                                || block == GLOWWOOD_WOOD.get()
                                || block == STRIPPED_GLOWWOOD_WOOD.get()
                                || block == MAIKE_GLOWWOOD_LOG.get()
                                || block == STRIPPED_MAIKE_GLOWWOOD_LOG.get()
                                || block == MAIKE_GLOWWOOD_WOOD.get()
                                || block == STRIPPED_MAIKE_GLOWWOOD_WOOD.get()
                                || block == EMMY_GLOWWOOD_LOG.get()
                                || block == STRIPPED_EMMY_GLOWWOOD_LOG.get()
                                || block == EMMY_GLOWWOOD_WOOD.get()
                                || block == STRIPPED_EMMY_GLOWWOOD_WOOD.get()
                                || block == MARTIN_GLOWWOOD_LOG.get()
                                || block == STRIPPED_MARTIN_GLOWWOOD_LOG.get()
                                || block == MARTIN_GLOWWOOD_WOOD.get()
                                || block == STRIPPED_MARTIN_GLOWWOOD_WOOD.get()
                                || block == MALEA_GLOWWOOD_LOG.get()
                                || block == STRIPPED_MALEA_GLOWWOOD_LOG.get()
                                || block == MALEA_GLOWWOOD_WOOD.get()
                                || block == STRIPPED_MALEA_GLOWWOOD_WOOD.get()
                                || block == BOB_GLOWWOOD_LOG.get()
                                || block == STRIPPED_BOB_GLOWWOOD_LOG.get()
                                || block == BOB_GLOWWOOD_WOOD.get()
                                || block == STRIPPED_BOB_GLOWWOOD_WOOD.get()
                                || block == ALEXANDER_GLOWWOOD_LOG.get()
                                || block == STRIPPED_ALEXANDER_GLOWWOOD_LOG.get()
                                || block == ALEXANDER_GLOWWOOD_WOOD.get()
                                || block == STRIPPED_ALEXANDER_GLOWWOOD_WOOD.get()) {
                            return true;
                        }
                    }
                }
            }

            // Reached only after all 2197 positions have been read without a match. The caller
            // then destroys the leaves.
            return false;
        }

        /**
         * Runs on the client for display ticks and only spawns particles; it never changes the
         * block state.
         */
        @Override
        public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
            // Particles only at night.
            if (!level.isDarkOutside()) {
                return;
            }

            // No particles at low glow levels.
            if (state.getValue(GLOW_LEVEL) < 3) {
                return;
            }

            // Spawn on roughly 1 in every 14 animate ticks.
            if (random.nextInt(14) != 0) {
                return;
            }

            // Each coordinate falls between 0.15 and 0.85 of the block. For a block at x = 10, a
            // random value of 0.5 gives 10.15 + 0.35 = 10.5, the centre.
            double x = pos.getX() + 0.15D + random.nextDouble() * 0.70D;
            double y = pos.getY() + 0.15D + random.nextDouble() * 0.70D;
            double z = pos.getZ() + 0.15D + random.nextDouble() * 0.70D;

            // Upward speed ranges from 0.005 to 0.02 with no sideways drift, so particles rise
            // slowly straight up.
            double motionY = 0.005D + random.nextDouble() * 0.015D;

            level.addParticle(ParticleTypes.END_ROD, x, y, z, 0.0D, motionY, 0.0D);
        }

        /**
         * Both properties must be declared here. Otherwise the setValue calls in the constructor
         * and elsewhere would fail for a property the state does not have.
         */
        @Override
        protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
            builder.add(PERSISTENT, GLOW_LEVEL);
        }
    }

    /**
     * Saplings grow trees directly by writing blocks, not through a feature. Trunk, branch and
     * leaf placement all go through helpers that check what each position already holds.
     */
    public static class GlowwoodSaplingBlock extends BushBlock implements BonemealableBlock {
        /**
         * Branch directions are picked by index, so the length of this array sets both the random
         * range and the wrap-around used for large trees.
         */
        private static final Direction[] HORIZONTAL_DIRECTIONS = {
                Direction.NORTH,
                Direction.SOUTH,
                Direction.EAST,
                Direction.WEST
        };

        /**
         * The log is placed along the default axis for the trunk and along the branch's axis for
         * branches. Every sapling registration passes a RotatedPillarBlock log, which has the axis
         * property that placeBranch sets.
         */
        private final DeferredBlock<? extends Block> treeLog;
        private final DeferredBlock<? extends Block> treeLeaves;
        /**
         * Computed once in the constructor and fixed for the block's lifetime.
         */
        private final GrowthProfile growthProfile;

        public GlowwoodSaplingBlock(
                BlockBehaviour.Properties properties,
                DeferredBlock<? extends Block> treeLog,
                DeferredBlock<? extends Block> treeLeaves) {
            super(properties);
            this.treeLog = treeLog;
            this.treeLeaves = treeLeaves;
            this.growthProfile = resolveGrowthProfile(treeLog);
        }

        /**
         * The three chances are percentages compared against one roll from 0 to 99. heightOffset
         * is added to every base height, and dayGlowLevel is the glow given to freshly grown
         * leaves. In every profile in this file the three chances add up to 100.
         */
        private record GrowthProfile(
                int smallChance,
                int mediumChance,
                int largeChance,
                int heightOffset,
                int dayGlowLevel) {
        }

        /**
         * Adds farmland, coarse dirt, rooted dirt and podzol to the soils, and still accepts
         * whatever the parent bush check allows.
         */
        @Override
        protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
            return state.is(Blocks.GRASS_BLOCK)
                    || state.is(Blocks.DIRT)
                    || state.is(Blocks.COARSE_DIRT)
                    || state.is(Blocks.ROOTED_DIRT)
                    || state.is(Blocks.PODZOL)
                    || state.is(Blocks.FARMLAND)
                    || super.mayPlaceOn(state, level, pos);
        }

        /**
         * Each random tick has a 1 in 7 chance to try growing. If hasSpaceForTree rejects the spot
         * nothing changes and the sapling stays for later tries.
         */
        @Override
        protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
            if (random.nextInt(7) == 0) {
                growGlowwoodTree(level, pos, random);
            }
        }

        /**
         * Always true, so bone meal can be used on the sapling at any time.
         */
        @Override
        public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
            return true;
        }

        /**
         * Always true, so each bone meal use calls performBonemeal with no random gate.
         */
        @Override
        public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) {
            return true;
        }

        @Override
        public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
            // Bone meal takes the same growth path as a natural tick, including the same size roll
            // and space check.
            growGlowwoodTree(level, pos, random);
        }

        /**
         * With the default 45/40/15 profile, rolls 0 to 44 give a small tree, 45 to 84 a medium
         * tree and 85 to 99 a large tree. largeChance is never read, so large trees get whatever
         * the first two chances leave over.
         */
        private void growGlowwoodTree(ServerLevel level, BlockPos pos, RandomSource random) {
            int roll = random.nextInt(100);

            if (roll < growthProfile.smallChance()) {
                growSmallGlowwoodTree(level, pos, random);
                return;
            }

            if (roll < growthProfile.smallChance() + growthProfile.mediumChance()) {
                growMediumGlowwoodTree(level, pos, random);
                return;
            }

            growLargeGlowwoodTree(level, pos, random);
        }

        private void growSmallGlowwoodTree(ServerLevel level, BlockPos pos, RandomSource random) {
            // With offset 0 the height is 5 or 6. Even the lowest offset, -1, gives 4 or 5, so the
            // floor of 4 only matters for an offset below -1.
            int height = Math.max(4, 5 + growthProfile.heightOffset() + random.nextInt(2));

            // A crown radius of 3 allows a 7 by 7 clearance near the top.
            if (!hasSpaceForTree(level, pos, height, 3)) {
                return;
            }

            // The trunk starts at y = 0, so the sapling's own position becomes the bottom log.
            placeTrunk(level, pos, height);

            BlockPos crownCenter = pos.above(height);

            // Layers: a full 3 by 3 (9 blocks) at the trunk's top log, a 13-block diamond of
            // radius 2 one block above the trunk, and another full 3 by 3 above that. placeLeaf
            // leaves the top trunk log in place.
            placeLeafLayer(level, crownCenter.below(), 1, false);
            placeLeafLayer(level, crownCenter, 2, true);
            placeLeafLayer(level, crownCenter.above(), 1, false);
        }

        private void growMediumGlowwoodTree(ServerLevel level, BlockPos pos, RandomSource random) {
            // With offset 0 the height is 7, 8 or 9. With offset 2 it is 9 to 11. The clearance
            // check uses crown radius 4.
            int height = Math.max(6, 7 + growthProfile.heightOffset() + random.nextInt(3));

            if (!hasSpaceForTree(level, pos, height, 4)) {
                return;
            }

            placeTrunk(level, pos, height);

            Direction branchDirection = HORIZONTAL_DIRECTIONS[random.nextInt(HORIZONTAL_DIRECTIONS.length)];
            // For height 7 the branch starts at y = 4 and reaches 2 blocks out. The floor of 3
            // keeps the branch off the lowest trunk blocks on short trees.
            int branchY = Math.max(3, height - 3);

            // pos.above(branchY) is a trunk block; placeBranch starts one step away from it, so
            // the trunk itself is never overwritten.
            placeBranch(level, pos.above(branchY), branchDirection, 2);

            BlockPos crownCenter = pos.above(height);

            // Four layers from two below the crown centre to one above: 9, 13, 21 and 9 leaves.
            // The 21 comes from radius 2 without soft corners, 25 positions minus the 4 corners at
            // distance 4.
            placeLeafLayer(level, crownCenter.below(2), 1, false);
            placeLeafLayer(level, crownCenter.below(), 2, true);
            placeLeafLayer(level, crownCenter, 2, false);
            placeLeafLayer(level, crownCenter.above(), 1, false);
        }

        private void growLargeGlowwoodTree(ServerLevel level, BlockPos pos, RandomSource random) {
            // With offset 0 the height is 10 to 13, and the offset range of -1 to 2 covers 9 to 15
            // overall. The floor of 8 is never reached by the profiles in this file.
            int height = Math.max(8, 10 + growthProfile.heightOffset() + random.nextInt(4));

            if (!hasSpaceForTree(level, pos, height, 5)) {
                return;
            }

            placeTrunk(level, pos, height);

            // Two to four branches. Each iteration draws a fresh random start and adds i, so the
            // same direction can be chosen more than once.
            int branchCount = 2 + random.nextInt(3);

            for (int i = 0; i < branchCount; i++) {
                Direction direction = HORIZONTAL_DIRECTIONS[
                        (random.nextInt(HORIZONTAL_DIRECTIONS.length) + i) % HORIZONTAL_DIRECTIONS.length
                        ];

                // For height 10 branches start between y = 5 and y = 8. Below y = height - 3 the
                // clearance check covered only a 3 by 3 column, so branch cells are each checked
                // again when placed.
                int branchY = Math.max(4, height - 5 + random.nextInt(4));
                // Branches here are 2 or 3 blocks long, longer than the fixed 2 of medium trees.
                int branchLength = 2 + random.nextInt(2);

                placeBranch(level, pos.above(branchY), direction, branchLength);
            }

            BlockPos crownCenter = pos.above(height);

            // Five layers grow from 9 to 13 to a 25-block soft diamond of radius 3, then shrink to
            // 21 and 9.
            placeLeafLayer(level, crownCenter.below(3), 1, false);
            placeLeafLayer(level, crownCenter.below(2), 2, true);
            placeLeafLayer(level, crownCenter.below(), 3, true);
            placeLeafLayer(level, crownCenter, 2, false);
            placeLeafLayer(level, crownCenter.above(), 1, false);
        }

        /**
         * Writes every trunk block without its own check. It relies on hasSpaceForTree having
         * cleared the 3 by 3 column first, and the log's default state gives a vertical axis.
         */
        private void placeTrunk(ServerLevel level, BlockPos pos, int height) {
            for (int y = 0; y < height; y++) {
                level.setBlock(
                        pos.above(y),
                        treeLog.get().defaultBlockState(),
                        3
                );
            }
        }

        /**
         * Only positions that canReplaceForTree accepts get a log, so a branch hitting stone
         * simply leaves a gap. The axis is set to the branch direction's horizontal axis, so the
         * log lies sideways.
         */
        private void placeBranch(
                ServerLevel level,
                BlockPos startPos,
                Direction direction,
                int length) {
            BlockPos branchPos = startPos;

            for (int i = 1; i <= length; i++) {
                // Each step is measured from startPos, not from the previous position, so after
                // the loop branchPos is the tip at distance length.
                branchPos = startPos.relative(direction, i);

                if (canReplaceForTree(level, branchPos)) {
                    level.setBlock(
                            branchPos,
                            treeLog.get()
                                    .defaultBlockState()
                                    .setValue(RotatedPillarBlock.AXIS, direction.getAxis()),
                            3
                    );
                }
            }

            // The leaf blob always forms around the tip, even when the tip log was blocked.
            placeLeafBlob(level, branchPos, 1);
        }

        /**
         * Keeps offsets whose summed distance is at most radius plus 1. For radius 1 that is 27
         * positions minus the 8 corners at distance 3, so 19, and the log at the centre survives
         * because placeLeaf skips it.
         */
        private void placeLeafBlob(ServerLevel level, BlockPos center, int radius) {
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dy = -radius; dy <= radius; dy++) {
                    for (int dz = -radius; dz <= radius; dz++) {
                        int distance = Math.abs(dx) + Math.abs(dy) + Math.abs(dz);

                        if (distance <= radius + 1) {
                            placeLeaf(level, center.offset(dx, dy, dz));
                        }
                    }
                }
            }
        }

        /**
         * With soft corners only the diamond where |dx|+|dz| is at most the radius is filled.
         * Without them one more ring is added: radius 1 fills all 9 cells, and radius 2 fills 21
         * instead of 13.
         */
        private void placeLeafLayer(
                ServerLevel level,
                BlockPos center,
                int radius,
                boolean softCorners) {
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    int distance = Math.abs(dx) + Math.abs(dz);

                    if (distance <= radius || (!softCorners && distance <= radius + 1)) {
                        placeLeaf(level, center.offset(dx, 0, dz));
                    }
                }
            }
        }

        /**
         * Checks y from 0 to height plus 2. The top rows use the full crown radius and the lower
         * rows only a 3 by 3 column, and any position that cannot be replaced fails the whole
         * tree.
         */
        private boolean hasSpaceForTree(
                ServerLevel level,
                BlockPos pos,
                int height,
                int crownRadius) {
            for (int y = 0; y <= height + 2; y++) {
                // For a height-5 small tree, rows 0 and 1 are checked 3 by 3 and rows 2 to 7 are
                // checked 7 by 7.
                int radius = y >= height - 3 ? crownRadius : 1;

                for (int dx = -radius; dx <= radius; dx++) {
                    for (int dz = -radius; dz <= radius; dz++) {
                        BlockPos checkPos = pos.offset(dx, y, dz);

                        if (!canReplaceForTree(level, checkPos)) {
                            return false;
                        }
                    }
                }
            }

            return true;
        }

        /**
         * Accepts air, this sapling (so the check passes at the trunk base), any family's glowwood
         * leaves, and any state the game marks as replaceable, such as tall grass.
         */
        private boolean canReplaceForTree(ServerLevel level, BlockPos pos) {
            BlockState state = level.getBlockState(pos);

            return state.isAir()
                    || state.getBlock() == this
                    || state.getBlock() instanceof GlowwoodLeavesBlock
                    || state.canBeReplaced();
        }

        /**
         * A position is skipped when it holds something solid that is neither replaceable nor
         * glowwood leaves, which is how logs survive inside leaf layers.
         */
        private void placeLeaf(ServerLevel level, BlockPos pos) {
            BlockState currentState = level.getBlockState(pos);

            if (!currentState.isAir()
                    && !currentState.canBeReplaced()
                    && !(currentState.getBlock() instanceof GlowwoodLeavesBlock)) {
                return;
            }

            // Existing glowwood leaves of any family, even persistent player-placed ones, are
            // overwritten as non-persistent leaves with this sapling's leaf block. Their glow
            // starts at the profile's 1 or 2 until a random tick sets it to 2 or 6.
            level.setBlock(
                    pos,
                    treeLeaves.get()
                            .defaultBlockState()
                            .setValue(GlowwoodLeavesBlock.PERSISTENT, false)
                            .setValue(GlowwoodLeavesBlock.GLOW_LEVEL, growthProfile.dayGlowLevel()),
                    3
            );
        }

        /**
         * Matches by identity against the static log holders, which works because every sapling is
         * given exactly those holder objects. The unprefixed log, or any other holder, falls
         * through to the default profile.
         */
        private static GrowthProfile resolveGrowthProfile(DeferredBlock<? extends Block> treeLog) {
            if (treeLog == MAIKE_GLOWWOOD_LOG) {
                // Offset 1 with a 25% chance of a large tree, and freshly grown leaves start at
                // glow 2 rather than 1.
                return new GrowthProfile(30, 45, 25, 1, 2);
            }

            if (treeLog == EMMY_GLOWWOOD_LOG) {
                return new GrowthProfile(38, 47, 15, 0, 2);
            }

            if (treeLog == MARTIN_GLOWWOOD_LOG) {
                return new GrowthProfile(40, 45, 15, 0, 1);
            }

            if (treeLog == MALEA_GLOWWOOD_LOG) {
                return new GrowthProfile(45, 43, 12, 0, 1);
            }

            if (treeLog == BOB_GLOWWOOD_LOG) {
                // The shortest family. Offset -1 gives small trees of 4 or 5, medium trees of 6 to
                // 8 and large trees of 9 to 12, and 55% of growths are small.
                return new GrowthProfile(55, 35, 10, -1, 1);
            }

            if (treeLog == ALEXANDER_GLOWWOOD_LOG) {
                // The tallest family. Offset 2 puts large trees at 12 to 15 blocks, and at 30%
                // large trees are most likely here.
                return new GrowthProfile(25, 45, 30, 2, 1);
            }

            // The default is also the profile of the unprefixed family, whose log matches none of
            // the checks above.
            return new GrowthProfile(45, 40, 15, 0, 1);
        }
    }
}
